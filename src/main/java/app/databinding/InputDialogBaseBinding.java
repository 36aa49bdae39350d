/*
 * Base for the email input dialog binding. It keeps the mail field and the cancel, complete and
 * tip views, plus a MailDialog listener that the subclass sets through setListener and uses for
 * click handling.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listener2.MailDialog;
import cn.org.dalrifen.lib_ui.view.round.RoundEditText;

public abstract class InputDialogBaseBinding extends ViewDataBinding {
    public MailDialog.ClickListener listener;
    public final RoundEditText etMail;
    public final TextView tvCancel;
    public final TextView tvComplete;
    public final TextView tvTip;

    /**
     * tvContent, vLine and vLine1 are accepted but not stored, so only four views are reachable
     * from this type.
     */
    public InputDialogBaseBinding(Object c, View root, int localFieldCount
        , RoundEditText etMail, TextView tvCancel, TextView tvComplete, TextView tvContent
        , TextView tvTip, View vLine, View vLine1 ) {
        super(c, root, localFieldCount);
        this. etMail = etMail;
        this. tvCancel = tvCancel;
        this. tvComplete = tvComplete;
        this. tvTip = tvTip;
    }

    public abstract void setListener(MailDialog.ClickListener listener);

}
