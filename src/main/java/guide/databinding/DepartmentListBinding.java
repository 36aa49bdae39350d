package guide.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemImageBaseBinding;

/**
 * Binding for a layout whose root is a RecyclerView. It declares no variables, so executeBindings only clears
 * the pending flag.
 */
public class DepartmentListBinding extends ItemImageBaseBinding {
    public long dirtyFlags;

    public DepartmentListBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0, (RecyclerView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        ((RecyclerView) this.root).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is used, meaning an initial bind is pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so no change can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
