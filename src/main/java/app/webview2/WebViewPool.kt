/*
 * Keeps a singleton pool of idle DSWebView instances so the engine need not be created again on
 * reuse. acquire hands out a pooled view, creating one when the list is empty, and release resets
 * a view and returns it to the list. Every view created by the pool wraps its Context in
 * MutableContextWrapper, so acquire can point it at the caller's Context and release can point it
 * back at the application.
 */
package app.webview2

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import app.base.BaseApplication
import cn.org.dalrifen.module_h5.webview.DSWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebSettings

class WebViewPool {

    /**
     * Zero-length array used only as the monitor that acquire synchronizes on.
     */
    private val lock = ByteArray(0)
    @JvmField
    val webViews = ArrayList<DSWebView>(1)

    /**
     * Background color 0 is transparent, applied to both the wrapper and its inner view.
     */
    fun createWebView(context: Context) : DSWebView {
        // 创建内核
        val webView = DSWebView(context)
        webView.setBackgroundColor(0)
        webView.view.setBackgroundColor(0)
        // 禁止过度滚动
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.view.overScrollMode = View.OVER_SCROLL_NEVER
        // 配置内核属性
        val settings = webView.settings
        settings.run {
            allowFileAccess = true
            setAppCacheEnabled(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            setGeolocationEnabled(true)
            javaScriptEnabled = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            // 隐藏缩放按钮
            setDisplayZoomControls(false)
            useWideViewPort = true // support viewport
            // 混合模式-设置是够开启https与http混合模式：0-允许，1-不允许，2-兼容
            mixedContentMode = 2
        }
        // 允许第三方 Cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true)
        return webView
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: WebViewPool? = null
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: WebViewPool().also {
                instance = it
            }
        }
        fun acquire(context: Context) : DSWebView {
            return getInstance().run {
                synchronized(lock) {
                    if (webViews.isEmpty()) {
                        webViews.add(createWebView(MutableContextWrapper(context)))
                    }
                    val webView = webViews.removeFirst()
                    // 更新 Android 上下文实例
                    val contextWrapper = webView.context as MutableContextWrapper
                    contextWrapper.baseContext = context
                    // Clears history left from the view's previous user before setupWebClient
                    // runs.
                    webView.clearHistory()
                    webView.setupWebClient()
                    webView
                }
            }
        }

        fun release(webView: DSWebView?) {
            val webViews = getInstance().webViews
            try {
                webView ?: return
                try {
                    val context = webView.context
                    // 重置 Android 上下文实例
                    (context as? MutableContextWrapper)?.run {
                        baseContext = BaseApplication.getInstance()
                    }
                    webView.stopLoading()
                    // Loading an empty HTML document replaces the previous page before history and
                    // cache are cleared.
                    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                    JSHookAop.loadDataWithBaseURL(webView, null, "", "text/html", "utf-8", null)
                    webView.clearHistory()
                    // 清除缓存
                    webView.clearCache(true)
                    // 重置客户端
                    webView.webChromeClient = null
                    webView.webViewClient = null
                    // 解除父子关系
                    webView.parent?.run {
                        (this as ViewGroup).removeView(webView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                // Runs even when cleanup throws, so a non-null view is returned to the pool
                // anyway; the contains check keeps it from being listed twice.
                if (!webViews.contains(webView) && webView != null) webViews.add(webView)
            }
        }
    }

}
