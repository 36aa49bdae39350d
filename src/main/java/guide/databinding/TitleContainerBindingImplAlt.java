/*
 * Binds a layout of a root ConstraintLayout, a BaseTitleView and a content FrameLayout to
 * TitleContainerBinding, which keeps the title bar reference. Without data variables, mDirtyFlags
 * only records that a bind pass is due, and executeBindings just resets it.
 */
package guide.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

public class TitleContainerBindingImplAlt extends TitleContainerBinding  {

    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        // Both child views are found through their ids rather than binding tags: the title bar
        // goes to slot 1 and the container to slot 2.
        VIEW_ID_INDEX.put(cn.org.dalrifen.module_guide.R.id.layout_title_bar, 1);
        VIEW_ID_INDEX.put(cn.org.dalrifen.module_guide.R.id.layout_contain, 2);
    }

    public long mDirtyFlags = -1;

    public TitleContainerBindingImplAlt(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots, and the root ConstraintLayout sits at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_INDEX));
    }

    private TitleContainerBindingImplAlt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (BaseTitleView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view's dataBinding tag so it can be recovered from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values exist to write, so a pass only resets the flag that
            // hasPendingBindings checks.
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
            // Called from the constructor, so a new binding stays pending until executeBindings
            // first runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
