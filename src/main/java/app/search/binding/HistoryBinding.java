/*
 * Holds the views of a layout whose ids name a tips text, a clear image, a flex container and a
 * group, and binds no data, so executeBindings only clears the dirty bits. Construction maps six
 * slots, passes the views to HistoryBindingBase, clears the root's tag, registers the binding on
 * the root and requests the first pass.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.MaxLineFlexboxLayout;
import cn.org.dalrifen.module_search.R;

public class HistoryBinding extends HistoryBindingBase {
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is kept for the root, so the
     * five ids take 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTips, 1);
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.ivClearHistory, 3);
        sViewsWithIds.put(R.id.flParent, 4);
        sViewsWithIds.put(R.id.group, 5);
    }

    public HistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // receives the views mapped once from the layout
    private HistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's order, not their own: the clear image from slot 3 comes
        // before the tips text in slot 1, and slot 2 goes last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (MaxLineFlexboxLayout) bindings[4]
            , (Group) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.clRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initializers ran before this body, so setting 0x1 here replaces the all-ones
        // starting value.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable ids are handled, so each one is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
