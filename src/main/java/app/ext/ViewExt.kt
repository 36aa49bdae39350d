package app.ext

import android.view.View
import androidx.annotation.StringRes
import app.util3.ResourceUtils

/**
 * Moves a title bar below the status bar on a page drawn under it.
 */
fun fitStatusBar(view: View) {
    ResourceUtils.applyStatusBarMargin(view)
}

/**
 * The title bar of a page with a transparent status bar: kept clear of the status bar.
 */
fun transparentTitle(view: View) {
    ResourceUtils.applyStatusBarMargin(view)
}

fun toastHint(@StringRes resId: Int) {
    ResourceUtils.showToastRes(resId)
}
