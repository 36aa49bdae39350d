/*
 * Binds an EvidenceUpdateViewModel to two text views: its sortKey ObservableField goes to dateView
 * and its keyword field goes to nameView. Setting the model (flag 0x4) or invalidating (flag 0x8)
 * refreshes both views. A change inside one observable field sets only its own flag (0x1 or 0x2)
 * through onFieldChange, so only that view is rewritten. executeBindings re-registers a field with
 * updateRegistration each time that field's flags are set, so a new model's fields replace the old
 * ones as the observed objects.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_drug.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import drug.evidence.EvidenceUpdateViewModel;

public class RefreshListBinding extends RefreshListBaseBinding  {

    /**
     * Views reached by id fill slots 3 to 6. Slot 0 is the root and slots 1 and 2 are the two
     * bound text views, so mapBindings is sized 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title_bar, 3);
        sViewsWithIds.put(R.id.layout_refresh, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.layout_date_data, 6);
    }

    public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the onFieldChange switch: slot 0 is data.sortKey and slot 1 is
        // data.keyword.
        super(bindingComponent, root, 2
              , (ConstraintLayout) bindings[6]
              , (SmartRefreshLayout) bindings[4]
              , (BaseTitleView) bindings[3]
              , (RecyclerView) bindings[5]
              , (TextView) bindings[1]
              , (TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both masks 0xd and 0xe, so a full invalidation re-reads both fields and
            // writes both views.
            mDirtyFlags = 0x8L;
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
    public void setData(EvidenceUpdateViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 is also in both masks, so a new model has its sortKey and keyword read again and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is data.sortKey and case 1 is data.keyword, matching updateRegistration(0, ...) and updateRegistration(1,
        // ...) in executeBindings(). Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataSearchKey((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataKeyword((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object change that an ObservableField reports when set. Any other id
     * is ignored and returns false, which triggers no rebind.
     */
    private boolean onChangeDataSearchKey(androidx.databinding.ObservableField<String> DataSortKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataKeyword(androidx.databinding.ObservableField<String> DataKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> dataSearchKey = null;
        String dataSearchKeyB = null;
        String dataKeywordB = null;
        EvidenceUpdateViewModel data = mData;
        androidx.databinding.ObservableField<String> dataKeyword = null;

        // 0xf covers all four flags, and the inner masks split the work. For example, a keyword
        // change alone leaves dirtyFlags at 0x2. Then 0x2 & 0xd is 0 and 0x2 & 0xe is 0x2, so only
        // the keyword block and nameView run.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    dataSearchKey = data.sortKey;
                }
                // updateRegistration runs even when data or sortKey is null, and then receives null for slot 0.
                updateRegistration(0, dataSearchKey);
                if (dataSearchKey != null) {
                    dataSearchKeyB = dataSearchKey.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (data != null) {
                    dataKeyword = data.keyword;
                }
                // This replaces whatever was registered in slot 1 before, even with null, just as
                // slot 0 does for sortKey.
                updateRegistration(1, dataKeyword);
                if (dataKeyword != null) {
                    dataKeywordB = dataKeyword.get();
                }
            }
        }
        // Each write uses the same mask as its read, so a view is set only when its string was
        // recomputed. Outside the mask the local stays null, and writing it would blank the view.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, dataKeywordB);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.dateView, dataSearchKeyB);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.sortKey
        flag 1 (0x2L): data.keyword
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
