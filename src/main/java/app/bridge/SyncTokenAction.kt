/*
 * Invoking this action sends token as the only argument to user.syncToken, with no reply callback.
 */
package app.bridge

import cn.org.dalrifen.module_h5.webview.dialog.DWebView

class SyncTokenAction(val webView: DWebView, private val token: String) : () -> Unit {

    override fun invoke() {
        webView.callHandler("user.syncToken", Array<Any?>(1) { token }, null)
    }
}
