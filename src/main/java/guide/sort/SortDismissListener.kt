package guide.sort

import android.widget.PopupWindow

/**
 * Tells the sort popup's owner that the popup closed, however it was closed.
 */
class SortDismissListener(private val popup: SortPopup) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        popup.onDismiss?.invoke()
    }
}
