/*
 * Holds a layout with three text views and no bound variables. The constructor collects the views
 * by id through mapBindings and hands them to the superclass, and executeBindings only clears the
 * pending mask, so this class writes nothing to the views.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_drug.R;

public class EvidenceInfoBinding extends TextPairBaseBinding  {

    /**
     * Maps the ids to slots 1 to 3, with slot 0 for the root layout. The superclass receives slots
     * 2, 3 and 1, in that order.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_agency, 2);
        viewIdMap.put(R.id.tv_date, 3);
    }

    public long dirtyFlags = -1L;
    public EvidenceInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    /**
     * Declares zero local fields because no observable is registered.
     */
    private EvidenceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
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
        // No fields are registered, so there is no change to react to.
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
