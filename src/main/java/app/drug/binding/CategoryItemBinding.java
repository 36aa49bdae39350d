/*
 * Binds one category bean to a row with two text views, filled from the bean's name and enName,
 * plus an arrow image that is only looked up by id. setCategory stores the bean and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings copies both strings when either bit is set.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.org.dalrifen.module_drug.R;

public class CategoryItemBinding extends app.drug.binding.AbstractCategoryItemBinding  {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // The arrow has no bound expression, so it is found by id and placed in slot 3; slots 0 to
        // 2 come from layout tags, so the array needs four slots.
        sViewIds.put(R.id.iv_arrow, 3);
    }

    public CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }
    private CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 3 for the arrow, 2 for enNameView and 1 for nameView, with the root
        // ConstraintLayout in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags mapBindings used to locate the two bound text views.
        this.enNameView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // The first pass runs even before setCategory; because the bean is still null, it leaves
        // both texts blank.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so an invalidate rewrites both texts from
                // whatever bean is current.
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
    public void setCategory(cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x1 alone reruns the pass, so calling setCategory again with the same bean still
            // rewrites both texts.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter racing with this pass sets fresh bits
            // instead of having them wiped.
            mDirtyFlags = 0;
        }
        java.lang.String categoryName = null;
        cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean category = mCategory;
        java.lang.String categoryEnName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null category leaves both strings null, which clears both text views.
                if (category != null) {
                    // read category.name
                    categoryName = category.getName();
                    // read category.enName
                    categoryEnName = category.getEnName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together, because the layout keeps only one bit for the
            // category.
            TextViewBindingAdapter.setText(this.enNameView, categoryEnName);
            TextViewBindingAdapter.setText(this.nameView, categoryName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): invalidate all
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
