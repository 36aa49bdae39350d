/*
 * Keeps the layout's RecyclerView in the public final list field, set once right after the
 * ViewDataBinding super call.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView list;

    public RecyclerBindingBase(Object dataBindingComponent, View root, int localFieldCount
        , RecyclerView list
        ) {
        super(dataBindingComponent, root, localFieldCount);
        this.list = list;
    }

}
