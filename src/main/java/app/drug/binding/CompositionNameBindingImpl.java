/*
 * Shows the pure name of a CompositionNameBean in a single text view that is also the layout root.
 * setCompositionName stores the bean and marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings takes and clears the flags under the lock, then writes the text whenever either
 * bit was set.
 */
package app.drug.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CompositionNameBindingImpl extends CompositionNameBinding {

    private CompositionNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        tvCompositionName.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public CompositionNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id map, mapBindings returns a one-slot array whose index 0 is the root, which is
        // the text view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCompositionName(cn.org.dalrifen.module_drug.interaction.bean.CompositionNameBean CompositionName) {
        this.mCompositionName = CompositionName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the new value at once; the text itself changes
        // only when executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing under the lock means a setter called during this pass sets
            // fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pureName = null;
        cn.org.dalrifen.module_drug.interaction.bean.CompositionNameBean compositionName = mCompositionName;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves pureName null and setText receives null, so after
            // setCompositionName(null) the old name is cleared.
            if (compositionName != null) {

                pureName = compositionName.getPureName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCompositionName, pureName);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
