/*
 * Binding for a text-size dialog with a RoundConstraintLayout root, three size labels, two letter
 * labels, three marker views and a SeekBar. The nine mapped views are passed to
 * FontSizeBindingBase, which keeps only the SeekBar. After that the binding tracks just whether a
 * rebind is pending, because the layout defines no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;

public class TextSizeDialogBinding extends FontSizeBindingBase {

    /**
     * The nine ids use slots 1 to 9 and the root uses slot 0, so the mapped array has 10 entries.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvSmall, 1);
        viewIds.put(R.id.tvStandard, 2);
        viewIds.put(R.id.tvBig, 3);
        viewIds.put(R.id.tvLeftA, 4);
        viewIds.put(R.id.vSmall, 5);
        viewIds.put(R.id.vStandard, 6);
        viewIds.put(R.id.vBig, 7);
        viewIds.put(R.id.sbTextSize, 8);
        viewIds.put(R.id.tvRightA, 9);
    }

    public long mDirtyFlags;

    public TextSizeDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }
    private TextSizeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order. The SeekBar from slot 8 comes first, then the
        // big, left, right, small and standard labels from slots 3, 4, 9, 1 and 2, then the marker
        // views from slots 7, 5 and 6.
        super(bindingComponent, root, 0
                , (android.widget.SeekBar) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                );
        // Starts with every flag bit set. invalidateAll() narrows this to 1 and calls requestRebind().
        this.mDirtyFlags = -1L;
        ((cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears pending changes; hasPendingBindings() returns true until this runs.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    /**
     * Reads the flag under the same lock that executeBindings() uses to clear it.
     */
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
     * Returns false for every field change; with a field count of 0, none are watched.
     */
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
