/*
 * Creates a view by taking a pooled DSWebView, attaching the JS bridge and loading the given url,
 * which is also passed to the SensorsData hook.
 */
package app.webview2

import android.content.Context
import android.os.SystemClock
import android.view.View
import app.h5.jsbridge.JsBridgeHelper
import app.webview.WebViewFactory
import cn.org.dalrifen.module_h5.webview.DSWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class UrlWebViewFactory(private val url: String?) : WebViewFactory {

    override fun createView(context: Context): View {
        val startTime = SystemClock.elapsedRealtime()
        val webView = WebViewPool.acquire(context)
        JsBridgeHelper.attach(webView)
        webView.loadUrl(url)
        JSHookAop.loadUrl(webView, url)
        // Once the page reports ready, the view goes back through WebViewPool.release.
        webView.setPageReadyCallback pageReadyCallback@{
            SystemClock.elapsedRealtime()
            WebViewPool.release(webView)
        }
        return webView
    }

}
