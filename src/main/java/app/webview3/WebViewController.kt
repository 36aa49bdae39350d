/*
 * Hosts a pooled DSWebView for a progress web page and a MineHostView, setting the view up in
 * createView and handing it back to the pool in clear. createView must run first: until then the
 * webView field is null, most calls do nothing and getWebView throws. Progress flows both ways:
 * setProgress pushes a value into the page's script, while onProgress forwards values to the
 * callback stored by setOnProgressChanged.
 */
package app.webview3

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.module_h5.webview.DSWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import app.bridge.UserTranslationAbstractAction
import app.bridge.callIfJsMethodExists
import app.h5.jsbridge.JsBridgeHelper
import app.mine.host.MineHostView
import app.util2.ToolLog
import app.webbridge.ModuleRegisterBridge
import app.webview.ProgressWebHost
import app.webview2.WebViewPool
import h5.web.H5Fragment2

class WebViewController : ProgressWebHost , MineHostView {

    private var webView: DSWebView? = null
    private var translationCallback: ((Int) -> Unit)? = null

    /**
     * Walks the ContextWrapper chain from the web view's context until a BaseActivity turns up;
     * returns null when there is no view or the chain ends without one.
     */
    override fun getHostActivity(): BaseActivity? {
        var context = webView?.context

        if (context is BaseActivity) {
            return context
        } else if (context is ContextWrapper) {
            // 逐层解包 ContextWrapper，直到找到 BaseActivity
            context = context.baseContext
            while (context !is BaseActivity && context is ContextWrapper) {
                context = context.baseContext
            }
            return context as? BaseActivity
        }
        return null
    }

    override fun createView(context: Context): View {
        val webView = WebViewPool.acquire(context)
        // Precondition: context must be a BaseActivity, or this cast throws.
        webView.setLifecycleOwner(context as BaseActivity)
        JsBridgeHelper.attach(webView)
        val basebridge = ModuleRegisterBridge(this)
        // Exposes the bridge to page scripts under the name base.
        webView.addJavascriptObject(basebridge, "base")
        webView.setBlankMonitorCallback(H5Fragment2.BlankMonitorCallback(webView))
        this.webView = webView
        return webView
    }

    override fun clear() {
        webView?.apply {
            // The progress callback is cleared only when a view exists, after the view is released
            // and returned to the pool.
            release()
            WebViewPool.release(this)
            translationCallback = null
        }
    }

    override fun setOnPageLoaded(callback: () -> Unit) {
        webView?.let {
            it.setPageReadyCallback {
                callback.invoke()
            }
        }
    }

    override fun getWebView(): DSWebView = webView!!

    override fun setProgress(value: Int) {
        webView?.let {
            ToolLog.logDebug("userTranslationAbstract = $value")
            it.callIfJsMethodExists(
                "guide.userTranslationAbstract",
                UserTranslationAbstractAction(it, value)
            )
        }
    }

    override fun setOnProgressChanged(callback: (Int) -> Unit) {
        this.translationCallback = callback
    }

    override fun loadUrl(url: String?) {
        webView?.apply {
            this.loadUrl(url)
            JSHookAop.loadUrl(this, url)
        }
    }

    override fun showMessage(message: String) {

    }

    override fun onProgress(progress: Int) {
        // Does nothing until setOnProgressChanged has stored a callback, and again after clear.
        translationCallback?.invoke(progress)
    }

    override fun onLoginResult(isSuccess: Boolean, message: String?) {

    }


    override fun setEmptyVisible(visible: Boolean) {
    }

    override fun showError(message: String?) {
    }

    override fun openUrl(url: String?) {
    }

    override fun onRefreshComplete() {
    }

    override fun setLoading(isLoading: Boolean) {
    }

    override fun setRefreshing(isRefreshing: Boolean) {
    }

    override fun onIdsLoaded(ids: ArrayList<Int>?) {
    }

    override fun refresh() {
    }

}
