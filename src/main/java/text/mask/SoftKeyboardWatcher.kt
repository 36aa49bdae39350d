package text.mask

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Watches an activity's window for the soft keyboard: it counts as shown while the window's insets
 * hold the input method. The listener hears each change once, not every layout pass.
 */
class SoftKeyboardWatcher(activity: Activity, private val listener: Listener) {

    interface Listener {
        fun onChanged(shown: Boolean)
    }

    private var shown = false

    init {
        val decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val nowShown = ViewCompat.getRootWindowInsets(decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (nowShown != shown) {
                shown = nowShown
                listener.onChanged(nowShown)
            }
        }
    }
}
