/*
 * Invoking this action calls drug.next with no arguments and hands the page's reply to a
 * CallbackDispatchThree built from callback and 0.
 */
package app.bridge

import cn.org.dalrifen.module_h5.webview.dialog.DWebView

class NextAction(val webView: DWebView, private val callback: (Any) -> Unit) : () -> Unit {

    /**
     * 下一条
     */
    override fun invoke() {
        webView.callHandler(
            "drug.next",
            null,
            CallbackDispatchThree(callback, 0)
        )
    }
}
