/*
 * Binds a layout with a LinearLayout root and three text views, and no expressions. The
 * constructor maps the views by id, then invalidateAll() sets the single dirty bit.
 * executeBindings() only clears that bit, which makes hasPendingBindings() false until the next
 * invalidation.
 */
package module.h5.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_h5.R;

public class PhotoPickerBindingImpl extends PhotoPickerBinding  {

    public long mDirtyFlags = -1L;

    /**
     * Gives each view id its slot in the bindings array; slot 0 is left for the root, which is
     * found by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCamera, 1);
        sViewsWithIds.put(R.id.tvAlbum, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
    }

    public PhotoPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PhotoPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 is tvAlbum and slot 1 is tvCamera, as
        // the id table assigns them.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no change can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
