/*
 * Concrete binding for the filter layout. The public constructor has mapBindings find the views
 * listed in VIEW_IDS, passes them to the parent's fields, tags the root with this binding and
 * marks it dirty. The layout declares no variables and observes no fields, so a rebind only clears
 * dirtyFlags.
 */
package home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_home.R;

public class FilterDialogBinding extends FilterBottomSheetBinding {
    /**
     * Maps each layout id to its slot in the array that mapBindings returns; slot 0 holds the root
     * layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.view1, 1);
        VIEW_IDS.put(R.id.rv_type, 2);
        VIEW_IDS.put(R.id.btn_reset, 3);
        VIEW_IDS.put(R.id.btn_confirm, 4);
    }

    public FilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the array size: the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS));
    }

    private FilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundTextView)bindings[4], (RoundTextView)bindings[3], (RecyclerView)bindings[2], (TextView)bindings[1]);
        RoundConstraintLayout rootLayout = (RoundConstraintLayout)bindings[0];
        rootLayout.setTag((Object)null);
        // Storing this binding under the dataBinding tag lets the library return this instance
        // when it looks up the same root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so a rebind only clears the flags, and hasPendingBindings
            // then reports false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
