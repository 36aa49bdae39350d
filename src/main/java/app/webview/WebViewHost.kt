/*
 * Declares a WebView controller. Callers create the view and drive loading, cookies, user agent,
 * scripts and messages, and they register one callback block per event through the setOn methods.
 * Script evaluation and data requests return their results through lambdas instead of return
 * values.
 */
package app.webview

import android.content.Context
import android.view.View

// WebView 控制器接口：封装视图创建、页面加载及各类回调的注册。
interface WebViewHost {
    fun createView(context: Context): View
    fun loadUrl(url: String)
    fun reload()
    fun clear()
    fun setCookie(value: String)
    fun setUserAgent(value: String)
    fun evaluateScript(process: Boolean, result: (String) -> Unit)
    fun sendMessage(json: String?)
    fun openLink(url: String)
    fun requestData(keyword: String, callback: (String?) -> Unit)

    fun setOnResult(block: (Boolean, String) -> Unit)
    fun setOnClose(block: () -> Unit)
    fun setOnTitleChanged(block: (String) -> Unit)
    fun setOnPageLoaded(block: () -> Unit)
    fun setOnPageError(block: () -> Unit)
    fun setOnMessageReceived(block: (Any?) -> Unit)
    fun setOnUrlChanged(block: (String) -> Unit)
}
