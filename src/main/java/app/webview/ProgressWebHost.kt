/*
 * Declares a WebView controller that reports load progress as an Int through a registered block
 * and signals page completion separately.
 */
package app.webview

import android.content.Context
import android.view.View

/** 带进度回调的 WebView 控制器接口。 */
interface ProgressWebHost {
    fun createView(context: Context): View
    fun loadUrl(url: String?)
    fun clear()

    fun setOnPageLoaded(block: () -> Unit)
    fun setProgress(progress: Int)
    fun setOnProgressChanged(block: (Int) -> Unit)
}
