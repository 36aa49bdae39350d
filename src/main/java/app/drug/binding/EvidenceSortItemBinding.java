/*
 * Binds one EvidenceSortBean to a layout whose root is itself the name view, showing the value of
 * getCnName. setSortBean marks the bean dirty and requests a rebind. executeBindings then reads
 * getCnName and writes the result to nameView through TextViewBindings.setTextIfChanged.
 */
package app.drug.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_drug.evidence.bean.EvidenceSortBean;

public class EvidenceSortItemBinding extends EvidenceSortBaseBinding {

    // dirty flag
    public long dirtyFlags = -1;

    public EvidenceSortItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with one slot and no id table returns only the root, so the root view is the
        // RoundTextView passed in as nameView.
        super(bindingComponent, root, 0, (cn.org.dalrifen.lib_ui.view.round.RoundTextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.nameView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full bind; both it and the sortBean bit 0x1 pass the 0x3 tests in
            // executeBindings.
            dirtyFlags = 0x2L;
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
    public void setSortBean(@Nullable EvidenceSortBean SortBean) {
        this.mSortBean = SortBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EvidenceSortBean SortBean = this.mSortBean;
        String sortBeanCnName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves the name null, and that null is still passed to setTextIfChanged
            // instead of the update being skipped.
            if (SortBean != null) {
                sortBeanCnName = SortBean.getCnName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            binding.TextViewBindings.setTextIfChanged(this.nameView, sortBeanCnName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): sortBean
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
