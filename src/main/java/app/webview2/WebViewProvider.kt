/*
 * Function object returning a new Delegate bound to the given DSWebView.
 */
package app.webview2

import cn.org.dalrifen.module_h5.webview.DSWebView

class WebViewProvider(private val webView: DSWebView) : () -> DSWebView.Delegate {
    override fun invoke(): DSWebView.Delegate {
        return webView.Delegate()
    }
}
