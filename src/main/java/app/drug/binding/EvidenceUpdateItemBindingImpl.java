/*
 * Binds one evidence update row. setBean stores the bean and flags it, and executeBindings copies
 * the name and category into their text views, making the category visible only when it is
 * non-null and non-empty. Bits 0x1 and 0x2 mark a bean change and a full refresh. Bits 0x4 and 0x8
 * exist only in the local copy during a pass and record whether the category was null or present.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.AnalyticsTracker;
import binding.TextViewBindings;
import cn.org.dalrifen.module_drug.R;
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean;

public class EvidenceUpdateItemBindingImpl extends EvidenceUpdateItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the arrow is found by id, at slot 3. The name and category text views at slots 1
        // and 2 are found through the binding tags that the layout places on views with
        // expressions.
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public EvidenceUpdateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }
    private EvidenceUpdateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clearing these tags, like the root's, removes the binding markers once the views are
        // captured.
        this.categoryText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass, so the first executeBindings writes both texts and the
                // category visibility even before a bean is set.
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
    public void setBean(@Nullable EvidenceUpdateBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String beanUspCategory = null;
        java.lang.String beanName = null;
        boolean beanUspCategoryNotNull = false;
        boolean beanUspCategoryNotEmpty = true;
        boolean categoryVisible = false;
        EvidenceUpdateBean eventBean = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // Flags and bean are snapshotted together under the lock that setBean also uses.
            eventBean = mBean;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (eventBean != null) {
                beanName = eventBean.getName();
                beanUspCategory = eventBean.getUspCategory();
            }
            // A null bean leaves the category null, so the pass takes the 0x4 branch.
            beanUspCategoryNotNull = beanUspCategory != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(beanUspCategoryNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // the length is only checked when the category is present
        if ((dirtyFlags & 0x8L) == 0 || (beanUspCategory != null ? beanUspCategory.length() : 0) <= 0) {
            // Two examples: a category of "" sets 0x8 but has length 0, so this branch runs and
            // categoryVisible ends false. A category of "Oral" has length 4, so the flag stays
            // true.
            beanUspCategoryNotEmpty = false;
        }

        if ((dirtyFlags & 0x3L) != 0 && beanUspCategoryNotNull) {
            // The flag is copied only for a non-null category. Otherwise categoryVisible keeps its
            // false default.
            categoryVisible = beanUspCategoryNotEmpty;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(this.categoryText, beanUspCategory);
            this.categoryText.setVisibility(AnalyticsTracker.toVisibility(categoryVisible));
            TextViewBindings.setTextIfChanged(this.nameText, beanName);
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
