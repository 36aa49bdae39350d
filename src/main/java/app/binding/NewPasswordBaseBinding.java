/*
 * Abstract holder for the views and click handler of the set-new-password screen. A subclass maps
 * the views and passes them to the constructor, which keeps eight of them as final fields. The
 * subclass also implements setPresenter to store the handler and schedule a listener rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.module_login.module.newpassword.NewPasswordActivity;

public abstract class NewPasswordBaseBinding extends ViewDataBinding {

    /**
     * line1 and line2 are accepted but not stored; only eight views are exposed as fields.
     */
    public NewPasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                cn.org.dalrifen.lib_ui.view.TwoSizeEditText etConfirmPassword,
                                cn.org.dalrifen.lib_ui.view.TwoSizeEditText etPassword,
                                ImageView clearPasswordButton,
                                ImageView clearConfirmButton,
                                View line1,
                                View line2,
                                TextView submitButton,
                                TextView tipsText,
                                TextView titleText,
                                cn.org.dalrifen.lib_ui.view.BaseTitleView titleBar ) {
        // Argument order is fixed: subclasses pass the confirm field before the password field,
        // then the two clear buttons. The casts share types, so swapping two of them would swap
        // the fields with no error.
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.clearPasswordButton = clearPasswordButton;
        this.clearConfirmButton = clearConfirmButton;
        this.submitButton = submitButton;
        this.tipsText = tipsText;
        this.titleText = titleText;
        this.titleBar=titleBar;
    }

    /**
     * The subclass's setPresenter writes this field. It is public and not final, so reading it
     * returns the handler set last, or null before any has been set.
     */
    public NewPasswordActivity.ClickHandler presenter;
    public abstract void setPresenter(NewPasswordActivity.ClickHandler presenter);

    public final TwoSizeEditText etConfirmPassword;
    public final TwoSizeEditText etPassword;
    public final ImageView clearPasswordButton;
    public final ImageView clearConfirmButton;
    public final TextView submitButton;
    public final TextView tipsText;
    public final TextView titleText;
    public final cn.org.dalrifen.lib_ui.view.BaseTitleView titleBar;

}
