package app.ui.common

import android.widget.PopupWindow

/**
 * The top-right menu keeps no state to reset when it closes, so closing does nothing more.
 */
internal object TopRightDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}
