/*
 * Binds one filter chip. setFilter stores a FilterBean and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings then writes the filter's name, a selection-dependent text color and a
 * gradient background to the single text view. With a null filter the name is null and the
 * selection flag passed on is false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.TextViewBindings;
import cn.org.dalrifen.lib_common.R;
import cn.org.dalrifen.lib_common.repo.filter.FilterBean;

public class ItemFilterBinding extends FilterBaseBinding {

    public long dirtyFlags = -1;
    /**
     * The only view; it fills the layout's slot 0, so the whole item is this text view.
     */
    public final TextView nameView;

    public ItemFilterBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map: the tagged root text view fills slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemFilterBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = ((TextView) bindings[0]);
        this.nameView.setTag(null);
        ((View) root).setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, so the first pass binds even without a filter.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFilter(FilterBean filter) {
        this.filter = filter;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from being dropped.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean isSelect = false;
        java.lang.String nameViewAndroidStringNameFilter = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a setFilter call during this pass schedule a new one.
            this.dirtyFlags = 0;
        }
        FilterBean filter = this.filter;
        int nameViewColor = 0;

        // Both bits are handled alike: either a new filter or a full rebind re-applies text, color
        // and background.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean nameViewFilterIsSelect1 = false;

            if (filter != null) {
                // read filter.isSelect
                isSelect = filter.isSelect();
                // read filter.name
                nameViewAndroidStringNameFilter = filter.getName();
                // The same selection flag drives both the color choice and the background below.
                nameViewFilterIsSelect1 = filter.isSelect();
            }
            // selected items use color_003A6F, others color99
            int nameViewColorColorColor99Color66 = getColorFromResource(nameView, R.color.color99);
            // Both colors are resolved from resources through the view's context on every pass,
            // then chooseColor picks between them using the selection flag.
            nameViewColor = TextFormatter.chooseColor(nameViewFilterIsSelect1, getColorFromResource(nameView, R.color.color_003A6F), nameViewColorColorColor99Color66);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied even when the filter is null; in that case the flag passed is false and the
            // text is set to null.
            BindingAdapters.applyGradientBackground(this.nameView, AnalyticsTracker.isTrue(isSelect));
            TextViewBindings.setTextIfChanged(this.nameView, nameViewAndroidStringNameFilter);
            this.nameView.setTextColor(nameViewColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
