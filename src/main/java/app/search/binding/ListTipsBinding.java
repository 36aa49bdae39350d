/*
 * Holds a tips TextView and a RecyclerView from one layout and binds no data, so executeBindings
 * only clears the dirty bits. The constructor maps three slots, passes the list and tips text to
 * ListTipsBindingBase, clears the root ConstraintLayout's tag, registers the binding on the root
 * and invalidates to request the first pass.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.module_search.R;


public class ListTipsBinding extends ListTipsBindingBase {
    /**
     * tvTips takes slot 1 and rvWatchRecord slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTips, 1);
        sViewsWithIds.put(R.id.rvWatchRecord, 2);
    }

    public ListTipsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // receives the views mapped once from the layout
    private ListTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list from slot 2 is passed before the tips text from slot 1, matching the base's
        // parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x1 and requests a rebind once all fields are in place.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable ids are handled, so each one is rejected.
     */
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
