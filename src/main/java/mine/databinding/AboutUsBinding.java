/*
 * Declares the typed views of the about-us screen and the click-handler variable that the subclass
 * attaches to them. The constructor receives the views an implementation has looked up and passes
 * the component, root and observable-field count to ViewDataBinding. It keeps nine of the views in
 * final fields.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_mine.about.AboutUsActivity;

public abstract class AboutUsBinding extends ViewDataBinding {

    public final ImageView ivLogo;
    public final BaseTitleView titleBar;
    public final TextView tvAboutApp;
    public final TextView tvMenuItem1;
    public final TextView tvMenuItem2;
    public final TextView tvCustomerService;
    public final TextView tvPrivacyPolicy;
    public final TextView tvUserProtocol;
    public final TextView tvWechatCopy;
    /**
     * Written by setAboutUs in the subclass, whose executeBindings reads it to decide which
     * handler the shared click listener forwards to.
     */
    public AboutUsActivity.AboutUsClickHandler aboutUs;

    public AboutUsBinding(Object component, View root, int localFieldCount,
                          ImageView ivLogo,
                          BaseTitleView titleBar,
                          TextView tvAboutApp,
                          TextView tvMenuItem1,
                          TextView tvMenuItem2,
                          TextView tvCustomerService,
                          TextView tvPrivacyPolicy,
                          TextView tvUserProtocol,
                          TextView tvWechatCopy,
                          View v_line,
                          View v_line1,
                          View v_line2,
                          View v_line3,
                          View v_line4,
                          View v_line5) {
        super(component, root, localFieldCount);
        this.ivLogo = ivLogo;
        this.titleBar = titleBar;
        this.tvAboutApp = tvAboutApp;
        this.tvMenuItem1 = tvMenuItem1;
        this.tvMenuItem2 = tvMenuItem2;
        this.tvCustomerService = tvCustomerService;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUserProtocol = tvUserProtocol;
        this.tvWechatCopy = tvWechatCopy;
    }

    /**
     * Implementations store the handler, set its dirty bit and request a rebind, so the listener
     * on each clickable view is refreshed on the next pass.
     */
    public abstract void setAboutUs(AboutUsActivity.AboutUsClickHandler handler);
}
