/*
 * Binds the customer service layout, which has no variables. The constructor maps seven views,
 * hands six of them to the superclass and registers the binding on the root view. The only state
 * is dirtyFlags: invalidateAll sets it to 1, and executeBindings clears it without binding
 * anything. hasPendingBindings reports whether it is still set.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;

public class CustomerServiceBinding extends ProfileHeaderBinding {

    /**
     * Maps layout ids to slots 1 to 6 of the bindings array. Slot 0 is the root ConstraintLayout,
     * which needs no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. Field initializers run before the constructor body, so
     * invalidateAll() there then lowers the value to 1.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.tv_customer, 1);
        sViewsWithIds.put(R.id.tv_customer_tel, 2);
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.iv_tel, 4);
        sViewsWithIds.put(R.id.tv_job, 5);
        sViewsWithIds.put(R.id.tv_job_time, 6);
    }

    public CustomerServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 for the root and 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CustomerServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This sets dirtyFlags to 1. The flags stay set until executeBindings() clears them.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
          return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
