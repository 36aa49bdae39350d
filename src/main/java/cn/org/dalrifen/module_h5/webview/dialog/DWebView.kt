/*
 * Connects page script and native objects through three pieces of shared state. The namespace map
 * lets InnerJavascriptInterface route each page call by reflection, handlerMap keys reply
 * callbacks by call id, and callInfoList queues native-to-page calls between a page load and its
 * dsinit. loadUrl and reload open the queue, dsinit drains it in order, and returnValue consumes
 * callbacks; each of these touches the state under the view's own monitor, the same lock that
 * @Synchronized callHandler holds. Scripts and callbacks run through runOnMainThread and stop once
 * destroy clears alive, while setWebChromeClient only records the delegate that MyChromeClient
 * consults.
 */
package cn.org.dalrifen.module_h5.webview.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import app.util2.ToolLog
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import org.json.JSONArray
import org.json.JSONObject

/**
 * X5 WebView with a two-way JS bridge (DSBridge protocol).
 *
 * - JS -> native: the page calls `_dsbridge.call("namespace.method", "{\"data\":...}")`; the
 *   object registered under that namespace with [addJavascriptObject] answers through its
 *   `@JavascriptInterface` method taking one argument.
 * - native -> JS: [callHandler] runs `window._handleMessageFromNative(...)` in the page; the page
 *   replies through `_dsb.returnValue`, which reaches the [ResultCallback] given to the call.
 *   Calls made after a page starts loading wait until the page says `_dsb.dsinit`.
 * - alert/confirm dialogs of the page are shown natively by [MyChromeClient]; the chrome client set
 *   with setWebChromeClient receives every other callback.
 */
