/*
 * Invoking this action calls statistics.uploadLeaveDetail with no arguments and hands the page's
 * reply to a CallbackDispatchThree built from callback and 1.
 */
package app.bridge

import cn.org.dalrifen.module_h5.webview.dialog.DWebView

class UploadLeaveDetailAction(val webView: DWebView, private val callback: (Any) -> Unit) : () -> Unit {

    /**
     * 上传离开说明书
     */
    override fun invoke() {
        webView.callHandler(
            "statistics.uploadLeaveDetail",
            null,
            CallbackDispatchThree(callback, 1)
        )
    }
}
