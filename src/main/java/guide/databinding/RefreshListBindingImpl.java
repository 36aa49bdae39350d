/*
 * Binding for a refreshable list layout that has no data variables. The root SmartRefreshLayout
 * and the RecyclerView found by its id are handed to ItemImageBaseBinding. Its dirty flag only
 * tracks whether a bind pass is pending, and executeBindings just clears it because no view values
 * are bound.
 */
package guide.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemImageBaseBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBindingImpl extends ItemImageBaseBinding  {

    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        // The RecyclerView has no binding tag, so its id maps it to slot 1.
        VIEW_ID_INDEX.put(cn.org.dalrifen.module_guide.R.id.rv_list, 1);
    }

    public long mDirtyFlags = -1;

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root refresh layout at 0 and the list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_ID_INDEX));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        ((SmartRefreshLayout) this.root).setTag(null);
        // Registers this binding on the root view so it can be found from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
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
            // A single bit is enough because there are no variables to tell apart; a new binding
            // reports pending until its first executeBindings.
            mDirtyFlags = 1;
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
