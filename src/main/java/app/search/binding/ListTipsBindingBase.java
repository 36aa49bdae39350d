/*
 * Exposes the layout's RecyclerView and tips TextView as public final fields, set once after
 * ViewDataBinding receives the component, root and local field count.
 */
package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTipsBindingBase extends ViewDataBinding {

    public final RecyclerView list;
    public final TextView tipsView;

    public ListTipsBindingBase(Object dataBindingComponent, View root, int localFieldCount
        , RecyclerView list
        , TextView tipsView
        ) {
        super(dataBindingComponent, root, localFieldCount);
        this.list = list;
        this.tipsView = tipsView;
    }

}
