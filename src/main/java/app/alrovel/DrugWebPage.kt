/*
 * Hosts a pooled DSWebView for a drug page and drives the page's scripts through named JS methods
 * (drug.next, drug.up, drug.searchAll, drug.catalogueScrollTo and others), each called through
 * callIfJsMethodExists with an action object. createView must run first: it takes the view from
 * WebViewPool, binds the bridges and stores it in webView, which every other method reads.
 * Callbacks handed to the setters are kept in fields and fired by later host events:
 * setOnUrlChanged feeds showMessage, setOnPageError feeds onIdsLoaded, setOnResult feeds showError
 * and setOnClose feeds onRefreshComplete. pageFinished and webScrollCount together decide whether
 * sendMessage still loads HTML, and clear returns the view to the pool and drops the callbacks.
 */
package app.alrovel

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import app.bridge.CatalogueScrollToAction
import app.bridge.CloseSearchAllAction
import app.bridge.DrugUpAction
import app.bridge.NextAction
import app.bridge.ScrollCatalogueAction
import app.bridge.SearchAllAction
import app.bridge.UploadLeaveDetailAction
import app.bridge.callIfJsMethodExists
import app.bridge.syncFontSizeZoom
import app.h5.jsbridge.JsBridgeHelper
import app.listener2.TextSizeZoomDialog
import app.mine.host.MineHostView
import app.util2.JsonUtils
import app.util2.ToolLog
import app.webbridge.ModuleRegisterBridge
import app.webview.WebViewHost
import app.webview2.WebViewPool
import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_h5.bean.ShowTitleBean
import cn.org.dalrifen.module_h5.webview.DSWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

/**
 * 药品页面对应的 WebView 宿主。
 * 主要负责：
 * 1. 管理 [DSWebView]，绑定 Bridge、缩放、分页（Next/Up）、目录、搜索等能力；
 * 2. 承载页面级事件（加载完成、标题显示、滚动次数等）并转发给注册的回调；
 * 3. [createView] 从 WebViewPool 取复用实例并注册 ModuleRegisterBridge；
 * 4. [clear] 释放 WebView 回池并清理回调。
 */
