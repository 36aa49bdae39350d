package app.h5.jsbridge

import app.mine.host.WebHost
import cn.org.dalrifen.bridge.base.BaseActivity
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Runs a JS bridge handler on the host activity's UI thread. The argument must be a JSONObject;
 * a failure in [callback] is reported to the page as an error of [methodName]. Nothing runs once
 * the host or its activity is gone.
 */
fun WeakReference<out WebHost>.invokeSafe(
    arg: Any,
    methodName: String,
    callback: (BaseActivity, JSONObject) -> Unit
) {
    val activity = get()?.getHostActivity() ?: return
    activity.runOnUiThread(JsInvokeTask(arg, callback, activity, methodName, this))
}

/**
 * Runs a JS bridge handler that reads no argument on the host activity's UI thread.
 */
fun WeakReference<out WebHost>.invokeSafe(
    arg: Any,
    methodName: String,
    callback: (BaseActivity) -> Unit
) {
    val activity = get()?.getHostActivity() ?: return
    activity.runOnUiThread(JsCallbackTask(callback, activity, this, methodName))
}

/**
 * Like [invokeSafe], but the argument may also be a String holding a JSON object.
 */
fun WeakReference<out WebHost>.invokeSafeParsed(
    arg: Any,
    methodName: String,
    callback: (BaseActivity, JSONObject) -> Unit
) {
    val activity = get()?.getHostActivity() ?: return
    activity.runOnUiThread(JsParsedInvokeTask(arg, callback, activity, methodName, this))
}
