/*
 * Handles a Boolean result by running one of two functions reached only through weak references:
 * the run function on true, otherwise it logs handlerName as an error under the "h5" tag and runs
 * the fallback function.
 */
package app.bridge;

import java.lang.ref.WeakReference;

import cn.org.dalrifen.module_h5.webview.dialog.ResultCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.util2.ToolLog;

/**
 * 弱引用式回调结果
 */
public final class WeakCallbackResult implements ResultCallback {
    public final WeakReference weakRun;
    public final String handlerName;
    public final WeakReference weakNo;

    @Override
    public final void onResult(Object result) {
        // A non-Boolean result throws ClassCastException; a null result is not equal to TRUE and
        // takes the else branch.
        Boolean bool = (Boolean) result;
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // A referent that has been garbage-collected yields null, so nothing runs.
            Function0 runFunctionW = (Function0) weakRun.get();
            if (runFunctionW != null) {
                runFunctionW.invoke();
            }
        } else {
            ToolLog.logErrorWithTag("h5", "未找到方法：" + handlerName);
            Function0 noFunctionW = (Function0) weakNo.get();
            if (noFunctionW != null) {
                noFunctionW.invoke();
            }
        }
    }

    public WeakCallbackResult(WeakReference weakRun, String handlerName, WeakReference weakNo) {
        this.weakRun = weakRun;
        this.handlerName = handlerName;
        this.weakNo = weakNo;
    }
}
