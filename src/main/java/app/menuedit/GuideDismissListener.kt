package app.menuedit

import android.view.View

/**
 * Click listener of the dimmed background behind the menu-edit guide. It only takes the tap, so
 * the list under the guide cannot be touched; the guide closes through its own buttons.
 */
object GuideDismissListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
