/*
 * Binds an item layout with an edit-state icon, a title, a subtitle, a date and a divider to the
 * fields of SimpleItemBaseBinding. Its views are found by id into a six-slot array, and the root
 * LinearLayout in slot 0 is the only view whose tag is cleared. With no variables, the binding's
 * only state is a dirty flag that invalidateAll sets and executeBindings clears, so a rebind
 * changes no view.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_mine.R;

public class ItemEditStateBindingImpl extends SimpleItemBaseBinding {

    /**
     * Fills slots 1 to 5 by id; slot 0 is the root.
     */
    public static final SparseIntArray itemViewIndex;

    static {
        itemViewIndex = new SparseIntArray();
        itemViewIndex.put(R.id.ivEditState, 1);
        itemViewIndex.put(R.id.tv_title, 2);
        itemViewIndex.put(R.id.tv_subtitle, 3);
        itemViewIndex.put(R.id.v_line, 4);
        itemViewIndex.put(R.id.tv_date, 5);
    }

    public long dirtyFlags;

    public ItemEditStateBindingImpl(DataBindingComponent component, View root) {
        // 6 slots: the root plus the five mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, itemViewIndex));
    }

    private ItemEditStateBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the date is slot 5 and
        // the title is slot 2.
        super(component, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[4]);
        // The -1 is overwritten to 1 by invalidateAll at the end of this constructor.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets lookups from the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
