/*
 * Concrete binding for the crop layout. The public constructor maps the inflated views into an
 * array, and the private one casts the slots into the base-class fields, tags the root with this
 * binding and marks everything dirty. The layout has no variables, so the dirty flag only tracks
 * whether executeBindings() has run since the last invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;

public class CropDialogBinding extends CropBindingBase {

    /**
     * Maps each layout view id to its slot in the mapBindings array. Slot 0 is reserved for the
     * root layout, so the ids use slots 1 to 3.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_crop_image, 1);
        viewIds.put(R.id.tv_cancel, 2);
        viewIds.put(R.id.tv_confirm, 3);
    }

    public long mDirtyFlags;

    public CropDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 4 is the three mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private CropDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.isseiaoki.simplecropview.CropImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        // Starts with all flag bits set until invalidateAll() sets them to 1 and calls requestRebind().
        this.mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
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
