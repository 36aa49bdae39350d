/*
 * Sets up a platform WebView for H5 pages. The init block installs a chrome client that forwards
 * file chooser requests and a LoadTimingWebViewClient, extends the user agent, and turns on
 * JavaScript, DOM storage, autoplay, compatible mixed content, third-party cookies and
 * geolocation. A file chooser request stores filePathCallback and then calls the listener that
 * setOnFileChooser registers. This class only stores pageReadyCallback; H5SystemActivity assigns
 * it.
 */
package cn.org.dalrifen.module_h5.webview

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import device.DeviceInfo
import app.webview2.LoadTimingWebViewClient

/**
 * 原生WebView
 **/
class SystemWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : WebView(context, attrs) {

    val logTag = "H5MainFragment"

    // ==================== 文件选择 ====================
    var fileChooserListener: ((WebChromeClient.FileChooserParams?) -> Unit)? = null
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    inner class FileChooserChromeClient : WebChromeClient() {

        /** 5.0+ 文件选择 */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            // Stored before the listener runs, so the listener can answer it; returning true
            // claims the chooser whether or not a listener is set.
            this@SystemWebView.filePathCallback = filePathCallback
            fileChooserListener?.invoke(fileChooserParams)
            return true
        }

    }

    // ==================== 页面加载完成回调 ====================
    var pageReadyCallback: (() -> Unit)? = null

    init {
        // WebChromeClient —— 文件选择
        webChromeClient = FileChooserChromeClient()

        // WebViewClient —— 页面加载回调
        webViewClient = LoadTimingWebViewClient(this)

        // The local copy lets the block read the WebSettings object once.
        val settings = settings
        val userAgentString = settings.userAgentString
        // The suffix is appended to the stock user agent, so pages still see the default string
        // followed by " tool-" and DeviceInfo.versionName.
        settings.userAgentString = userAgentString + " tool-" + DeviceInfo.versionName
        // 开启JavaScript执行
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        // With the wide viewport off, a page's viewport meta width is ignored; textZoom 100 fixes
        // text scaling at 100%.
        settings.useWideViewPort = false
        settings.textZoom = 100
        // 媒体播放无需用户手势
        settings.mediaPlaybackRequiresUserGesture = false

        // ==========关键：允许混合内容（HTTPS 页面加载 HTTP 图片） ==========
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets HTTPS pages load some insecure subresources, such as images,
            // while stricter content stays blocked.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // 1. 启用第三方 Cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

        // 2. 启用地理位置权限
        settings.setGeolocationEnabled(true)
    }

    /**
     * 获取当前 WebView 的完整 URL
     */
    open fun getCurrentUrl(): String? {
        return this.url
    }

    /**
     * 注册文件选择回调（供外部调用）
     */
    open fun setOnFileChooser(call: (params: WebChromeClient.FileChooserParams?) -> Unit) {
        this.fileChooserListener = call
    }

    /**
     * Accepts the X5 chooser type and ignores it; this view's listener is set through
     * setOnFileChooser.
     */
    open fun setOnFileChooserTx(call: (params: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams) -> Unit) {
    }

    open val webView: View
        get() = this

    // ==================== 生命周期控制 ====================
    override fun onResume() {
    }

    override fun onPause() {
    }

}
