/*
 * Concrete binding for the breadcrumb layout. It finds the title bar, navigation text and
 * container views by id, passes them to the base constructor and registers itself on the root
 * view. The layout binds no variables or expressions, so its dirty flag only records that a rebind
 * was requested, and executeBindings clears that flag again.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_drug.R;
import cn.org.dalrifen.module_drug.drug.view.DrugBreadNavigateTextView;

public class DrugBreadBindingImpl extends DrugBreadBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings builds. For example,
        // R.id.tv_navigate_bar goes to slot 2, which the constructor passes as navigateText. Slot
        // 0 belongs to the root, so the table starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title_bar, 1);

        sViewsWithIds.put(R.id.tv_navigate_bar, 2);
        sViewsWithIds.put(R.id.layout_contain, 3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public DrugBreadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings needs a size larger than every index in the table. Here that is 4: the root
        // at 0 plus the three table entries at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }
    private DrugBreadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (BaseTitleView) bindings[1]
            , (DrugBreadNavigateTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this object under the library's dataBinding tag key lets the library find this
        // binding again from the root view alone.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this layout uses. Any nonzero value makes
                // hasPendingBindings return true until executeBindings resets the flags to 0.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
