/*
 * Binds the editable card item layout, pulling seven child views out by id and handing them to
 * AbstractFlexBoxBinding. The binding carries no variables. invalidateAll sets one dirty bit,
 * hasPendingBindings reports it, and executeBindings only clears it, so nothing here writes to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_common.R;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public class EditableCardBinding extends AbstractFlexBoxBinding  {

    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        // Slots 1 to 7 come from these ids; slot 0 is the LinearLayout root, found by its binding
        // tag.
        viewIdIndexMap.put(R.id.ivEditState, 1);
        viewIdIndexMap.put(R.id.tv_title, 2);
        viewIdIndexMap.put(R.id.iv_cover, 3);
        viewIdIndexMap.put(R.id.v_line, 4);
        viewIdIndexMap.put(R.id.tv_date, 5);
        viewIdIndexMap.put(R.id.tv_num, 6);
        viewIdIndexMap.put(R.id.tv_type, 7);
    }
    
    public long dirtyFlags = -1;

    public EditableCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indexes 0 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndexMap));
    }
    private EditableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in as cover image, edit-state icon, date, number, title, type label,
        // then divider line. Slot indexes must follow the superclass parameter order, not the id
        // map's order.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (RoundTextView) bindings[7], (View) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        ((View) root).setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        // No views depend on variables, so a pass only resets the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
