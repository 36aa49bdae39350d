/*
 * Base binding for a layout with a title bar and a navigation text view. Both are handed in by the
 * subclass constructor and held in final fields, while the container FrameLayout argument is
 * accepted but not exposed.
 */
package app.drug.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleNavBinding extends ViewDataBinding {
    public final cn.org.dalrifen.lib_ui.view.BaseTitleView titleBar;
    public final cn.org.dalrifen.module_drug.drug.view.DrugBreadNavigateTextView navigateTextView;


    public AbstractTitleNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout layoutContain, cn.org.dalrifen.lib_ui.view.BaseTitleView titleBar, cn.org.dalrifen.module_drug.drug.view.DrugBreadNavigateTextView navigateTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.navigateTextView = navigateTextView;
    }

}
