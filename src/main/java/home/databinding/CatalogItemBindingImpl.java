/*
 * Binds a catalog item layout to the shared ItemImageBaseBinding type from another package and
 * supplies its one mapped view, a RoundTextView. It keeps the same dirty-flag cycle with no
 * variables, so a binding pass does nothing beyond clearing the flag.
 */
package home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.ItemImageBaseBinding;

public class CatalogItemBindingImpl extends ItemImageBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvCatalog takes slot 1 because slot 0 holds the root ConstraintLayout, and mapBindings
        // gets a count of 2 to cover both.
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.tvCatalog, 1);
    }

    public CatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private CatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to RoundTextView and slot 0 to ConstraintLayout, so a view of another
        // class under those ids makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, and executeBindings() binds nothing.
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
