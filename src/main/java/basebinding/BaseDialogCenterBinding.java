/*
 * Backs a layout with no bound expressions: the constructor maps the single root slot, tags the
 * root as this binding's and marks itself dirty, and each rebind then only clears the flag, so the
 * dirty flag is the one piece of state that hasPendingBindings reads.
 */
package basebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding lib_base's DataBinderMapperImpl makes for base_dialog_center, the frame of a dialog
 * shown in the middle of the screen. Nothing in it is bound or looked up.
 */
public class BaseDialogCenterBinding extends ViewDataBinding {

    /**
     * Any nonzero value counts as pending; invalidateAll sets it to 1 and executeBindings sets it
     * back to 0.
     */
    public long dirtyFlags = -1L;

    public BaseDialogCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private BaseDialogCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // False for every field, since no observable is ever registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
