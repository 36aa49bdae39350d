package app.webview2

import android.content.Context
import android.os.SystemClock
import android.view.View
import app.h5.jsbridge.JsBridgeInjector
import app.webview.WebViewFactory
import cn.org.dalrifen.module_h5.webview.DSWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class UrlWebViewFactory(private val url: String) : WebViewFactory {

    override fun createView(context: Context?): View? {
        // With no context there is nothing to build a view from, so no view is returned.
        context ?: return null
        val startTime = SystemClock.elapsedRealtime()
        val webView = WebViewPool.acquire(context)
        // The bridge is injected before loadUrl so it is already in place when the page starts
        // loading.
        JsBridgeInjector.inject(webView)
        webView.loadUrl(url)
        JSHookAop.loadUrl(webView, url)
        // Once the page reports ready, the view is handed back to WebViewPool.
        webView.pageReadyCallback = pageReadyCallback@{
            SystemClock.elapsedRealtime()
            WebViewPool.release(webView)
        }
        return webView
    }

}
