/*
 * Invoking this action sends operation as the only argument to share.shareOperation, with no reply
 * callback.
 */
package app.bridge

import cn.org.dalrifen.module_h5.webview.dialog.DWebView

class ShareOperationAction(val webView: DWebView, private val operation: Int) : () -> Unit {

    override fun invoke() {
        webView.callHandler("share.shareOperation", Array<Any?>(1) { operation }, null)
    }
}
