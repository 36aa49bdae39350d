package guide.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemImageBaseBinding;

/**
 * Binding for a layout whose root is a RecyclerView. It declares no variables, so g only clears
 * the pending flag.
 */
public class DepartmentListBinding extends ItemImageBaseBinding {
    public long dirtyFlags;

    public DepartmentListBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0, (RecyclerView) ViewDataBinding.t(dataBindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        ((RecyclerView) this.root).setTag(null);
        view.setTag(R$id.dataBinding, this);
        q();
    }

    @Override
    public void g() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean p() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
            // A single bit is used, meaning an initial bind is pending.
            this.dirtyFlags = 1L;
        }
        y();
    }

    /**
     * Nothing is observed, so no change can mark this binding dirty.
     */
    @Override
    public boolean u(int i, Object obj, int i2) {
        return false;
    }
}
