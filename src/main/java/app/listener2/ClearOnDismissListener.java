/*
 * Stateless shared listener that, on any dialog dismissal, clears the static
 * PermissionDialogHelper.dialog reference so the dismissed dialog is no longer held there.
 */
package app.listener2;

import android.content.DialogInterface;

/**
 * 清除引用
 */
public final class ClearOnDismissListener implements DialogInterface.OnDismissListener {
    public static final ClearOnDismissListener INSTANCE = new ClearOnDismissListener();

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        PermissionDialogHelper.dialog = null;
    }
}
