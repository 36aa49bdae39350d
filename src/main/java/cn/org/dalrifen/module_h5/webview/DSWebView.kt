/*
 * Extends DWebView with X5 clients that handle file choosers, camera and microphone permission
 * requests, first-load image blocking and a local cache for JS and CSS files, and adds a delayed
 * blank-screen check. These hooks apply only after setupWebClient has installed both clients. Each
 * page start blocks network images, and the first start schedules BlankMonitorRunnable to run 8 s
 * later. Whichever arrives first of onPageFinished or progress 100 unblocks the images and fires
 * pageReadyCallback, once per load. Requests that need Android permissions are held in
 * pendingPermissionRequest until the host calls grantPermissions, and the lifecycle observer
 * resumes, pauses and releases the view with its owner.
 */
package cn.org.dalrifen.module_h5.webview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.org.dalrifen.module_h5.webview.dialog.DWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicBoolean
import app.bradalia.GalteFenVersionManager
import app.util2.ToolLog
import app.util3.ResourceUtils
import app.util.CommonUtils
import webconfig.WebViewConfigurator
import app.webview2.WebViewPool

open class DSWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : DWebView(context, null), LifecycleEventObserver {
    private val logTag = "H5MainFragment"

    // ==================== 白屏检测 ====================
    internal var blankCheckIdle = false
    /**
     * Counts scheduleBlankCheck calls since the last cancelBlankCheck; onPageStarted schedules a
     * check only while this is 0, so later page starts do not reschedule.
     */
    private var blankCheckCount = 0
    /**
     * A single lazy instance, so removeCallbacks can find the runnable that postDelayed queued
     * earlier.
     */
    private val mBlankMonitorRunnable by lazy { BlankMonitorRunnable() }


    private inner class BlankMonitorRunnable : Runnable {
        override fun run() {
            // The runnable is posted on the view's handler, but each run starts a new thread, so
            // BlankDetector.checkWebViewContent runs off the UI thread.
            Thread { BlankDetector.checkWebViewContent(this@DSWebView) }.start()
        }
    }

    // ==================== 文件选择 ====================
    var fileChooserListener: ((WebChromeClient.FileChooserParams?) -> Unit)? = null
    /**
     * Holds the callback of the latest file chooser request; it is stored before
     * fileChooserListener is invoked, so the listener can reach it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    // ==================== 权限（相机/麦克风）====================
    internal var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Invoked by onPermissionRequest with which of camera and microphone the page asked for, after
     * the request has been stored in pendingPermissionRequest.
     */
    var requestPermissionCameraAudio: ((needCamera: Boolean, needAudio: Boolean) -> Unit)? = null

    /** 根据用户授权结果处理缓存的权限请求 */
    fun grantPermissions(permissions: Array<String>?) {
        // A null or empty array denies the held request; otherwise exactly the given permission
        // strings are granted. In both cases the field is cleared, so a second call finds nothing
        // to answer.
        if (permissions.isNullOrEmpty()) {
            pendingPermissionRequest?.deny()
        } else {
            pendingPermissionRequest?.grant(permissions)
        }
        pendingPermissionRequest = null
    }

    // ==================== 页面加载完成回调 ====================
    private var pageReadyCallback: (() -> Unit)? = null
    internal var blankMonitorCallback: BlankMonitorCallback? = null
    /**
     * True from page start until the first page-loaded signal; compareAndSet in onPageLoaded lets
     * only one of onPageFinished and progress 100 act per load.
     */
    private val imagesBlocked = AtomicBoolean(true)

    fun setBlankMonitorCallback(callback: BlankMonitorCallback) {
        blankMonitorCallback = callback
    }


