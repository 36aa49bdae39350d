/*
 * Invoking this action sends pageIndex as the only argument to the page handler view.onPageChange,
 * with no reply callback.
 */
package app.bridge

import cn.org.dalrifen.module_h5.webview.dialog.DWebView

class PageChangeAction(val webView: DWebView, private val pageIndex: Int) : () -> Unit {
    /**
     * 页面切换
     */
    override fun invoke() {
        webView.callHandler("view.onPageChange", Array<Any?>(1) { pageIndex }, null)
    }
}
