/*
 * Attaches an inflated layout with eight id'd views to EditTitleBinding and tracks only whether a
 * rebind is pending. The public constructor has mapBindings() gather the views into an array
 * indexed by the numbers in sViewsWithIds. The private constructor then casts each slot to the
 * type the matching superclass parameter asks for. The dirty flag is the only shared state, and
 * every method that touches it holds the binding's own lock.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;

/**
 * Binding for a layout with no variables: onFieldChange() always returns false, so no variable is ever
 * accepted.
 */
public class CodeInputBinding extends EditTitleBinding {

    /**
     * Slot numbers for mapBindings(). Slot 0 is taken by the root layout, so the eight ids use
     * slots 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutTitleBar, 1);
        sViewsWithIds.put(R.id.tvTips, 2);
        sViewsWithIds.put(R.id.tvTips2, 3);
        sViewsWithIds.put(R.id.imgCode, 4);
        sViewsWithIds.put(R.id.edCode, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.tv_get_code, 7);
        sViewsWithIds.put(R.id.tvNext, 8);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public CodeInputBinding(final DataBindingComponent bindings, final View root) {
        // Array size 9 covers the root slot plus the eight mapped ids.
        this(bindings, root, mapBindings(bindings, root, 9, null, sViewsWithIds));
    }
    private CodeInputBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Indices must match sViewsWithIds: edCode is put at 5, so slot 5 is the one cast to
        // TwoSizeEditText.
        super(bindings, root, 0
            , (cn.org.dalrifen.lib_ui.view.TwoSizeEditText) bindingComponents[5]
            , (android.widget.ImageView) bindingComponents[4]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindingComponents[1]
            , (android.view.View) bindingComponents[6]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindingComponents[7]
            , (android.widget.TextView) bindingComponents[8]
            , (android.widget.TextView) bindingComponents[2]
            , (android.widget.TextView) bindingComponents[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]).setTag(null);
        // Registers this binding on the root under the library's dataBinding tag key, so it can be
        // looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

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

    /**
     * Resets the flags to 0x1 before calling requestRebind(). hasPendingBindings() reports true until executeBindings() clears them.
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
