/*
 * WebViewClient that logs each page load's duration and errors under the view's log tag and fires
 * its pageReadyCallback when loading finishes.
 */
package app.webview2

import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util2.ToolLog
import cn.org.dalrifen.module_h5.webview.SystemWebView

/**
 * 打印页面加载耗时和错误，加载完毕触发`SystemWebView.pageReadyCallback`回调
 */
class LoadTimingWebViewClient(private val webView: SystemWebView) : WebViewClient() {

    /**
     * Set from elapsedRealtime, which is monotonic. If onPageFinished comes with no prior
     * onPageStarted, the value is still 0 and the logged time equals the uptime since boot.
     */
    private var loadStartTime: Long = 0

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val loadTime = SystemClock.elapsedRealtime() - loadStartTime
        ToolLog.logInfoWithTag(webView.logTag, "s加载完成[${loadTime}ms]：$url")
        webView.pageReadyCallback?.invoke()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loadStartTime = SystemClock.elapsedRealtime()
        ToolLog.logInfoWithTag(webView.logTag, "s开始加载：$url")
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // The error code and description are only logged from API 23, where this overload and
        // those WebResourceError getters exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ToolLog.logErrorWithTag(webView.logTag, "加载失败[${error?.errorCode} ${error?.description}]: ${request?.url}")
        }
    }

}
