/*
 * Binding for a subscribe dialog layout with a FrameLayout root, two text labels, and permit and
 * no-permit buttons. Its four mapped views go to RoundTextBaseBinding. The class itself only
 * handles the dirty flag, since the layout has no variables or observable fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;

public class SubscribeDialogBinding extends RoundTextBaseBinding {

    /**
     * The ids take slots 1 to 4 in the order they are put. The FrameLayout root sits in slot 0,
     * making five slots in all.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvSubscribe, 1);
        viewIds.put(R.id.tvSubscribeTip, 2);
        viewIds.put(R.id.tvPermit, 3);
        viewIds.put(R.id.tvNoPermit, 4);
    }

    public long mDirtyFlags;

    public SubscribeDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private SubscribeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run no-permit, permit, subscribe, tip, so the slots go 4, 3, 1, 2; only
        // slot 3 is cast to RoundTextView.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        // Starts with every flag bit set. invalidateAll() below then sets the flags to 1 and calls requestRebind().
        this.mDirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Once this tag is set, the library can look the binding up from the root view.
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
