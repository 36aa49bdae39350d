package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_login.module.code.SendCodeActivity;

/**
 * Exposes six code inputs as separate fields numbered 1 to 6, plus header, resend and countdown
 * views.
 */
public abstract class SendCodeBaseBinding extends ViewDataBinding {

    public SendCodeBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  EditText codeInput1, EditText codeInput2, EditText codeInput3,
                                  EditText codeInput4, EditText codeInput5, EditText codeInput6,
                                  ImageView ivBack, TextView tvPhoneTip, RoundTextView tvResend, TextView tvCountDown,
                                  View divider) {
        // Subclasses must pass views in parameter order: tvResend comes before tvCountDown, unlike
        // the field order below.
        super(bindingComponent, root, localFieldCount);
        this.codeInput1 = codeInput1;
        this.codeInput2 = codeInput2;
        this.codeInput3 = codeInput3;
        this.codeInput4 = codeInput4;
        this.codeInput5 = codeInput5;
        this.codeInput6 = codeInput6;

        this.ivBack = ivBack;
        this.tvPhoneTip = tvPhoneTip;
        this.tvCountDown = tvCountDown;
        this.tvResend = tvResend;
        this.divider = divider;
    }

    public abstract void setPresenter(SendCodeActivity.ClickHandler presenter);

    /**
     * Assigning this field directly records no change; setPresenter is the abstract entry point
     * for subclasses to react.
     */
    public SendCodeActivity.ClickHandler presenter;

    public final View divider;
    public final EditText codeInput1;
    public final EditText codeInput2;
    public final EditText codeInput3;
    public final EditText codeInput4;
    public final EditText codeInput5;
    public final EditText codeInput6;

    public final TextView tvPhoneTip;
    public final RoundTextView tvResend;
    public final TextView tvCountDown;
    public final ImageView ivBack;
}
