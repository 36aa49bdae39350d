/*
 * Binds a layout with a ConstraintLayout root, a title, content and progress frames and a progress
 * bar, none of which is driven by expressions. The constructor maps the four views by id into
 * slots 1 to 4, clears the root tag and marks the binding dirty. executeBindings() only resets the
 * flag, so a rebind does no work on the views.
 */
package module.h5.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_h5.R;

public class ProgressLayoutBindingImpl extends ProgressLayoutBinding  {

    public long mDirtyFlags = -1L;

    /**
     * Slots 1 to 4 follow the order of the superclass parameters, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btv_title, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.fl_progress, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    public ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BaseTitleView) bindings[1]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (ProgressBar) bindings[4]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll() until the next executeBindings() clears the flag.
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
