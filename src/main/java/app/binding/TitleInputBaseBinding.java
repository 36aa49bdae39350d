/*
 * Abstract base that stores the input field, clear button, title bar and confirm text of a
 * title-plus-input layout as final fields. Subclasses map the views and pass them in constructor
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleInputBaseBinding extends ViewDataBinding {

    // tv1 is passed in but not kept as a field
    public TitleInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.org.dalrifen.lib_ui.view.TwoSizeEditText passwordInput, ImageView clearButton
        ,cn.org.dalrifen.lib_ui.view.BaseTitleView titleBar,
        TextView tv1,TextView confirmText              ) {
        // Passing views in a different order would store them under the wrong names wherever the
        // types match, as with the two TextViews.
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.clearButton = clearButton;
        this.titleBar = titleBar;
        this.confirmText = confirmText;
    }

    public final cn.org.dalrifen.lib_ui.view.TwoSizeEditText passwordInput;
    public final ImageView clearButton;
    public final cn.org.dalrifen.lib_ui.view.BaseTitleView titleBar;
    public final TextView confirmText;
}
