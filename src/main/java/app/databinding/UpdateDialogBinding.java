/*
 * Binding for an update dialog with a ConstraintLayout root, a background image, a rounded content
 * layout, a title, a version label, a list, an update button and a close icon. The seven mapped
 * views go to ListDialogBindingBase in its parameter order. The class then only tracks pending
 * rebinds, since the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;

public class UpdateDialogBinding extends ListDialogBindingBase {

    /**
     * Slots follow the order the ids are put, 1 to 7, with the root in slot 0, so mapBindings is
     * asked for 8.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_bg, 1);
        viewIds.put(R.id.layout_content, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.tv_version, 4);
        viewIds.put(R.id.rv_list, 5);
        viewIds.put(R.id.tv_update, 6);
        viewIds.put(R.id.iv_close, 7);
    }

    public long mDirtyFlags;

    public UpdateDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private UpdateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes background, close, content, list, title, update, version, so the slots go
        // 1, 7, 2, 5, 3, 6, 4.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                );
        // Starts with every flag bit set. invalidateAll() then sets the flags to 1.
        this.mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingVarableId) {
        return false;
    }


    /**
     * False tells the caller that this binding did not handle the id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
