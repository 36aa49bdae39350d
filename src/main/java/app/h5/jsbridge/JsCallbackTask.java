/*
 * Runs a stored callback against an activity and, if the callback throws, reports the failure for
 * the named method to the web view of a weakly held host. A host that has been collected, or one
 * without a web view, gets no report.
 */
package app.h5.jsbridge;

import cn.org.dalrifen.bridge.base.BaseActivity;
import cn.org.dalrifen.module_h5.webview.DSWebView;

import java.lang.ref.WeakReference;

import app.bridge.JsBridgeKt;
import app.mine.host.WebHost;
import app.util2.ToolLog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class JsCallbackTask implements Runnable {
    public final Function1 callback;
    public final BaseActivity activity;
    public final WeakReference h5Ref;
    public final String methodName;

    @Override
    public final void run() {
        Function1 callback = this.callback;
        BaseActivity activity = this.activity;
        WeakReference h5Ref = this.h5Ref;
        String methodName = this.methodName;
        // These checks sit outside the try, so a null field is thrown out of run() instead of
        // being reported to the page.
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(activity, "$it");
        Intrinsics.checkNotNullParameter(h5Ref, "$h5");
        Intrinsics.checkNotNullParameter(methodName, "$methodName");
        try {
            callback.invoke(activity);
        } catch (Exception e) {
            if (ToolLog.enabled) {
                e.printStackTrace();
            }
            // get() returns null once the host has been garbage-collected, and the error is then
            // dropped without any report.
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

    public JsCallbackTask(Function1 callback, BaseActivity activity, WeakReference h5Ref, String methodName) {
        this.callback = callback;
        this.activity = activity;
        this.h5Ref = h5Ref;
        this.methodName = methodName;
    }
}
