/*
 * Gives a row binding that only finds its name view. The id table puts tvName in slot 1, and the
 * private constructor stores that slot as the tvName field. Nothing is bound, so the dirty flag is
 * the only state. invalidateAll raises the flag and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_drug.R;

/**
 * Binding of drug_item_interaction_main, one composition name row of the interaction main list.
 * It has no variables; it only exposes the name view, found by its id.
 */
public class InteractionMainItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvName, 1);
    }

    @NonNull
    public final TextView tvName;

    /**
     * Starts nonzero, so a rebind is pending from construction until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public InteractionMainItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the name at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private InteractionMainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast relies on the view with id tvName being a TextView in the layout; any other
        // type throws ClassCastException here.
        this.tvName = (TextView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
