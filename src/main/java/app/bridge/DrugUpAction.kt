/*
 * Invoking this action calls drug.up with no arguments and hands the page's reply to a
 * CallbackDispatchOne built from callback and 1.
 */
package app.bridge

import cn.org.dalrifen.module_h5.webview.dialog.DWebView

class DrugUpAction(val webView: DWebView, private val callback: (Any) -> Unit) : () -> Unit {
    /**
     * 上一条
     */
    override fun invoke() {
        webView.callHandler(
            "drug.up",
            null,
            CallbackDispatchOne(callback, 1)
        )
    }
}
