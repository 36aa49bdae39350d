package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.module_login.module.login.LoginActivity;

/**
 * Holds the login screen views that other code reaches directly: the three inputs, their clear
 * buttons, the password toggle, the agreement icon and the text links.
 */
public abstract class LoginBinding extends ViewDataBinding {

    public final TwoSizeEditText etCode;
    public final TwoSizeEditText etPassword;
    public final TwoSizeEditText etPhone;
    public final ImageView ivAgree;
    public final ImageView ivBack;
    public final ImageView ivClearCode;
    public final ImageView ivClearPassword;
    public final ImageView ivClearPhone;
    public final ImageView ivShowPassword;
    public final ConstraintLayout layoutPassword;
    public final ConstraintLayout layoutPhone;

    /**
     * Unlike the view fields, this is not final; set it through setClickProxy.
     */
    public LoginActivity.ClickHandler mClickProxy;

    public final TextView tvForgotPassword;
    public final TextView tvGetCode;
    public final TextView tvLoginByCode;
    public final TextView tvRegister;
    public final TextView tvSwitchType;
    public final TextView tvTitle;

    /**
     * Takes every view in the layout, but only the seventeen assigned below get fields. appIcon,
     * barrier, ivLogo, ivCodeIcon, ivPasswordIcon, ivPhoneIcon, ivHeader, layoutCode, tvAgreement
     * and v1 are dropped.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon, Barrier barrier, TwoSizeEditText etCode, TwoSizeEditText etPassword, TwoSizeEditText etPhone, ImageView ivAgree, ImageView ivLogo, ImageView ivBack, ImageView ivCodeIcon, ImageView ivClearCode, ImageView ivClearPassword, ImageView ivPasswordIcon, ImageView ivPhoneIcon, ImageView ivClearPhone, ImageView ivHeader, ImageView ivShowPassword, ConstraintLayout layoutPassword, ConstraintLayout layoutPhone, ConstraintLayout layoutCode, TextView tvAgreement, TextView tvForgotPassword, TextView tvGetCode, TextView tvLoginByCode, TextView tvRegister, TextView tvSwitchType, TextView tvTitle, View v1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivAgree = ivAgree;
        this.ivBack = ivBack;
        this.ivClearCode = ivClearCode;
        this.ivClearPassword = ivClearPassword;
        this.ivClearPhone = ivClearPhone;
        this.ivShowPassword = ivShowPassword;
        this.layoutPassword = layoutPassword;
        this.layoutPhone = layoutPhone;
        this.tvForgotPassword = tvForgotPassword;
        this.tvGetCode = tvGetCode;
        this.tvLoginByCode = tvLoginByCode;
        this.tvRegister = tvRegister;
        this.tvSwitchType = tvSwitchType;
        this.tvTitle = tvTitle;
    }

    /**
     * How the handler is stored and rebound is left to subclasses.
     */
    public abstract void setClickProxy(LoginActivity.ClickHandler clickProxy);
}
