/*
 * Binding for a record list item: a LinearLayout root with an edit-state icon, title, name,
 * divider line, date, tag and type views. The seven mapped views go through
 * AbstractFlexBoxBinding's seven-view constructor. After that the binding only manages its dirty
 * flag, because the layout declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;

public class ItemRecordBinding extends AbstractFlexBoxBinding {

    /**
     * Ids are numbered 1 to 7 in the order they are put, and slot 0 holds the root, so the array
     * built in the public constructor has 8 slots.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivEditState, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_name, 3);
        viewIds.put(R.id.v_line, 4);
        viewIds.put(R.id.tv_date, 5);
        viewIds.put(R.id.tv_tag, 6);
        viewIds.put(R.id.tv_type, 7);
    }

    public long mDirtyFlags;

    public ItemRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private ItemRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: slot 5 (date) comes second
        // and slot 2 (title) fifth.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[7]
                , (android.view.View) bindings[4]
                );
        // Starts with every flag bit set. invalidateAll() then sets the flags to 1 and calls requestRebind().
        this.mDirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Nothing is bound here; clearing the flag under the lock is what ends the pending state.
     */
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingVarableId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
