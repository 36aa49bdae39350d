/*
 * Binding for a selectable item layout with a ConstraintLayout root, a select icon and a name
 * label. The two mapped views go to ItemNameBindingBase, which exposes tvName. The rest of the
 * class keeps the dirty flag in step with invalidateAll() and executeBindings(), since the layout
 * has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;

public class ItemSelectBinding extends ItemNameBindingBase {

    /**
     * The select icon takes slot 1 and the name slot 2. The root takes slot 0, giving an array
     * size of 3.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_select, 1);
        viewIds.put(R.id.tv_name, 2);
    }

    public long mDirtyFlags;

    public ItemSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private ItemSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        // Starts with every flag bit set. invalidateAll() sets the flags to 1 and calls requestRebind().
        this.mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under the library's dataBinding tag id ties the root view back to
        // this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Always false, since the field count passed up is 0.
     */
    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingVarableId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
