/*
 * Binds the folder-name input dialog layout and exposes its edit text, cancel, complete and tip
 * views through the InputDialogPartBinding fields. It has no variables or listeners, so binding
 * only tracks a single dirty bit that invalidateAll sets and executeBindings clears. No click
 * handling is attached here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_common.R;
import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundEditText;

public class EditFolderDialogBinding extends InputDialogPartBinding  {

    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        // Ids map to slots 1 to 4; slot 0, the RoundConstraintLayout root, is taken from its
        // binding tag.
        viewIdIndexMap.put(R.id.tv_cancel, 1);
        viewIdIndexMap.put(R.id.tv_complete, 2);
        viewIdIndexMap.put(R.id.et_folder, 3);
        viewIdIndexMap.put(R.id.tv_tip, 4);
    }
    
    public long dirtyFlags = -1;

    public EditFolderDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
    }
    private EditFolderDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes etFolder, 1 tvCancel, 2 tvComplete and 4 tvTip, in the order the base
        // constructor expects.
        super(bindingComponent, root, 0, (RoundEditText) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4]
        );
        ((RoundConstraintLayout) bindings[0]).setTag(null);
        ((View) root).setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves dirtyFlags at 0x1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
