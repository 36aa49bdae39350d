/*
 * Forwards lifecycle events to an AutoRegisterNetListener. ON_RESUME calls register, ON_PAUSE
 * calls unregister and ON_DESTROY calls clean, each only when the logger is absent or approves
 * that method name. Every other event, and every call with onAny set, does nothing.
 */
package cn.org.dalrifen.lib_base.utils.network;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class AutoRegisterNetListener_LifecycleAdapter implements GeneratedAdapter {
    /**
     * The listener is fixed at construction and receives every forwarded call.
     */
    public final AutoRegisterNetListener listener;

    public AutoRegisterNetListener_LifecycleAdapter(AutoRegisterNetListener listener) {
        this.listener = listener;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // When onAny is true the call ends here, before any event is checked.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger the listener call always runs. Otherwise it runs only when logger.approveCall
            // returns true.
            if (!hasLogger || logger.approveCall("register", 1)) {
                listener.register();
            }
            return;
        }
        // Each branch returns after its check, so one call invokes at most one listener method.
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("unregister", 1)) {
                listener.unregister();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("clean", 1)) {
                listener.clean();
            }
            return;
        }
    }
}
