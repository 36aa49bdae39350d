/*
 * Base binding for a layout with a title bar and a navigation text view. Both views are exposed as
 * non-null final fields that the subclass supplies through the constructor, and they are set only
 * after the data binding superclass has been built.
 */
package app.drug.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_drug.drug.view.DrugBreadNavigateTextView;

public abstract class DrugBreadBinding extends ViewDataBinding {
    @NonNull
    public final BaseTitleView titleBar;
    @NonNull
    public final DrugBreadNavigateTextView navigateText;

    public DrugBreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            FrameLayout layoutContain, BaseTitleView titleBar,
                            DrugBreadNavigateTextView navigateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.navigateText = navigateText;
    }
}
