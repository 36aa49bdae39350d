/*
 * Calls a two-argument callback with the activity and a JSONObject built from the argument. A
 * String is parsed first, a JSONObject is passed as is, and any other type is only logged with the
 * method name and the argument's text. Failures inside the try, parse errors included, are printed
 * when logging is on and reported through JsBridgeKt.notifyError on the weakly held host's web
 * view.
 */
package app.h5.jsbridge;

import cn.org.dalrifen.bridge.base.BaseActivity;
import cn.org.dalrifen.module_h5.webview.DSWebView;

import java.lang.ref.WeakReference;

import app.bridge.JsBridgeKt;
import app.mine.host.WebHost;
import app.util2.ToolLog;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsParsedInvokeTask implements Runnable {
    public final Object arg;
    public final Function2 callback;
    public final BaseActivity activity;
    public final String methodName;
    public final WeakReference h5Ref;

    @Override
    public final void run() {
        Object arg = this.arg;
        Function2 callback = this.callback;
        BaseActivity activity = this.activity;
        String methodName = this.methodName;
        WeakReference h5Ref = this.h5Ref;
        Intrinsics.checkNotNullParameter(arg, "$arg");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(activity, "$it");
        Intrinsics.checkNotNullParameter(methodName, "$methodName");
        Intrinsics.checkNotNullParameter(h5Ref, "$h5");
        try {
            // A malformed string such as abc makes the JSONObject constructor throw JSONException,
            // which the catch below turns into an error report for methodName; a string like
            // {"a":1} parses and reaches the callback.
            if (arg instanceof String) {
                callback.invoke(activity, new JSONObject((String) arg));
                return;
            }
            if (arg instanceof JSONObject) {
                callback.invoke(activity, arg);
                return;
            }
            ToolLog.logErrorWithTag("JsHelper", "js调用出错：[" + methodName + "] 参数类型错误[" + arg + "]");
        } catch (Exception e) {
            if (ToolLog.enabled) {
                e.printStackTrace();
            }
            WebHost webHost = (WebHost) h5Ref.get();
            if (webHost == null) {
                return;
            }
            DSWebView view = webHost.getWebView();
            if (view == null) {
                return;
            }
            JsBridgeKt.notifyError(view, methodName);
        }
    }

    public JsParsedInvokeTask(Object arg, Function2 callback, BaseActivity activity, String methodName, WeakReference h5Ref) {
        this.arg = arg;
        this.callback = callback;
        this.activity = activity;
        this.methodName = methodName;
        this.h5Ref = h5Ref;
    }
}
