/*
 * Abstract binding for the find-password screen, holding four of its views and a click handler for
 * a subclass to attach to them. setClickProxy is abstract so the subclass can store the handler
 * and schedule a rebind, while getClickProxy returns what was stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_login.module.findpaswrod.FindPassWordActivity;

public abstract class FindPassWordBinding extends ViewDataBinding {

    public final RoundTextView btnNext;
    public final TwoSizeEditText etPhone;
    public final ImageView ivBack;
    public final ImageView ivClearPhone;

    /**
     * Null until a subclass's setClickProxy assigns it.
     */
    public FindPassWordActivity.ClickHandler mClickProxy;

    /**
     * ivMobile, layoutPhone, line and tvTitle are taken but kept in no field.
     */
    public FindPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount, TwoSizeEditText etPhone, ImageView ivBack, ImageView ivClearPhone, ImageView ivMobile, ConstraintLayout layoutPhone, View line, RoundTextView btnNext, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivClearPhone = ivClearPhone;
    }

    public abstract void setClickProxy(FindPassWordActivity.ClickHandler clickProxy);

    public FindPassWordActivity.ClickHandler getClickProxy() {
        return mClickProxy;
    }
}
