/*
 * Base for filter-item bindings: it holds the current FilterBean, and the subclass implements
 * setFilter to store the bean and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_common.repo.filter.FilterBean;

public abstract class FilterBaseBinding extends ViewDataBinding {
    public FilterBean filter;

    public FilterBaseBinding(Object c, View root, int fieldCount) {
        super(c, root, fieldCount);
    }

    public abstract void setFilter(FilterBean filter);
}
