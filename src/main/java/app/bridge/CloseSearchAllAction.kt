/*
 * Invoking this action calls the page handler drug.closeSearchAll with arg as its only argument,
 * without a reply callback.
 */
package app.bridge

import cn.org.dalrifen.module_h5.webview.dialog.DWebView

class CloseSearchAllAction(val webView: DWebView, val arg: String) : () -> Unit {
    /**
     * 退出全文检索
     */
    override fun invoke() {
        webView.callHandler("drug.closeSearchAll", Array<Any?>(1) { arg }, null)
    }
}
