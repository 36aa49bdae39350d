/*
 * Shows an H5 page in the platform's built-in WebView. attachWebFragment creates a SystemWebView,
 * fills the given layout with it and loads params.linkUrl. If that link is missing or is not an
 * HTTP URL, it shows a toast and closes the screen. When the page reports it is ready, the
 * progress overlay is hidden. onDestroy detaches the view's callbacks and clients and destroys the
 * view before the superclass teardown runs.
 */
package cn.org.dalrifen.module_h5.system

import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.FrameLayout
import cn.org.dalrifen.module_h5.H5MainActivity
import cn.org.dalrifen.module_h5.R
import cn.org.dalrifen.module_h5.webview.SystemWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import app.util2.ToolLog
import app.util3.ResourceUtils
import app.util.CommonUtils
import app.util.views.gone

class H5SystemActivity : H5MainActivity() {

    private var mWebView: SystemWebView? = null

    override fun attachWebFragment(layout: FrameLayout) {
        mWebView = SystemWebView(this).also {
            layout.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }

        // The view is already added to the layout before this check, so on the early return it
        // stays attached while finish() closes the activity.
        val linkUrl = params?.linkUrl
        if (linkUrl == null || !CommonUtils.isHttpUrl(linkUrl)) {
            ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters)
            finish()
            return
        }

        mWebView?.let {
            it.loadUrl(linkUrl)
            // The analytics JS hook gets the same view and URL right after the real load.
            JSHookAop.loadUrl(it, linkUrl)
        }
        mWebView?.pageReadyCallback = {
            binding.flProgress.gone()
        }
    }

    override fun onDestroy() {
        mWebView?.let { wv ->
            try {
                wv.pageReadyCallback = null
                wv.fileChooserListener = null
                // A fresh default client replaces the page client before teardown, so page
                // callbacks still pending after this point do not reach it.
                wv.webViewClient = WebViewClient()
                wv.webChromeClient = null
                if (wv.parent != null) {
                    (wv.parent as ViewGroup).removeView(wv)
                }
                wv.stopLoading()
                wv.settings.javaScriptEnabled = false
                wv.removeAllViews()
                wv.destroy()
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
            }
        }
        // The superclass runs only after the WebView has been destroyed.
        super.onDestroy()
    }
}
