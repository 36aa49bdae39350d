/*
 * Binding for a keyword list item rooted in a LinearLayout. The five mapped views go to
 * AbstractFlexBoxBinding's five-view constructor, which keeps none of them, so this class exposes
 * no view fields of its own. After construction the dirty flag is 1 and requestRebind() has been
 * called. executeBindings() then sets the flag to 0, which is all it does because the layout has
 * no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;

public class ItemKeywordBinding extends AbstractFlexBoxBinding {

    /**
     * Slot numbers follow the order the ids are put here, 1 to 5, with slot 0 for the LinearLayout
     * root. mapBindings is therefore given a size of 6.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivEditState, 1);
        viewIds.put(R.id.tvKeyWord, 2);
        viewIds.put(R.id.tv_type1, 3);
        viewIds.put(R.id.tvContent, 4);
        viewIds.put(R.id.tv_type2, 5);
    }

    public long mDirtyFlags;

    public ItemKeywordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private ItemKeywordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[3]
                , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[5]
                );
        // Starts with all flag bits set until invalidateAll() sets them to 1.
        this.mDirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
     * No observable fields are registered (the field count passed up is 0), so no change is ever
     * reported.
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
