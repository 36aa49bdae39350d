/*
 * Wraps a layout whose root is itself a RecyclerView and binds no data. The one mapped slot is
 * both the root and the list field, so executeBindings only clears the dirty bits and the
 * constructor registers the binding on that same view.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding extends RecyclerBindingBase {

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs inside the super call because the base's list field is final and Java
        // allows no statement before super; element 0 is the root.
        super(bindingComponent, root, 0
            , (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.list.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 alone marks a pending pass; there is nothing else to bind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
