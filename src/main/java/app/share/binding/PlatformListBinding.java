/*
 * Base data-binding type for a platform list layout; it exposes the layout's RecyclerView to
 * callers while the generated subclass does the view lookup.
 */
package app.share.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * PlatformList Binding
 */
public abstract class PlatformListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public PlatformListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView tvTitle
    ) {
        // The count of observable local fields goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
