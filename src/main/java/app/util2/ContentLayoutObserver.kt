/*
 * Tracks the height of the window area left visible to an Activity's content view, recording it on
 * every global layout pass, and snapshots that view's layout params and the screen height once at
 * construction.
 */
package app.util2

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 观察[Activity]的content的视图高度的改变
 */
class ContentLayoutObserver(var activity: Activity) {
    var contentLayoutParams: FrameLayout.LayoutParams?
    var previousHeight: Int = 0
    var usableHeight: Int = 0
    var screenHeight: Int = 0 // 屏幕的高度
    var contentView: View?

    init {
        // Child 0 of android.R.id.content is the view set by setContentView, so this must run
        // after it, or contentView is null and no listener is added.
        contentView = (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener {
            // 实时都保存[usableHeight]
            val r = Rect()
            contentView!!.getWindowVisibleDisplayFrame(r) // 获取应用区域
            usableHeight = r.bottom - r.top
        }
        contentLayoutParams = contentView?.layoutParams as? FrameLayout.LayoutParams
        screenHeight = activity.resources.displayMetrics.heightPixels
    }
}
