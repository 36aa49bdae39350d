/*
 * Binds a title-plus-container layout to TitleBarBinding by finding layoutTitleBar and flContain
 * under a ConstraintLayout root and passing them in the parent's argument order. No variables are
 * declared, so setVariable returns false for every id and the binding's only state is a single
 * dirty flag.
 */
package home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleContainerBindingImpl extends TitleBarBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // layoutTitleBar is slot 1 and flContain slot 2, but the parent takes the container first,
        // so the constructor reads bindings[2] before bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.layoutTitleBar, 1);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.flContain, 2);
    }

    public TitleContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TitleContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library fetch this binding from the root view by its dataBinding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, and nothing is bound from data, so executeBindings() merely clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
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
    public boolean onFieldChange(int fieldIndex, Object source, int propertyId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass only resets the dirty state, after which hasPendingBindings() returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
