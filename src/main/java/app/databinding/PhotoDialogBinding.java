/*
 * Binding for a photo-choice dialog layout: a LinearLayout root holding an inner LinearLayout with
 * camera, photo and cancel text views. Construction maps the four ids into a five-slot array and
 * passes the views to PhotoDialogBindingBase. It then tags the root with this binding and marks it
 * dirty through invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;

public class PhotoDialogBinding extends PhotoDialogBindingBase {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_take_photo_dialog, 1);
        viewIds.put(R.id.tv_camera, 2);
        viewIds.put(R.id.tv_photo, 3);
        viewIds.put(R.id.tv_cancel, 4);
    }

    public long mDirtyFlags;

    public PhotoDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private PhotoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is layout, camera, cancel, photo, so slot 4 (cancel) is passed before
        // slot 3 (photo).
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        // Starts with all flag bits set until invalidateAll() sets them to 1.
        this.mDirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There are no expressions to evaluate. Resetting the flag to 0 makes hasPendingBindings()
     * return false until the next invalidateAll().
     */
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
        // The lock keeps this write consistent with the reads in hasPendingBindings() and the
        // clear in executeBindings(); requestRebind() runs outside it.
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
