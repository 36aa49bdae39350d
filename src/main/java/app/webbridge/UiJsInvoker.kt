package app.webbridge

import app.h5.jsbridge.JsCallbackTask
import app.h5.jsbridge.invokeSafe
import app.mine.host.WebHost
import cn.org.dalrifen.bridge.base.BaseActivity
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Runs a bridge handler that reads no argument on the page host's UI thread.
 */
fun invokeUiJs(pageRef: WeakReference<out WebHost>, methodName: String, callback: (BaseActivity) -> Unit) {
    val activity = pageRef.get()?.getHostActivity() ?: return
    activity.runOnUiThread(JsCallbackTask(callback, activity, pageRef, methodName))
}

/**
 * Runs a bridge handler with its JSONObject argument on the page host's UI thread.
 */
fun invokeUiJs(
    pageRef: WeakReference<out WebHost>,
    arg: Any,
    methodName: String,
    callback: (BaseActivity, JSONObject) -> Unit
) {
    pageRef.invokeSafe(arg, methodName, callback)
}
