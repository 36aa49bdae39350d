/*
 * Binds one filter entry to a single TextView. setFilter stores the bean in mfilter, sets dirty
 * bit 0x1 and requests a rebind; executeBindings later copies the bean's name, selected background
 * and colour onto the view. Dirty bits are read and reset together under the instance lock, so a
 * change made during a bind stays set for the next pass. invalidateAll sets bit 0x2, which the 0x3
 * mask also catches, so a full refresh reapplies everything.
 */
package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AnalyticsTracker;
import app.databinding.BindingAdapters;
import app.databinding.TextFormatter;
import binding.TextViewBindings;

import cn.org.dalrifen.module_search.ui.FilterSearchBean;
import cn.org.dalrifen.module_search.R;

public class FilterItemBinding extends FilterSearchBindingBase {
    public final TextView nameView;

    public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table, so the only mapped view is the root, and nameView is that root
        // TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // receives the views mapped once from the layout
    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, where the library
        // looks it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringNameVMGetName = null;
        FilterSearchBean filter = mfilter;
        int colorString = 0;
        boolean filterIsSelect = false;
        boolean isSelectedFalse = false;

        // Entered for a new filter (0x1) or a full invalidate (0x2); with a null filter the name
        // stays null and both selection flags stay false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (filter != null) {
                    // read filter.isSelect()
                    filterIsSelect = filter.isSelect();
                    // read filter.name
                    javaLangStringNameVMGetName = filter.getName();
                    // read filter.isSelect()
                    isSelectedFalse = filter.isSelect();
                }
            // chooseColor picks one of the two resource colours by the selected state; both are
            // resolved against nameView on each pass.
            colorString = TextFormatter.chooseColor(isSelectedFalse, ViewDataBinding.getColorFromResource(nameView, R.color.color_003A6F), ViewDataBinding.getColorFromResource(nameView, R.color.color99));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.applyGradientBackground(this.nameView, AnalyticsTracker.isTrue(filterIsSelect));
            TextViewBindings.setTextIfChanged(this.nameView, javaLangStringNameVMGetName);
            this.nameView.setTextColor(colorString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing; 0x2 alone suffices because every bind step tests the 0x3
            // mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // filter is the layout's only variable, id 1 (the id setFilter notifies).
        if (variableId == 1) {
            setFilter((FilterSearchBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFilter(FilterSearchBean Filter) {
        this.mfilter = Filter;
        synchronized(this) {
            // The bean is stored before the lock is taken; only the flag update is synchronized.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
