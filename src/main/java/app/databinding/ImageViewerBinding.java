/*
 * Concrete binding for an image viewer layout with a ViewPager, a bottom view, and page and save
 * text views. Construction maps the four ids plus the root into a five-slot array and casts the
 * slots into ImageViewerBindingBase's constructor. It then clears the root layout's tag, records
 * this binding on the root and calls invalidateAll(). executeBindings() has nothing to bind and
 * only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;

public class ImageViewerBinding extends ImageViewerBindingBase {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.vpImg, 1);
        viewIds.put(R.id.v_bottom, 2);
        viewIds.put(R.id.tv_page, 3);
        viewIds.put(R.id.tv_save, 4);
    }

    public long mDirtyFlags;

    public ImageViewerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    /**
     * The base constructor expects page, save, bottom, pager in that order, so the slots are
     * passed as 3, 4, 2, 1 rather than in id order.
     */
    private ImageViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
                );
        // Starts with all flag bits set until invalidateAll() sets them to 1.
        this.mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    /**
     * Returns true from construction until executeBindings() runs, because invalidateAll() leaves
     * the flag at 1.
     */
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
