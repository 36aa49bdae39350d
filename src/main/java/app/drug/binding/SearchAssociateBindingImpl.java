/*
 * Finds each view of the search association layout by id, passes them in slot order to the base
 * constructor and registers itself on the root view. With no bound variables, its dirty flag only
 * marks a pending rebind, which executeBindings clears.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_drug.R;

public class SearchAssociateBindingImpl extends SearchAssociateBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 1 through 7. For example, R.id.rtvCancel goes to slot 5, passed
        // as cancelButton, and R.id.tvNoAssociate goes to slot 7, passed as noAssociateText.
        sViewsWithIds.put(R.id.iv_top_bg2, 1);

        sViewsWithIds.put(R.id.llSearchBar, 2);
        sViewsWithIds.put(R.id.ret1, 3);
        sViewsWithIds.put(R.id.ret2, 4);
        sViewsWithIds.put(R.id.rtvCancel, 5);
        sViewsWithIds.put(R.id.rvAssociate, 6);
        sViewsWithIds.put(R.id.tvNoAssociate, 7);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public SearchAssociateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at 0 plus the seven table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                null, sViewsWithIds));
    }
    private SearchAssociateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.org.dalrifen.lib_ui.view.round.RoundEditText) bindings[3]
            , (cn.org.dalrifen.lib_ui.view.round.RoundEditText) bindings[4]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registering the binding on the root lets the library retrieve it from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. It stays set, and hasPendingBindings returns true, until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
