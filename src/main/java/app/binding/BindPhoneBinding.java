/*
 * Abstract binding for the phone-binding screen: it holds the screen's views and two variables, a
 * click handler and a view model, for a subclass to wire into those views. The setters are
 * abstract so the subclass can record the change and schedule a rebind, while the getters here
 * just return the stored fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import bindphone.BindPhoneViewModel;

import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.module_login.module.bindphone.BindPhoneActivity;

public abstract class BindPhoneBinding extends ViewDataBinding {

    public final TwoSizeEditText etCode;
    public final TwoSizeEditText etPhone;
    public final ImageView ivBack;
    public final ImageView ivClearPhone;
    public final TextView tvGetCode;
    public final TextView tvLogin;
    public final TextView tvPrivacyPolicy;

    /**
     * Not final, unlike the view fields; it is null until a subclass's setClickProxy assigns it,
     * and getClickProxy returns it as stored.
     */
    public BindPhoneActivity.BindPhoneHandler mClickProxy;

    public final TextView tvToggle;
    public final TextView tvUserProtocol;

    /**
     * tvTitle, v1, v2 and v3 are taken but kept in no field.
     */
    public BindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, TwoSizeEditText etCode, TwoSizeEditText etPhone, ImageView ivBack, ImageView ivClearPhone, TextView tvToggle, TextView tvUserProtocol, TextView tvLogin, TextView tvGetCode, TextView tvPrivacyPolicy, TextView tvTitle, View v1, View v2, TextView v3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivClearPhone = ivClearPhone;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvToggle = tvToggle;
        this.tvUserProtocol = tvUserProtocol;
    }

    /**
     * Holds the last value given to setViewModel in a subclass; getViewModel returns it unchanged.
     */
    public BindPhoneViewModel mViewModel;

    public abstract void setClickProxy(BindPhoneActivity.BindPhoneHandler clickProxy);

    public abstract void setViewModel(BindPhoneViewModel viewModel);

    public BindPhoneActivity.BindPhoneHandler getClickProxy() {
        return mClickProxy;
    }

    public BindPhoneViewModel getViewModel() {
        return mViewModel;
    }
}
