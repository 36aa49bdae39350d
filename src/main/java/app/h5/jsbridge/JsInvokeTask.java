/*
 * Calls a two-argument callback with the activity and an argument, but only when that argument is
 * already a JSONObject. Any other argument type is only logged under the JsHelper tag with the
 * method name, and the page is not notified. An exception from the callback is printed when
 * ToolLog.enabled is set. It is then reported through JsBridgeKt.notifyError on the web view of
 * the weakly held host, if both the host and the view still exist.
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

public final class JsInvokeTask implements Runnable {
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
        // A null field fails these checks before the try, so it is thrown out of run() rather than
        // reported to the page.
        Intrinsics.checkNotNullParameter(arg, "$arg");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(activity, "$it");
        Intrinsics.checkNotNullParameter(methodName, "$methodName");
        Intrinsics.checkNotNullParameter(h5Ref, "$h5");
        try {
            // A JSON string is not parsed here; a String arg falls through to the log line below
            // like any other non-JSONObject value.
            if (arg instanceof JSONObject) {
                callback.invoke(activity, arg);
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("js调用出错：[");
            sb.append(methodName);
            sb.append("] ");
            sb.append("参数不是JSONObject");
            ToolLog.logErrorWithTag("JsHelper", sb.toString());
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

    public JsInvokeTask(Object arg, Function2 callback, BaseActivity activity, String methodName, WeakReference h5Ref) {
        this.arg = arg;
        this.callback = callback;
        this.activity = activity;
        this.methodName = methodName;
        this.h5Ref = h5Ref;
    }
}
