/*
 * Forwards a dialog's dismissal to the optional onDismiss callback of the SubscribeDialog given at
 * construction; nothing happens when that callback is null.
 */
package app.listener2;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 回调
 */
public final class CallbackDismissListener implements DialogInterface.OnDismissListener {
    public final SubscribeDialog owner;

    public CallbackDismissListener(SubscribeDialog subscribeDialog) {
        this.owner = subscribeDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        SubscribeDialog subscribeDialog = this.owner;
        // The owner is null-checked on every dismissal, so a listener built with null fails here
        // rather than in the constructor.
        Intrinsics.checkNotNullParameter(subscribeDialog, "this$0");
        Function0<Unit> function0 = subscribeDialog.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
