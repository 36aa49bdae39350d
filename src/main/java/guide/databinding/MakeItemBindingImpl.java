/*
 * Shows a MakeBean's name in a single TextView. setMake and invalidateAll record dirty bits and
 * request a rebind; executeBindings later copies and clears the bits and writes the name when bit
 * 0x1 or 0x2 was set.
 */
package guide.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import binding.TextViewBindings;

import cn.org.dalrifen.module_guide.db.MakeBean;

public class MakeItemBindingImpl extends MakeItemBinding  {

    public long mDirtyFlags = -1;

    /**
     * The only mapped view in this layout, taken from slot 0 of the bindings array.
     */
    public final TextView nameView;

    public MakeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private MakeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setMake(MakeBean make) {
        this.make = make;
        synchronized(this) {
            // ORing bit 0x1 keeps a pending 0x2 bit; requestRebind defers the write to
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a concurrent setMake from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String madeName = null;
        MakeBean makeMake = this.make;
        // A null bean leaves the name null, and that null is still passed to setTextIfChanged
        // below.
        if ((dirtyFlags & 0x3L) != 0 && makeMake != null) {
            madeName = makeMake.getName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameView, madeName);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 rather than ORing drops a pending 0x1, which is harmless because
            // either bit causes the same full bind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
