/*
 * Declares the views of a screen with a code input, a title bar, two round text views and a phone
 * text. The constructor receives eight views from an implementation and passes the component, root
 * and field count to ViewDataBinding. It keeps five of the views in final fields.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class PhoneCodeBinding extends ViewDataBinding {

    public final TwoSizeEditText etCode;
    public final BaseTitleView titleBar;
    public final RoundTextView tvDestroy;
    public final RoundTextView tvGetCode;
    public final TextView tvPhone;

    public PhoneCodeBinding(Object component,
                            View root,
                            int localFieldCount,
                            TwoSizeEditText etCode,
                            ImageView imgCode,
                            BaseTitleView titleBar,
                            RoundTextView tvDestroy,
                            RoundTextView tvGetCode,
                            TextView tvPhone,
                            TextView tvTip,
                            View vLine) {
        // The component, root and observable-field count go to ViewDataBinding before any view
        // field is assigned.
        super(component, root, localFieldCount);
        this.etCode = etCode;
        this.titleBar = titleBar;
        this.tvDestroy = tvDestroy;
        this.tvGetCode = tvGetCode;
        this.tvPhone = tvPhone;
    }
}
