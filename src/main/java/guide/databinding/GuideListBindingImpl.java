/*
 * Binds a guide list layout that has no variables and observes no fields, so its binding pass only
 * clears the pending state. The ids in VIEWS_WITH_IDS pick the view for each slot of the array
 * that mapBindings fills. The constructor hands slots 1 to 3 to the parent as the title bar, list
 * and side bar.
 */
package guide.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class GuideListBindingImpl extends GuideListBinding2 {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.layout_title_bar, 1);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.rv_list, 2);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.sidebar, 3);
    }

    public GuideListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the root layout, and slots 1 to 3 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }
    private GuideListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (cn.org.dalrifen.lib_ui.view.SideBarView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings
                // clears it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
