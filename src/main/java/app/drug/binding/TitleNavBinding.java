/*
 * Exposes a title bar and a navigation text view found by id, and passes a container FrameLayout
 * to the base class. No variables are bound, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import cn.org.dalrifen.module_drug.R;

public class TitleNavBinding extends app.drug.binding.AbstractTitleNavBinding  {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Three id lookups fill slots 1 to 3, and the constructor casts them in the order
        // container, title bar, navigation view, matching the base constructor's parameters.
        sViewIds.put(R.id.layout_title_bar, 1);
        sViewIds.put(R.id.tv_navigate_bar, 2);
        sViewIds.put(R.id.layout_contain, 3);
    }

    public TitleNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root in slot 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }
    private TitleNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class keeps titleBar and navigateTextView as final fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[1]
            , (cn.org.dalrifen.module_drug.drug.view.DrugBreadNavigateTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass; with nothing bound, it only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, serving as the invalidate-all bit.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass and makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
