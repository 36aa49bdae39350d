/*
 * Holds a title-bar-plus-container layout with no bound variables. The constructor collects the
 * two views by id through mapBindings, passes them to the superclass and schedules a pass. That
 * pass only clears the pending mask, so the views are left for other code to fill.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_drug.R;

public class TitleContainerBinding extends TitleContainerBaseBinding  {

    /**
     * Maps the title bar to slot 1 and the container to slot 2; slot 0 is the root layout, three
     * slots in all.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_title_bar, 1);
        viewIdMap.put(R.id.layout_contain, 2);
    }

    /**
     * Every bit is set until the constructor's invalidateAll reduces the mask to 0x1.
     */
    public long dirtyFlags = -1L;
    public TitleContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private TitleContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Binds nothing; clearing the mask under the lock ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
                dirtyFlags = 0;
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
            // A single bit is enough, since the only pending work is clearing it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No local fields are registered (count 0), so there is no change to react to.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
