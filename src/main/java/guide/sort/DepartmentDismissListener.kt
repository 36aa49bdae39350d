package guide.sort

import android.widget.PopupWindow

/**
 * Tells the department popup's owner that the popup closed, however it was closed.
 */
class DepartmentDismissListener(private val popup: DepartmentSortPopup) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        popup.onDismiss?.invoke()
    }
}
