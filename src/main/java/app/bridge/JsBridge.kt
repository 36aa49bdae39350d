package app.bridge

import app.util2.ToolLog
import cn.org.dalrifen.module_h5.webview.dialog.DWebView
import cn.org.dalrifen.module_h5.webview.dialog.ResultCallback
import java.lang.ref.WeakReference

fun notifyError(webView: DWebView, message: String) {
    // Nothing is sent if the page does not define base.onError.
    webView.callIfJsMethodExists("base.onError") {
        webView.callHandler("base.onError", Array<Any?>(1) { message }, null)
    }
}

fun syncFontSizeZoom(webView: DWebView, size: String) {
    ToolLog.logDebug("syncFontSizeZoom = $size")
    webView.callIfJsMethodExists("view.syncFontSizeZoom") {
        webView.callHandler("view.syncFontSizeZoom", Array<Any?>(1) { size }, null)
    }
}

/**
 * Asks the page through _hasJavascriptMethod first. The web view holds the handler until the page
 * answers, and the handler holds the callback, so the callback is not collected before it runs.
 */
fun DWebView.callIfJsMethodExists(jsMethodName: String, callback: () -> Unit) {
    val callbackRef = WeakReference(callback)
    val callResult = WeakCallbackResult(callbackRef, jsMethodName, WeakReference(null))
    callHandler("_hasJavascriptMethod", arrayOf<Any>(jsMethodName), object : ResultCallback<Any?> by callResult {
        val heldCallback = callback
    })
}
