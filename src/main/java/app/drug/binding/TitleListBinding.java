/*
 * Exposes a title bar and a RecyclerView, both found by id, and binds no variables. Its single
 * dirty flag only tracks whether a pass is still pending.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import cn.org.dalrifen.module_drug.R;

public class TitleListBinding extends app.drug.binding.AbstractTitleListBinding  {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Slots 1 and 2 follow the root in slot 0; adding an id here also needs a larger slot
        // count in mapBindings and a matching cast in the constructor.
        sViewIds.put(R.id.layout_title_bar, 1);
        sViewIds.put(R.id.rv_list, 2);
    }

    public TitleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root plus the two id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }
    private TitleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues a pass, which does nothing but clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses.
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
            // No expressions to apply; clearing the flag makes hasPendingBindings return false.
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
