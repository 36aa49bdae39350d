/*
 * Binds the opinion-feedback page layout into the shared ListPageBaseBinding fields: a title bar,
 * two frame containers and a round text view. Views are found by id into a five-slot array whose
 * slot 0 is the ConstraintLayout root, the only view whose tag is cleared. With no variables,
 * executeBindings just resets the dirty flag that invalidateAll sets to 1.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_mine.R;

public class OpinionFeedbackBindingImpl extends ListPageBaseBinding {

    /**
     * Fills slots 1 to 4 by id; slot 0 is the root.
     */
    public static final SparseIntArray opinionViewIndex;

    static {
        opinionViewIndex = new SparseIntArray();
        opinionViewIndex.put(R.id.layout_title_bar, 1);
        opinionViewIndex.put(R.id.layout_contain, 2);
        opinionViewIndex.put(R.id.layout_opinion, 3);
        opinionViewIndex.put(R.id.tv_opinion, 4);
    }

    public long dirtyFlags;

    public OpinionFeedbackBindingImpl(DataBindingComponent component, View root) {
        // 5 slots: the root plus the four mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, opinionViewIndex));
    }

    private OpinionFeedbackBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The order follows the base constructor: the two FrameLayouts in slots 2 and 3 come
        // before the title bar in slot 1.
        super(component, root, 0,
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[3],
                (BaseTitleView) bindings[1],
                (RoundTextView) bindings[4]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and requests the first pass; hasPendingBindings stays true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings false; nothing else needs updating.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int index) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