    /**
     * Hooks apply only to loads started after this call; WebViewConfigurator.configure runs last,
     * after both clients are set.
     */
    fun setupWebClient() {
        ToolLog.logInfoWithTag(logTag, "setClient：${hashCode()}")

        // WebChromeClient —— 权限 + 文件选择 + 进度
        webChromeClient = PermissionChromeClient()

        // WebViewClient —— X5 WebView 级别的回调
        webViewClient = object : WebViewClient() {
            // Set from elapsedRealtime in onPageStarted and used only to log the load duration in
            // onPageFinished.
            var loadStartTime = 0L

            /**
             * 页面加载完成
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Only URLs starting with "http" are logged; a data: load from loadHtml logs an
                // empty string.
                ToolLog.logInfoWithTag(logTag, "加载完成[${SystemClock.elapsedRealtime() - loadStartTime}ms]：${url?.takeIf { it.startsWith("http") } ?: ""}")
                onPageLoaded(view)
            }

            override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
                // 页面没加载出来，图片则隐藏
                imagesBlocked.set(true)
                loadStartTime = SystemClock.elapsedRealtime()
                // Network images stay blocked from here until onPageLoaded turns blocking off for
                // this load.
                view?.settings?.blockNetworkImage = true
                ToolLog.logInfoWithTag(logTag, "开始加载：${url?.takeIf { it.startsWith("http") } ?: ""}")

                // 首次加载时启动白屏检测
                if (blankCheckCount == 0) {
                    // blankCheckCount is 0 only before the first check or after cancelBlankCheck,
                    // so later navigations do not restart the 8 s timer.
                    scheduleBlankCheck()
                }
                super.onPageStarted(view, url, bitmap)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                ResourceUtils.showToast(description)
                ToolLog.logErrorWithTag(logTag, "加载失败[$errorCode $description]：$failingUrl")
            }

            // 【JS/CSS 缓存】加载静态资源时拦截，走本地缓存
            override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
                // Without a version manager instance, no request is intercepted.
                val jsVersionManager = GalteFenVersionManager.instance
                    ?: return null
                try {
                    val start = System.currentTimeMillis()
                    // Interception is skipped during a blank-screen reload, so that reload fetches
                    // JS and CSS from the network; non-HTTP URLs are never intercepted.
                    if (!isReloadingAfterBlank && context != null && url != null
                        && CommonUtils.isHttpUrl(url)
                    ) {
                        val uri = Uri.parse(url)
                        // 按扩展名区分 JS/CSS
                        val path = uri.path ?: return null
                        // Only the path is tested, so the query does not matter but case does:
                        // /a/app.js?v=3 counts as JS, /a/app.JS does not.
                        val isJs = path.endsWith(".js")
                        val isCss = !isJs && path.endsWith(".css")
                        if (isJs || isCss) {
                            val version = GalteFenVersionManager.getVersion(uri)
                            val key = CommonUtils.md5(GalteFenVersionManager.buildKey(uri))

                            // 检查缓存是否可用
                            val cachedPath = jsVersionManager.cacheEntries[key]?.let {
                                // An entry is usable only if its stored version is at least the
                                // requested one: a stored version 5 serves requests for 4 or 5 but
                                // not 6.
                                if (it.version >= version) it.path else null
                            }
                            // 缓存命中：直接返回本地文件
                            if (cachedPath != null) {
                                val cachedFile = File(cachedPath)
                                // If the entry points to a file that no longer exists, control
                                // falls through and the file is downloaded again to that same
                                // path.
                                if (cachedFile.exists()) {
                                    val cost = System.currentTimeMillis() - start
                                    // Serves the local file as a stream, with the MIME type chosen
                                    // by the extension.
                                    return WebResourceResponse(
                                        if (isJs) {
                                            "application/x-javascript"
                                        } else {
                                            "text/css"
                                        },
                                        "utf-8", FileInputStream(cachedFile)
                                    )
                                }
                            }
                            // 缓存未命中：下载到本地，本次仍走网络
                            val filePath: String = cachedPath ?: GalteFenVersionManager.resolvePath(context, url, isJs)
                            val cost = System.currentTimeMillis() - start
                            // A stale entry or one whose file is missing reuses its recorded path;
                            // otherwise resolvePath chooses one. Returning null sends this request
                            // to the network anyway, so the download helps only later loads.
                            jsVersionManager.downloadFile(url, filePath)
                            return null
                        }
                    }
                } catch (_: Exception) {
                }
                // Any exception in the cache lookup is swallowed above, and the request falls back
                // to the network.
                return null // null = 放行请求
            }
        }

        WebViewConfigurator.configure(this)
    }


    /**
     * 自定义 WebChromeClient
     *
     * 处理 WebView 内部逻辑：
     * - 权限请求（相机/麦克风）→ 交给外部回调
     * - 文件选择（input file）→ 交给外部回调
     * - 页面加载进度
     */
    private inner class PermissionChromeClient : WebChromeClient() {

        /** 5.0+ 文件选择 */
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            // Returning true claims the chooser for the app, whether or not fileChooserListener is
            // set.
            this@DSWebView.filePathCallback = filePathCallback
            fileChooserListener?.invoke(fileChooserParams)
            return true
        }

        /** 5.0- 文件选择 */
        override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        }

        /** WebView 请求相机/麦克风等运行时权限 */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request == null) return
            // 按 WebView 请求中实际资源类型精确决策
            var needCamera = false
            var needAudio = false
            val grantList = mutableListOf<String>()
            // Example: a request for AUDIO_CAPTURE and PROTECTED_MEDIA_ID grants
            // PROTECTED_MEDIA_ID at once, then holds the request and calls
            // requestPermissionCameraAudio(false, true).
            request.resources.forEach { resource ->
                when (resource) {
                    "android.webkit.resource.AUDIO_CAPTURE"       -> {
                        needAudio = true
                    }

                    "android.webkit.resource.VIDEO_CAPTURE"       -> {
                        needCamera = true
                    }

                    "android.webkit.resource.MIDI_SYSEX",
                    "android.webkit.resource.PROTECTED_MEDIA_ID" -> {
                        // 无需 Android 特殊权限（受保护媒体内容由 WebView 内部处理）
                        // 直接放行
                        grantList.add(resource)
                    }

                    else                                           -> {
                        // 其他资源类型不处理
                    }
                }
            }
            // ① 无需 Android 权限的资源 → 直接授权
            if (grantList.isNotEmpty()) {
                request.grant(grantList.toTypedArray())
            }
            // 无需相机/麦克风权限，直接返回
            if (!needCamera && !needAudio) {
                // Returning here holds nothing, so a later grantPermissions call has no request to
                // answer.
                return
            }

