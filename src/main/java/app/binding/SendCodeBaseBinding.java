package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_login.module.code.SendCodeActivity;

/**
 * Exposes six code inputs as separate fields numbered 1 to 6, plus header, next button and retry
 * countdown views.
 */
public abstract class SendCodeBaseBinding extends ViewDataBinding {

    public SendCodeBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  EditText codeInput1, EditText codeInput2, EditText codeInput3,
                                  EditText codeInput4, EditText codeInput5, EditText codeInput6,
                                  ImageView ivBack, TextView tvPhoneTip, RoundTextView tvResend, TextView tvCountDown,
                                  View divider) {
        // Subclasses must pass views in parameter order: tvResend (kept as tvNext) comes before
        // tvCountDown (kept as tvRetry), unlike the field order below.
        super(bindingComponent, root, localFieldCount);
        this.et1 = codeInput1;
        this.et2 = codeInput2;
        this.et3 = codeInput3;
        this.et4 = codeInput4;
        this.et5 = codeInput5;
        this.et6 = codeInput6;

        this.ivBack = ivBack;
        this.tvPhone = tvPhoneTip;
        this.tvRetry = tvCountDown;
        this.tvNext = tvResend;
        this.divider = divider;
    }

    public abstract void setPresenter(SendCodeActivity.ClickHandler presenter);

    /**
     * Assigning this field directly records no change; setPresenter is the abstract entry point
     * for subclasses to react.
     */
    public SendCodeActivity.ClickHandler presenter;

    public final View divider;
    public final EditText et1;
    public final EditText et2;
    public final EditText et3;
    public final EditText et4;
    public final EditText et5;
    public final EditText et6;

    public final TextView tvPhone;
    public final RoundTextView tvNext;
    public final TextView tvRetry;
    public final ImageView ivBack;
}