open class DWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    /** false once the view is destroyed: dialogs of the page are then left unanswered. */
    @JvmField
    var alive = true

    /**
     * Namespace to bridge object; a later registration under the same namespace replaces the
     * earlier one, so registering another object under "_dsb" would shut out the internal bridge.
     */
    private val javascriptNamespaceInterfaces = HashMap<String, Any>()
    /**
     * One callback per call id, added only when callHandler gets a non-null handler; replies to
     * calls without one find nothing and are dropped. Entries leave on a completed reply or on
     * destroy.
     */
    private val handlerMap = HashMap<Int, ResultCallback<Any?>>()
    /**
     * Pre-incremented inside the synchronized callHandler, so the first call gets id 1 and each
     * later call the next number.
     */
    private var callID = 0
    /** Calls waiting for the page's dsinit; null when the page is ready. */
    private var callInfoList: ArrayList<CallInfo>? = null
    /**
     * Main-looper handler that runOnMainThread posts to when called from another thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The chrome client set from outside; [MyChromeClient] passes its callbacks on. */
    internal var chromeDelegate: WebChromeClient? = null

    /**
     * Property initializers run before this block in declaration order, so the namespace map and
     * chromeDelegate already exist when it registers objects.
     */
    init {
        // Goes to super because the overridden setWebChromeClient only stores a delegate; calling
        // it here would never install MyChromeClient.
        super.setWebChromeClient(MyChromeClient(this))
        addInternalJavascriptObject()
        super.addJavascriptInterface(InnerJavascriptInterface(), BRIDGE_NAME)
    }

    /**
     * Entry point the page calls for every native method.
     */
    private inner class InnerJavascriptInterface {
        @JavascriptInterface
        fun call(methodName: String, argStr: String?): String {
            // The reply starts as code -1, and every early return sends it unchanged. For example,
            // "user.getName" with {"data":5} resolves namespace "user", method "getName" and
            // argument 5, and on success the reply becomes {"code":0,"data":...}.
            val ret = JSONObject()
            ret.put("code", -1)
            val (namespace, method) = parseNamespace(methodName.trim())
            val jsb = javascriptNamespaceInterfaces[namespace]
            if (jsb == null) {
                ToolLog.logErrorWithTag(LOG_TAG, "未注册的命名空间：$namespace ($methodName)")
                return ret.toString()
            }
            var arg: Any? = null
            try {
                // A null argStr counts as "{}", so the argument stays null, as it does when "data"
                // is missing. Text that is not a JSON object throws and ends the call with code
                // -1.
                val args = JSONObject(argStr ?: "{}")
                if (args.has("data")) {
                    arg = args.get("data")
                }
            } catch (e: Exception) {
                ToolLog.logErrorWithTag(LOG_TAG, "参数解析失败：$methodName $argStr")
                return ret.toString()
            }
            // The target must be public, take exactly one parameter declared as Any (Object), and
            // carry @JavascriptInterface. A method taking a String parameter is not found.
            val target = findMethod(jsb, method)
            if (target == null) {
                ToolLog.logErrorWithTag(LOG_TAG, "未找到方法：$methodName")
                return ret.toString()
            }
            try {
                // Lifts reflection access checks, so methods of non-public classes such as
                // InternalBridge can be invoked. If invoke throws, code stays -1 and no data is
                // added.
                target.isAccessible = true
                val retData = target.invoke(jsb, arg)
                ret.put("code", 0)
                // JSONObject.put with a null value removes the key, so a method returning nothing
                // (void, where invoke yields null) gives a reply with no "data" field.
                ret.put("data", retData)
            } catch (e: Exception) {
                ToolLog.logThrowable(e)
                ToolLog.logErrorWithTag(LOG_TAG, "方法执行出错：$methodName")
            }
            return ret.toString()
        }
    }

    /** Methods the page's bridge script itself calls, under the namespace "_dsb". */
    private fun addInternalJavascriptObject() {
        addJavascriptObject(InternalBridge(), "_dsb")
    }

    private inner class InternalBridge {
        @JavascriptInterface
        fun hasNativeMethod(args: Any?): Boolean {
            // The argument is the "data" value that the page sent; anything other than a JSON
            // object counts as no method.
            val jo = args as? JSONObject ?: return false
            val (namespace, method) = parseNamespace(jo.optString("name").trim())
            val type = jo.optString("type").trim()
            val jsb = javascriptNamespaceInterfaces[namespace] ?: return false
            // Only synchronous methods (one argument) exist on this side.
            return type != "asyn" && findMethod(jsb, method) != null
        }

        @JavascriptInterface
        fun dsinit(args: Any?) {
            // The argument is ignored; only the signal matters. It releases the calls queued since
            // the last load.
            dispatchStartupQueue()
        }

        @JavascriptInterface
        fun returnValue(args: Any?) {
            val jo = args as? JSONObject ?: return
            runOnMainThread {
                try {
                    val id = jo.getInt("id")
                    // A missing "complete" counts as true, so the callback is removed after one
                    // result. Replies with complete false keep it for further results under the
                    // same id.
                    val isCompleted = jo.optBoolean("complete", true)
                    val data = if (jo.has("data")) jo.get("data") else null
                    // Lookup and removal use the view's monitor, which callHandler also holds when
                    // it adds entries. The callback itself runs outside the lock.
                    val handler = synchronized(this@DWebView) { handlerMap[id] }
                    if (handler != null) {
                        // JSON null becomes Kotlin null, as does a reply without "data".
                        handler.onResult(if (data == JSONObject.NULL) null else data)
                        if (isCompleted) {
                            synchronized(this@DWebView) { handlerMap.remove(id) }
                        }
                    }
                } catch (e: Exception) {
                    ToolLog.logThrowable(e)
                }
            }
        }
    }

    /**
     * Yields null both when no such method exists and when it lacks the annotation, so callers
     * treat both cases alike.
     */
    private fun findMethod(jsb: Any, name: String) =
        try {
            jsb.javaClass.getMethod(name, Any::class.java)
                .takeIf { it.getAnnotation(JavascriptInterface::class.java) != null }
        } catch (e: NoSuchMethodException) {
            null
        }

    /** "a.b.c" -> ("a.b", "c"); a name without a dot is in the namespace "". */
    private fun parseNamespace(method: String): Pair<String, String> {
        val pos = method.lastIndexOf('.')
        return if (pos == -1) "" to method else method.substring(0, pos) to method.substring(pos + 1)
    }

    /**
     * Registers [obj] for the page under [namespace] ("" when null). Its `@JavascriptInterface`
     * methods taking one argument are callable as `namespace.method`.
     */
    fun addJavascriptObject(obj: Any?, namespace: String?) {
        // A null object is ignored and leaves any earlier registration in place. A null namespace
        // maps to "", where parseNamespace puts dotless names.
        if (obj != null) {
            javascriptNamespaceInterfaces[namespace ?: ""] = obj
        }
    }

    /**
     * Calls the page's handler [method] with [args]; its answer goes to [handler] on the main
     * thread. While a newly loaded page is not ready yet, the call waits for it.
     */
    @Synchronized
    fun callHandler(method: String, args: Array<out Any?>?, handler: ResultCallback<*>?) {
        val callInfo = CallInfo(method, ++callID, args)
        if (handler != null) {
            @Suppress("UNCHECKED_CAST")
            handlerMap[callInfo.callbackId] = handler as ResultCallback<Any?>
        }
        // callInfoList is null at construction, so calls before any load are sent at once. After a
        // non-javascript load or reload, calls queue in order until dsinit.
        val queue = callInfoList
        if (queue != null) {
            queue.add(callInfo)
        } else {
            dispatchJavascriptCall(callInfo)
        }
    }

    /**
     * Being synchronized, a concurrent callHandler either queues before the swap and is flushed
     * here, or sees null and sends directly. Nulling the list first turns repeated dsinit calls
     * into no-ops.
     */
    @Synchronized
    private fun dispatchStartupQueue() {
        val queue = callInfoList ?: return
        callInfoList = null
        queue.forEach { dispatchJavascriptCall(it) }
    }

    private fun dispatchJavascriptCall(info: CallInfo) {
        // For example, the first callHandler("add", arrayOf(1, 2), cb) runs
        // window._handleMessageFromNative({"method":"add","callbackId":1,"data":"[1,2]"}); data
        // travels as a string holding the JSON array.
        runScript("window._handleMessageFromNative($info)")
    }

    private fun runScript(script: String) {
        runOnMainThread {
            // alive is read when the posted action runs, so scripts queued before destroy are
            // dropped if they reach the main thread after it.
            if (alive) {
                super.evaluateJavascript(script, null)
            }
        }
    }

    override fun loadUrl(url: String?) {
        runOnMainThread {
            // A javascript: URL runs script in the current page and keeps the queue state. Any
            // other URL, including null, starts a new page, so calls wait for its dsinit; `this`
            // here is the view, the same monitor @Synchronized uses.
            if (url == null || !url.startsWith("javascript:")) {
                synchronized(this) { callInfoList = ArrayList() }
            }
            super.loadUrl(url)
        }
    }

    override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
        runOnMainThread {
            if (url == null || !url.startsWith("javascript:")) {
                synchronized(this) { callInfoList = ArrayList() }
            }
            super.loadUrl(url, additionalHttpHeaders)
        }
    }

    override fun reload() {
        runOnMainThread {
            // Reloading always loads the page anew, so the queue is reopened unconditionally.
            synchronized(this) { callInfoList = ArrayList() }
            super.reload()
        }
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        // super is not called, so MyChromeClient stays installed; null just removes the delegate.
        chromeDelegate = client
    }

    override fun destroy() {
        // Cleared first, so dialogs and posted scripts stop. After the block, callHandler finds no
        // queue and sends directly, but runScript then drops the script, and late replies find no
        // callback.
        alive = false
        synchronized(this) {
            handlerMap.clear()
            callInfoList = null
        }
        super.destroy()
    }

    private fun runOnMainThread(action: () -> Unit) {
        // On the main thread the action runs at once, keeping order with the caller; otherwise
        // posts run in FIFO order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }

    private class CallInfo(private val method: String, val callbackId: Int, args: Array<out Any?>?) {
        /**
         * Arguments are serialized when the call is made, so later changes to them do not reach
         * the page. Null args give "[]".
         */
        private val data: String = JSONArray((args ?: emptyArray()).toList()).toString()

        override fun toString(): String = JSONObject()
            .put("method", method)
            .put("callbackId", callbackId)
            .put("data", data)
            .toString()
    }

    /**
     * Shows the page's alert/confirm dialogs and hands every other callback to the chrome client
     * set from outside.
     */
    class MyChromeClient(@JvmField val webView: DWebView) : WebChromeClient() {

        /**
         * Read on every callback, so a client set later applies to the callbacks that follow.
         */
        private val delegate: WebChromeClient?
            get() = webView.chromeDelegate

        /**
         * The delegate gets the first chance; only when it returns true is the native dialog
         * skipped.
         */
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            if (delegate?.onJsAlert(view, url, message, result) == true) return true
            if (result == null) return false
            // Not cancelable, so back or an outside touch cannot close the dialog; it closes only
            // through the button and its listener.
            AlertDialog.Builder(webView.context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, JsAlertClickListener(this, result))
                .create()
                .show()
            return true
        }

        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            if (delegate?.onJsConfirm(view, url, message, result) == true) return true
            if (result == null) return false
            // One listener instance serves both buttons of the confirm dialog.
            val listener = JsConfirmClickListener(this, result)
            AlertDialog.Builder(webView.context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .create()
                .show()
            return true
        }

        /**
         * From here on, each callback goes to the delegate when one is set and falls back to the
         * default only when none is.
         */
        override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean =
            delegate?.onJsPrompt(view, url, message, defaultValue, result) ?: super.onJsPrompt(view, url, message, defaultValue, result)

        override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean =
            delegate?.onJsBeforeUnload(view, url, message, result) ?: super.onJsBeforeUnload(view, url, message, result)

        /**
         * The delegate's Unit result is non-null, so `?:` calls super only when no delegate is
         * set.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            delegate?.onProgressChanged(view, newProgress) ?: super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            delegate?.onReceivedTitle(view, title) ?: super.onReceivedTitle(view, title)
        }

        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            delegate?.onReceivedIcon(view, icon) ?: super.onReceivedIcon(view, icon)
        }

        override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
            delegate?.onShowCustomView(view, callback) ?: super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            delegate?.onHideCustomView() ?: super.onHideCustomView()
        }

        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean =
            delegate?.onCreateWindow(view, isDialog, isUserGesture, resultMsg) ?: super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)

        override fun onCloseWindow(window: WebView?) {
            delegate?.onCloseWindow(window) ?: super.onCloseWindow(window)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean =
            delegate?.onConsoleMessage(consoleMessage) ?: super.onConsoleMessage(consoleMessage)

        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback?) {
            delegate?.onGeolocationPermissionsShowPrompt(origin, callback) ?: super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onGeolocationPermissionsHidePrompt() {
            delegate?.onGeolocationPermissionsHidePrompt() ?: super.onGeolocationPermissionsHidePrompt()
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            delegate?.onPermissionRequest(request) ?: super.onPermissionRequest(request)
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest?) {
            delegate?.onPermissionRequestCanceled(request) ?: super.onPermissionRequestCanceled(request)
        }

        override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean =
            delegate?.onShowFileChooser(view, filePathCallback, fileChooserParams) ?: super.onShowFileChooser(view, filePathCallback, fileChooserParams)

        override fun openFileChooser(uploadFile: ValueCallback<Uri>?, acceptType: String?, captureType: String?) {
            delegate?.openFileChooser(uploadFile, acceptType, captureType) ?: super.openFileChooser(uploadFile, acceptType, captureType)
        }
    }

    companion object {
        /**
         * Global name under which the page script finds the injected interface (window._dsbridge).
         */
        private const val BRIDGE_NAME = "_dsbridge"
        private const val LOG_TAG = "dsBridge"
    }
}