            // ② 需要 Android 权限的资源 → 缓存 request，交给外层回调处理
            pendingPermissionRequest = request
            // If this callback is null, the request stays held until grantPermissions, a cancel or
            // the next request replaces it.
            requestPermissionCameraAudio?.invoke(needCamera, needAudio)
            // ⚠️ 不在这里调用 grant/deny，根据用户实际授权结果在 grantPermissions 中回调
        }

        /** 权限请求被取消，清除缓存的请求 */
        override fun onPermissionRequestCanceled(request: PermissionRequest?) {
            // Drops whatever request is held, without answering it and without comparing it to the
            // cancelled request.
            pendingPermissionRequest = null
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            ToolLog.logInfoWithTag(logTag, "newProgress--->$newProgress")
            // Progress 100 is a second page-loaded signal besides onPageFinished; onPageLoaded
            // makes sure only the first one acts.
            if (newProgress == 100) {
                onPageLoaded(view)
            }
        }
    }

    /**
     * 页面加载完成时调用
     */
    private fun onPageLoaded(view: WebView?) {
        if (imagesBlocked.compareAndSet(true, false)) {
            // pageReadyCallback runs before network images are unblocked.
            pageReadyCallback?.invoke()
            view?.settings?.blockNetworkImage = false
        }
    }

    /**
     * 取消白屏检查
     */
    fun cancelBlankCheck() {
        // Resetting the counter lets the next onPageStarted schedule a fresh check, and clearing
        // the reload flag lets JS/CSS interception resume.
        ToolLog.logDebug("白屏检测任务取消执行")
        // 停止发起白屏检测
        blankCheckIdle = true
        blankCheckCount = 0
        isReloadingAfterBlank = false
        removeCallbacks(mBlankMonitorRunnable)
        blankMonitorCallback = null
    }

    /**
     * Each call increments blankCheckCount and replaces any pending run with one 8000 ms from now,
     * so at most one check is queued.
     */
    fun scheduleBlankCheck() {
        ToolLog.logDebug("白屏检测任务 8s 后执行")
        blankCheckIdle = false
        blankCheckCount++
        removeCallbacks(mBlankMonitorRunnable)
        postDelayed(mBlankMonitorRunnable, 8000L)
    }

    /**
     * LifecycleObserver —— 生命周期绑定
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        ToolLog.logDebug("onStateChanged -> event=$event")
        // The view is paused on ON_STOP rather than ON_PAUSE, so between those two events it keeps
        // running.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                ToolLog.logDebug("onStateChanged -> ON_RESUME")
                onResume()
            }

            Lifecycle.Event.ON_STOP -> {
                ToolLog.logDebug("onStateChanged -> ON_STOP")
                onPause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                ToolLog.logDebug("onStateChanged -> ON_DESTROY")
                // The observer is removed before release, so no later event reaches a released
                // view.
                source.lifecycle.removeObserver(this)
                release()
            }

            else -> {
            }
        }
    }

    /**
     * 获取当前 WebView 的完整 URL
     */
    open fun getCurrentUrl(): String? {
        return this.url
    }

    /**
     * 当WebView从窗口移除时调用
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ToolLog.logDebug("onDetachedFromWindow")
    }

    /**
     * 绑定生命周期，随生命周期控制 WebView
     */
    fun setLifecycleOwner(owner: LifecycleOwner) {
        // A newly added observer is brought up to the owner's current state, so binding to a
        // resumed owner calls onResume at once.
        owner.lifecycle.addObserver(this)
    }

    /**
     * 系统 WebView 的文件选择回调，此处不处理
     */
    open fun setOnFileChooser(call: (params: android.webkit.WebChromeClient.FileChooserParams) -> Unit) {}

    /**
     * 注册文件选择回调（供外部调用）
     */
    open fun setOnFileChooserTx(call: (params: WebChromeClient.FileChooserParams?) -> Unit) {
        fileChooserListener = call
    }

    /**
     * 直接加载 HTML 字符串
     */
    open fun loadHtml(htmlContent: String?) {
        ToolLog.logDebug("htmlContent=$htmlContent")
        if (htmlContent == null) return
        // Base64 stops characters such as '#' and '%' in the HTML from being read as URL syntax by
        // loadData; null content leaves the page unchanged.
        val encoded = Base64.encodeToString(htmlContent.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        loadData(encoded, "text/html; charset=UTF-8", "base64")
        JSHookAop.loadData(this, encoded, "text/html; charset=UTF-8", "base64")
    }

    /**
     * Setting isReloadingAfterBlank first makes shouldInterceptRequest send every JS/CSS request
     * to the network; the flag stays set until cancelBlankCheck.
     */
    fun reloadForBlankScreen() {
        ToolLog.logDebug("白屏重新加载启动")
        isReloadingAfterBlank = true
        clearHistory()
        /* 清除表单数据 */
        clearFormData()
        reload()
    }

    open val webView: View
        get() = this

    /**
     * Runs on ON_DESTROY. It cancels the blank check before handing the view to
     * WebViewPool.release, then clears the page-ready and file chooser callbacks.
     */
    open fun release() {
        ToolLog.logInfoWithTag(logTag, "onDestroy：${hashCode()}")
        // 取消白屏检测
        cancelBlankCheck()
        WebViewPool.release(this)
        pageReadyCallback = null
        fileChooserListener = null
    }

    open fun setPageReadyCallback(callback: (() -> Unit)?) {
        pageReadyCallback = callback
    }

    var isReloadingAfterBlank: Boolean = false

    /**
     * Implemented by the host and stored through setBlankMonitorCallback; cancelBlankCheck clears
     * it.
     */
    interface BlankMonitorCallback {
        fun onBlankScreen()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

}
