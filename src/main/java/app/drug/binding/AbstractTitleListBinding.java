/*
 * Base binding for a layout with a title bar above a RecyclerView. The concrete subclass looks
 * both views up and passes them in, and the final fields keep them fixed for the binding's
 * lifetime.
 */
package app.drug.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleListBinding extends ViewDataBinding {
    public final cn.org.dalrifen.lib_ui.view.BaseTitleView titleBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public AbstractTitleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.org.dalrifen.lib_ui.view.BaseTitleView titleBar, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

}
