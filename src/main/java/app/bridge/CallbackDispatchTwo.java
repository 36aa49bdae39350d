/*
 * Turns a Kotlin one-argument function into a ResultCallback; onResult hands the result, unchanged
 * and possibly null, to that function and discards its return value.
 */
package app.bridge;

import cn.org.dalrifen.module_h5.webview.dialog.ResultCallback;
import kotlin.jvm.functions.Function1;

/**
 * 把结果转交给回调
 */
public final class CallbackDispatchTwo implements ResultCallback {
    public final int type;
    public final Function1 handleCallback;

    public CallbackDispatchTwo(Function1 handleCallback, int type) {
        this.type = type;
        this.handleCallback = handleCallback;
    }

    @Override
    public final void onResult(Object result) {
        // Both branches invoke handleCallback with the same result, whatever type holds.
        switch (type) {
            case 0: {
                Function1 cb = this.handleCallback;
                cb.invoke(result);
                return;
            }
            default: {
                Function1 cb = this.handleCallback;
                cb.invoke(result);
                return;
            }
        }
    }
}
