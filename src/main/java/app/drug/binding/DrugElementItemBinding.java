package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_drug.R;
import cn.org.dalrifen.module_drug.drug.bean.DrugElementBean;

/**
 * Item binding for one DrugElementBean. It has two dirty flags: flag 0 means the bean was
 * replaced, and flag 1 is the initial pass.
 */
public class DrugElementItemBinding extends DrugElementBinding  {

    /**
     * Maps R.id.iv_arrow to slot 3 of the four-slot bindings array. Slots 0 to 2 are not listed
     * here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }

    public DrugElementItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count. The private constructor reads indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DrugElementItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvDrugName.setTag(null);
        this.tvDrugDesc.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll() replaces that value
        // with 0x2 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is assignment, not OR, so a pending flag 0 is dropped. Flag 1 alone still
            // passes the 0x3 tests in executeBindings(), so both views are written.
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
    public void setDrugElement(DrugElementBean DrugElement) {
        // Null is accepted. executeBindings() then passes a null company name and a null bean.
        this.mDrugElement = DrugElement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every local field change reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a flag set during the view writes
            // below is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringDrugNameIsEmptyCnJavaLangStringDrugCompanyNameIsEmptyCn = null;
        DrugElementBean drugElement = this.mDrugElement;

        if ((dirtyFlags & 0x3L) != 0) {
            // tvDrugName receives the company name, and a null bean gives null text.
            javaLangStringDrugNameIsEmptyCnJavaLangStringDrugCompanyNameIsEmptyCn = ((drugElement != null) ? drugElement.getCompanyName() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDrugName, javaLangStringDrugNameIsEmptyCnJavaLangStringDrugCompanyNameIsEmptyCn);
            // tvDrugDesc is filled from the whole bean, which may be null.
            DrugElementBean.setNameText(this.tvDrugDesc, drugElement);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drugElement
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
