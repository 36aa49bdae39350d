/*
 * Binds a HotSortBean to actionView by writing the bean's getCnName value as the view's text.
 * setData and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears the flags under the lock and writes the text whenever either of the two
 * low bits is set.
 */
package app.drug.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.drug.bean.HotSortBean;

public class HotSortItemBinding extends HotSortItemBaseBinding  {

    public HotSortItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot with no id table, so slot 0 holds the layout's root,
        // cast to RoundTextView.
        super(bindingComponent, root, 0
                , (RoundTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.actionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only flag 1 is set. The first executeBindings() writes actionView even without data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is assignment rather than OR, so a pending flag 0 is replaced. Flag 1 alone
            // still passes the 0x3 test, so the text is rewritten.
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
    public void setData(HotSortBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The flag is ORed in, so a full invalidation pending at the same time is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock. A setData that arrives during
            // binding therefore sets fresh bits for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataCnName = null;
        HotSortBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, dataCnName stays null and the view's text is set from null.
                if (data != null) {
                    dataCnName = data.getCnName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.actionView, dataCnName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
