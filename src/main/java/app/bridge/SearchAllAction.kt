/*
 * Invoking this action sends arg to drug.searchAll and hands the page's reply to a
 * CallbackDispatchTwo built from callback and 0.
 */
package app.bridge

import cn.org.dalrifen.module_h5.webview.dialog.DWebView

class SearchAllAction(
    val webView: DWebView,
    private val arg: String,
    private val callback: (Any) -> Unit
) : () -> Unit {
    override fun invoke() {
        webView.callHandler("drug.searchAll", Array<Any?>(1) { arg }, CallbackDispatchTwo(callback, 0))
    }
}
