package cn.org.dalrifen.module_h5.webview

import app.listener3.DispatchRunnable

/**
 * White-screen check of a [DSWebView], run on a background thread. The pixel count lives in
 * DispatchRunnable (kind 8): it posts ShowPageTask(webView, 5) back to the view when more than
 * 98% of the sampled pixels are white, otherwise BitmapPostTask(webView, 7).
 */
object BlankDetector {
    fun checkWebViewContent(webView: DSWebView) {
        DispatchRunnable(webView, 8).run()
    }
}
