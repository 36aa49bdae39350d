package text.mask

import android.app.Activity
import android.graphics.Rect

/**
 * Watches an activity's window for the soft keyboard. The keyboard counts as shown while the
 * visible part of the window is more than a quarter of the window's height shorter than it; the
 * listener hears each change once, not every layout pass.
 */
class SoftKeyboardWatcher(activity: Activity, private val listener: Listener) {

    interface Listener {
        fun onChanged(shown: Boolean)
    }

    private var shown = false

    init {
        val decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            decorView.getWindowVisibleDisplayFrame(visible)
            val height = decorView.height
            val nowShown = height - visible.bottom > height / 4
            if (nowShown != shown) {
                shown = nowShown
                listener.onChanged(nowShown)
            }
        }
    }
}
