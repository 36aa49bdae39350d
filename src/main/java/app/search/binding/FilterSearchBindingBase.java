/*
 * Base for filter-item bindings: keeps the current FilterSearchBean in mfilter and leaves
 * setFilter to subclasses, which store it there and schedule the rebind.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_search.ui.FilterSearchBean;

public abstract class FilterSearchBindingBase extends ViewDataBinding {

    public FilterSearchBean mfilter;

    public FilterSearchBindingBase(Object dataBindingComponent, View root, int localFieldCount) {
        super(dataBindingComponent, root, localFieldCount);
    }

    public abstract void setFilter(FilterSearchBean filter);
}
