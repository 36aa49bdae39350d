/*
 * Abstract binding for the login screen that keeps the edit fields, icons, sub-layouts and text
 * views callers reach directly, plus a click handler. setClickProxy is left to a subclass;
 * getClickProxy returns mClickProxy, which stays null until something assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.module_login.module.login.LoginActivity;

public abstract class LoginBinding extends ViewDataBinding {

    public final TwoSizeEditText edCode;
    public final TwoSizeEditText edPassword;
    public final TwoSizeEditText edUserName;
    public final ImageView ivAgree;
    public final ImageView ivBack;
    public final ImageView ivClearCode;
    public final ImageView ivClearPassword;
    public final ImageView ivClearPhone;
    public final ImageView ivShowPassword;
    public final ConstraintLayout layoutPassword;
    public final ConstraintLayout layoutPhone;
    public final ConstraintLayout layoutCode;

    /**
     * Not final, unlike the view fields, so it can be replaced after construction; nothing in this
     * class assigns it.
     */
    public LoginActivity.ClickHandler mClickProxy;

    public final TextView tvAgreement;
    public final TextView tvForgotPassword;
    public final TextView tvGetCode;
    public final TextView tvLoginByCode;
    /**
     * Typed as a TextView, so only TextView methods are available on it without a cast.
     */
    public final TextView btnLogin;
    public final TextView tvSwitchType;
    public final TextView tvTitle;

    /**
     * Takes every view in the layout, but only the nineteen assigned below get fields. appIcon,
     * barrier, ivLogo, ivCodeIcon, ivPasswordIcon, ivPhoneIcon, ivHeader and v1 are dropped.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon, Barrier barrier, TwoSizeEditText edCode, TwoSizeEditText edPassword, TwoSizeEditText edUserName, ImageView ivAgree, ImageView ivLogo, ImageView ivBack, ImageView ivCodeIcon, ImageView ivClearCode, ImageView ivClearPassword, ImageView ivPasswordIcon, ImageView ivPhoneIcon, ImageView ivClearPhone, ImageView ivHeader, ImageView ivShowPassword, ConstraintLayout layoutPassword, ConstraintLayout layoutPhone, ConstraintLayout layoutCode, TextView tvAgreement, TextView tvForgotPassword, TextView tvGetCode, TextView tvLoginByCode, TextView btnLogin, TextView tvSwitchType, TextView tvTitle, View v1) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observer
        // slots with it.
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments bind by position, and the parameter order differs from the field declaration
        // order, so a caller must follow the parameter list exactly.
        this.edCode = edCode;
        this.edPassword = edPassword;
        this.edUserName = edUserName;
        this.ivAgree = ivAgree;
        this.ivBack = ivBack;
        this.ivClearCode = ivClearCode;
        this.ivClearPassword = ivClearPassword;
        this.ivClearPhone = ivClearPhone;
        this.ivShowPassword = ivShowPassword;
        this.layoutPassword = layoutPassword;
        this.layoutPhone = layoutPhone;
        this.layoutCode = layoutCode;
        this.tvAgreement = tvAgreement;
        this.tvForgotPassword = tvForgotPassword;
        this.tvGetCode = tvGetCode;
        this.tvLoginByCode = tvLoginByCode;
        this.btnLogin = btnLogin;
        this.tvSwitchType = tvSwitchType;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared without a body; the base class itself never writes mClickProxy.
     */
    public abstract void setClickProxy(LoginActivity.ClickHandler clickProxy);

    public LoginActivity.ClickHandler getClickProxy() {
        return mClickProxy;
    }
}
