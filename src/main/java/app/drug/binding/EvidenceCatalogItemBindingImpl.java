/*
 * Renders one catalog entry into a single TextView. setBean records the bean and marks it dirty,
 * and executeBindings later copies the bean's field name, selection background and selection
 * colour onto the view. Dirty bit 0x1 means the bean changed and 0x2 means a full refresh; either
 * bit triggers the same complete update.
 */
package app.drug.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.AnalyticsTracker;
import app.databinding.BindingAdapters;
import app.databinding.TextFormatter;
import binding.TextViewBindings;
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceCatalogBean;
import cn.org.dalrifen.module_drug.R;

public class EvidenceCatalogItemBindingImpl extends EvidenceCatalogItemBinding {

    @NonNull
    public final android.widget.TextView mboundView0;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public EvidenceCatalogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, because the only view used is the root TextView, held at slot 0
        // of a one-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                null, null));
    }
    private EvidenceCatalogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clearing the tag removes the layout's binding marker from the view once it has been
        // captured.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, kept apart from the bean bit that setBean sets. This
                // makes the first executeBindings write the view even when no bean has been set
                // yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBean(@Nullable EvidenceCatalogBean Bean) {
        this.mBean = Bean;
        // The flag is updated under the same lock that executeBindings uses to read and reset it,
        // so a bean set while bindings run is picked up on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean beanSelect = false;
        boolean beanIsSelect = false;
        java.lang.String beanFieldName = null;
        EvidenceCatalogBean eventBean = null;
       int beanIsSelectMBoundView0AndroidColorColor003AMBoundView0AndroidColorColor003A = 0;
        // Flags and bean are read and reset together in one lock, so each pass works on a
        // consistent snapshot even if setBean runs concurrently.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            eventBean = mBean;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean both select flags stay false and the name stays null, and the three
            // view calls below still run with those default values.
            if (eventBean != null) {
                beanSelect = eventBean.isSelect();
                beanIsSelect = eventBean.isSelect();
                beanFieldName = eventBean.getFieldName();
            }

            // The colour is chosen between color_003A6F and color22 by TextFormatter.chooseColor,
            // using the selection flag. Both colours are resolved through the bound TextView.
            beanIsSelectMBoundView0AndroidColorColor003AMBoundView0AndroidColorColor003A = TextFormatter.chooseColor(beanIsSelect, getColorFromResource(mboundView0, R.color.color_003A6F), getColorFromResource(mboundView0, R.color.color22));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.applyGradientBackground(this.mboundView0, AnalyticsTracker.isTrue(beanSelect));
            TextViewBindings.setTextIfChanged(this.mboundView0, beanFieldName);
            this.mboundView0.setTextColor(beanIsSelectMBoundView0AndroidColorColor003AMBoundView0AndroidColorColor003A);
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
