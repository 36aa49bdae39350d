package ext

import android.view.View

/**
 * Adds the status bar height to this view's top padding, so a bar drawn under a transparent status
 * bar keeps its content below it. Nothing changes when the platform gives no height.
 */
fun View.applyStatusBarPadding() {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    if (statusBarHeight <= 0) return
    setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
    // A view with a fixed height grows by the same amount, so its content keeps its room.
    val params = layoutParams
    if (params != null && params.height > 0) {
        params.height += statusBarHeight
        layoutParams = params
    }
}
