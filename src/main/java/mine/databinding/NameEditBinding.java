/*
 * Attaches an inflated name-editing layout with seven id'd views to NameEditBaseBinding. The
 * public constructor gathers the views with mapBindings() into an eight-slot array, and the
 * private one casts each slot in the superclass's parameter order. With no layout variables,
 * executeBindings() only clears the dirty flag that invalidateAll() set, and hasPendingBindings()
 * reports whether that has happened yet.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;

/**
 * Binding with no variables: onFieldChange() always returns false.
 */
public class NameEditBinding extends NameEditBaseBinding {

    /**
     * Slot 0 is the root ConstraintLayout and the ids take slots 1 to 7, so et_name at 4 is the
     * slot cast to TwoSizeEditText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title_bar, 1);
        sViewsWithIds.put(R.id.tv_complete, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.iv_del, 5);
        sViewsWithIds.put(R.id.v_line, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
    }
    public long mDirtyFlags = -1L;

    public NameEditBinding(final DataBindingComponent bindings, final View root) {
        // Size 8 is the root slot plus the seven ids.
        this(bindings, root, mapBindings(bindings, root, 8, null, sViewsWithIds));
    }
    private NameEditBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Slots are passed out of numeric order to match the superclass: 4, 5, 1, 2, 7, 3, 6.
        super(bindings, root, 0
            , (cn.org.dalrifen.lib_ui.view.TwoSizeEditText) bindingComponents[4]
            , (android.widget.ImageView) bindingComponents[5]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindingComponents[1]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindingComponents[2]
            , (android.widget.TextView) bindingComponents[7]
            , (android.widget.TextView) bindingComponents[3]
            , (android.view.View) bindingComponents[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]).setTag(null);
        // Makes this binding reachable from the root view through the dataBinding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass is just this reset.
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

    /**
     * Sets a nonzero flag so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
