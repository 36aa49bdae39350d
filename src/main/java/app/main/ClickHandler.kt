package app.main

import android.view.View

/**
 * The mask over the bottom tabs is shown while the home guide is up (VisibilityCallback). It takes
 * the taps itself, so no tab can be switched under the guide.
 */
object ClickHandler : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
