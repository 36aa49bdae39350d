/*
 * Invoking this action calls statistics.uploadDetailBrowse with no arguments and routes the reply
 * through CallbackDispatchTwo(callback, 1).
 */
package app.bridge

import cn.org.dalrifen.module_h5.webview.dialog.DWebView

class UploadDetailBrowseAction(val webView: DWebView, private val callback: (Any) -> Unit) : () -> Unit {
    /**
     * 上传查看说明书
     */
    override fun invoke() {
        webView.callHandler("statistics.uploadDetailBrowse", null, CallbackDispatchTwo(callback, 1))
    }
}
