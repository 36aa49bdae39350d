/*
 * Declares the typed views of the phone change screen together with a presenter variable. The
 * views are the phone and code inputs, a clear button, the get-code and confirm buttons, and the
 * agreement, user protocol and privacy policy text. A subclass supplies the views through the
 * constructor and implements setPresenter.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_mine.phone.ModifyMobileBindPhoneActivity;

public abstract class ModifyPhoneBinding2 extends ViewDataBinding {

    /**
     * Starts out null. ModifyPhoneBindingImpl copies it into its click handler, which reaches the
     * activity through it.
     */
    public ModifyMobileBindPhoneActivity.BindingListener presenter;
    public final TextView agreementView;
    public final TextView confirmButton;
    public final TwoSizeEditText codeInput;
    public final ImageView clearPhoneView;
    public final TextView privacyPolicyView;
    public final RoundTextView getCodeButton;
    public final TextView userProtocolView;
    public final TwoSizeEditText phoneInput;
    public final BaseTitleView titleBar;

    /**
     * Several parameters share the TextView type, so a subclass that passes them out of order
     * still compiles but binds the wrong views. titleView and the v-named views are not kept as
     * fields.
     */
    public ModifyPhoneBinding2(final Object bindingComponent, final View root, final int localFieldCount
        , final TwoSizeEditText codeInput
        , final TwoSizeEditText phoneInput
        , final ImageView clearPhoneView
        , final TextView agreementView
        , final TextView userProtocolView
        , final TextView confirmButton
        , final RoundTextView getCodeButton
        , final TextView privacyPolicyView
        , final TextView titleView
        , final BaseTitleView titleBar
        , final View v1
        , final View v2
        , final TextView v3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.agreementView = agreementView;
        this.confirmButton = confirmButton;
        this.codeInput = codeInput;
        this.clearPhoneView = clearPhoneView;
        this.privacyPolicyView = privacyPolicyView;
        this.getCodeButton = getCodeButton;
        this.userProtocolView = userProtocolView;
        this.phoneInput = phoneInput;
        this.titleBar = titleBar;
    }

    /**
     * Callers set the presenter through this setter without needing the concrete binding class.
     */
    public abstract void setPresenter(final ModifyMobileBindPhoneActivity.BindingListener Presenter);
}
