/*
 * Invoking this no-argument action calls the page handler drug.catalogueScrollTo with arg as its
 * only argument and passes no reply callback.
 */
package app.bridge

import cn.org.dalrifen.module_h5.webview.dialog.DWebView

class CatalogueScrollToAction(val webView: DWebView, private val arg: String) : () -> Unit {

    override fun invoke() {
        webView.callHandler("drug.catalogueScrollTo", Array<Any?>(1) { arg }, null)
    }
}