class DrugWebPage(
    private val catalogueAnchor: String?
) : MineHostView, WebViewHost {

    /**
     * Assigned only in createView; methods copy it to a local and do nothing while it is null,
     * except getWebView, which asserts it.
     */
    private var webView: DSWebView? = null
    /**
     * Stored by setOnPageError and invoked by onIdsLoaded, whatever ids list arrives.
     */
    private var catalogueCallback: (() -> Unit)? = null
    /**
     * Becomes true as soon as setOnPageLoaded is called, before the page-ready callback fires;
     * sendMessage uses it with webScrollCount.
     */
    private var pageFinished = false
    /**
     * Incremented once per onRefreshComplete; after two refreshes on a finished page, sendMessage
     * stops reloading HTML.
     */
    private var webScrollCount = 0
    /**
     * Stored by setOnResult; showError invokes it with the parsed show flag and navigation title.
     */
    private var showTitleCallback: ((Boolean, String) -> Unit)? = null
    /**
     * Stored by setOnUrlChanged; showMessage passes its content string straight to it.
     */
    private var contentCallback: ((String) -> Unit)? = null
    /**
     * Stored by setOnClose; invoked after each onRefreshComplete increment.
     */
    private var scrollCountCallback: (() -> Unit)? = null

    /** 沿 Context 链查找宿主 Activity */
    override fun getHostActivity(): BaseActivity? {
        // Before createView there is no view and therefore no context, so the result is null.
        val ctx = webView?.context ?: return null
        if (ctx is BaseActivity) return ctx
        if (ctx is ContextWrapper) {
            var base: Context = ctx.baseContext
            // Unwraps nested ContextWrapper layers until a BaseActivity appears or the chain ends;
            // a theme wrapper around the activity resolves after one step.
            while (base !is BaseActivity && base is ContextWrapper) {
                base = (base as ContextWrapper).baseContext
            }
            if (base is BaseActivity) return base
        }
        return null
    }

    override fun createView(context: Context): View {
        val view = WebViewPool.acquire(context)
        // The context must be a BaseActivity, otherwise this cast throws ClassCastException.
        view.setLifecycleOwner(context as BaseActivity)
        JsBridgeHelper.attach(view)
        val moduleBridge = ModuleRegisterBridge(this)
        webView = view
        // Exposes the module bridge to page scripts under the "base" namespace; the bridge holds
        // this page as its host.
        view.addJavascriptObject(moduleBridge, "base")
        view.setBlankMonitorCallback(object : DSWebView.BlankMonitorCallback {
            // When the view reports a blank screen it reloads itself.
            override fun onBlankScreen() = view.reloadForBlankScreen()
        })
        return view
    }

    override fun setOnPageLoaded(callback: () -> Unit) {
        pageFinished = true
        ToolLog.logDebug("pageLoadFinish")
        val wrapper = webView
        if (wrapper != null) {
            // Runs later, once the view reports the page ready: first the catalogue scroll, then
            // the caller's callback, then the font zoom sync.
            wrapper.setPageReadyCallback {
                ToolLog.logDebug("webView.pageLoadFinish")
                if (catalogueAnchor != null) {
                    val current = webView
                    if (current != null) {
                        current.callIfJsMethodExists(
                            "drug.catalogueScrollTo",
                            CatalogueScrollToAction(current, catalogueAnchor)
                        )
                    }
                }
                callback?.invoke()
                // The zoom string comes from the saved text size level, so a reopened page keeps
                // the user's chosen size.
                webView?.let { syncFontSizeZoom(it, TextSizeZoomDialog.zoomFactor(TextSizeZoomDialog.loadTextSizeLevel()).toString()) }
            }
        }
    }

    /**
     * Throws NullPointerException if called before createView.
     */
    override fun getWebView(): DSWebView = webView!!

    override fun setOnMessageReceived(callback: (Any?) -> Unit) {
        val wrapper = webView
        if (wrapper != null) {
            // Asks the page's statistics.uploadLeaveDetail method for data and forwards whatever
            // comes back to the callback.
            wrapper.callIfJsMethodExists(
                "statistics.uploadLeaveDetail",
                UploadLeaveDetailAction(wrapper, { data -> callback?.invoke(data) })
            )
        }
    }

    override fun showMessage(content: String) {
        contentCallback?.invoke(content)
    }

    override fun setOnPageError(callback: () -> Unit) {
        catalogueCallback = callback
    }

    override fun evaluateScript(next: Boolean, callback: (String) -> Unit) {
        val nextMethod = "drug.next"
        val upMethod = "drug.up"
        val wrapper = webView
        if (wrapper != null) {
            // callFn chooses drug.next or drug.up by the flag, so one result handler serves both
            // directions.
            val callFn = { cb: (Any) -> Unit ->
                if (next) {
                    wrapper.callIfJsMethodExists(nextMethod, NextAction(wrapper, cb))
                } else {
                    wrapper.callIfJsMethodExists(upMethod, DrugUpAction(wrapper, cb))
                }
            }
            // Only String results are handled; any other type means the callback is never invoked.
            callFn { dataObj ->
                if (dataObj is String) {
                    val data = dataObj
                    // For {"index":"3"} the callback gets "3"; bad JSON yields a null map, and
                    // casting the resulting null to String throws, so a missing or non-string
                    // index also yields "".
                    val index = try {
                        val map = try {
                            JsonUtils.fromJson(data, MutableMap::class.java)
                        } catch (e: Exception) {
                            if (ToolLog.enabled) e.printStackTrace()
                            null
                        }
                        map?.get("index") as String
                    } catch (e: Exception) {
                        if (ToolLog.enabled) e.printStackTrace()
                        ""
                    }
                    callback(index)
                }
            }
        }
    }

    override fun sendMessage(html: String?) {
        val sb = "isPageFinish=" + pageFinished + ", webScroolNum=" + webScrollCount
        ToolLog.logDebug(sb)
        // HTML is skipped only when both conditions hold: a finished page with one refresh still
        // loads, with two it returns early.
        if (pageFinished) {
            if (webScrollCount >= 2) {
                return
            }
        }
        val htmlContent = if (html != null) {
            // Every literal "<body>" gets the zoom style; a body tag that already has attributes
            // does not match and stays unzoomed.
            html.replace("<body>", "<body style='zoom:${TextSizeZoomDialog.zoomFactor(TextSizeZoomDialog.loadTextSizeLevel())}'>", false)
        } else null
        webView?.loadHtml(htmlContent)
    }

    override fun loadUrl(url: String) {
        val wrapper = webView
        if (wrapper != null) {
            wrapper.loadUrl(url)
            // The analytics hook is told about the same URL after the view starts loading it.
            JSHookAop.loadUrl(wrapper, url)
        }
    }

    override fun setOnTitleChanged(callback: ((String) -> Unit)) {
        val wrapper = webView
        if (wrapper != null) {
            val cb = callback
            // Same parsing as evaluateScript, reading fieldId; any parse or cast failure hands ""
            // to the callback.
            wrapper.callIfJsMethodExists("drug.getScrollCatalogue", ScrollCatalogueAction(wrapper) { dataObj ->
                if (dataObj is String) {
                    val data = dataObj
                    val fieldId = try {
                        val map = try {
                            JsonUtils.fromJson(data, MutableMap::class.java)
                        } catch (e: Exception) {
                            if (ToolLog.enabled) e.printStackTrace()
                            null
                        }
                        map?.get("fieldId") as String
                    } catch (e: Exception) {
                        if (ToolLog.enabled) e.printStackTrace()
                        ""
                    }
                    cb(fieldId)
                }
            })
        }
    }

    override fun openLink(size: String) {
        // The size string is passed to the page's zoom sync unchanged.
        webView?.let { syncFontSizeZoom(it, size) }
    }

    override fun setOnUrlChanged(callback: (String) -> Unit) {
        contentCallback = callback
    }

    override fun onRefreshComplete() {
        webScrollCount++
        ToolLog.logDebug("webScroolNum=" + webScrollCount)
        scrollCountCallback?.invoke()
    }

    override fun onIdsLoaded(ids: ArrayList<Int>?) {
        catalogueCallback?.invoke()
    }

    override fun setOnResult(callback: (Boolean, String) -> Unit) {
        showTitleCallback = callback
    }

    override fun requestData(keyword: String, callback: (String?) -> Unit) {
        val wrapper = webView
        val query = keyword ?: ""
        if (wrapper != null) {
            wrapper.callIfJsMethodExists("drug.searchAll", SearchAllAction(wrapper, query) { dataObj ->
                if (dataObj is String) {
                    val data = dataObj
                    // A failed parse or a missing or non-string total falls back to "0", which the
                    // check below turns into null.
                    val totalStr = try {
                        val map = try {
                            JsonUtils.fromJson(data, MutableMap::class.java)
                        } catch (e: Exception) {
                            if (ToolLog.enabled) e.printStackTrace()
                            null
                        }
                        map?.get("total") as String
                    } catch (e: Exception) {
                        if (ToolLog.enabled) e.printStackTrace()
                        "0"
                    }
                    // For {"total":"5"} the callback gets "5"; a total of "0" or the text "null"
                    // gives null.
                    val isValid = totalStr != "null" && totalStr.toInt() > 0
                    val validStr = if (isValid) totalStr else null
                    callback?.invoke(validStr)
                }
            })
        }
    }

    override fun setRefreshing(refreshing: Boolean) {}

    fun onRefresh() {}

    override fun showError(json: String?) {
        // Null or empty JSON, or JSON that fails to parse, leaves the title callback uninvoked.
        val bean = if (json != null && json.isNotEmpty()) {
            try {
                JsonUtils.gson.fromJson(json, ShowTitleBean::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) e.printStackTrace()
                null
            }
        } else null
        bean?.let { showTitleCallback?.invoke(it.show, it.navigationTitle) }
    }

    override fun openUrl(json: String?) {
        val content = if (json != null && json.isNotEmpty()) {
            try {
                JsonUtils.gson.fromJson(json, ShareContentBean::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) e.printStackTrace()
                null
            }
        } else null
    }

    override fun onProgress(progress: Int) {}

    override fun onLoginResult(success: Boolean, userId: String?) {}

    override fun setLoading(loading: Boolean) {}

    override fun setEmptyVisible(visible: Boolean) {}

    override fun setUserAgent(keyword: String) {
        val wrapper = webView
        val query = keyword ?: ""
        if (wrapper != null) {
            // Asks the page's drug.closeSearchAll method to close the search for the given
            // keyword.
            wrapper.callIfJsMethodExists("drug.closeSearchAll", CloseSearchAllAction(wrapper, query))
        }
    }

    override fun setCookie(anchor: String) {
        val wrapper = webView
        if (wrapper != null) {
            val cookie = anchor
            // Scrolls the page's catalogue to the given anchor, like refresh does with the
            // constructor anchor.
            wrapper.callIfJsMethodExists("drug.catalogueScrollTo", CatalogueScrollToAction(wrapper, cookie))
        }
    }

    override fun setOnClose(callback: () -> Unit) {
        scrollCountCallback = callback
    }

    /**
     * 已有 anchor 时，让 JS 侧滚动到对应的目录位置。
     */
    override fun refresh() {
        if (catalogueAnchor != null) {
            val wrapper = webView
            if (wrapper != null) {
                wrapper.callIfJsMethodExists("drug.catalogueScrollTo", CatalogueScrollToAction(wrapper, catalogueAnchor))
            }
        }
    }

    override fun reload() {
        webView?.reload()
    }

    override fun clear() {
        val wrapper = webView
        if (wrapper != null) {
            // The view is released before going back to the pool; the callbacks are then cleared
            // so later events reach no old listener.
            wrapper.release()
            WebViewPool.release(wrapper)
            contentCallback = null
            catalogueCallback = null
            showTitleCallback = null
            scrollCountCallback = null
        }
    }
}
