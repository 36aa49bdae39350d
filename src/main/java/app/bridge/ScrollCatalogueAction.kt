/*
 * Invoking this action calls drug.getScrollCatalogue with no arguments and routes the reply
 * through CallbackDispatchOne(callback, 0).
 */
package app.bridge

import cn.org.dalrifen.module_h5.webview.dialog.DWebView

class ScrollCatalogueAction(val webView: DWebView, private val callback: (Any) -> Unit) : () -> Unit {

    override fun invoke() {
        webView.callHandler("drug.getScrollCatalogue", null, CallbackDispatchOne(callback, 0))
    }
}
