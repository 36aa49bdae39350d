package app.drug.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.drug.bean.HotSortBean;

public class HotSortItemBinding extends HotSortItemBaseBinding  {

    /**
     * There is one slot, and actionView itself sits at index 0, so no id map is passed.
     */
    public HotSortItemBinding(androidx.databinding.f_2 bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (RoundTextView) ViewDataBinding.t(bindingComponent, root, 1, null, null)[0]
        );
        this.actionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only flag 1 is set. The first g() writes actionView even without data.
        q();
    }

    @Override
    public void q() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        y();
    }

    @Override
    public boolean p() {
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
            mDirtyFlags |= 0x1L;
        }
        e(1);
        y();
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void g() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataCnName = null;
        HotSortBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // Null data leaves the text null.
                    dataCnName = data.getCnName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the 0x3 mask matters here: flag 0 (data replaced) or flag 1 (initial pass).
            m0.b_2.e(this.actionView, dataCnName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
