/*
 * Holds the views of a history-row layout, an anchor image, a word text and a delete image, and
 * binds no data, so executeBindings only clears the dirty bits. Construction maps four slots,
 * passes the three views to TextPairBaseBinding, clears the root's tag, registers the binding on
 * the root and requests the first pass.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.drug.binding.TextPairBaseBinding;
import cn.org.dalrifen.module_search.R;

public class SearchHistoryBinding extends TextPairBaseBinding {
    /**
     * img_anchor, tv_search_history_word and img_delete_history take slots 1 to 3; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_anchor, 1);
        sViewsWithIds.put(R.id.tv_search_history_word, 2);
        sViewsWithIds.put(R.id.img_delete_history, 3);
    }

    public SearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // receives the views mapped once from the layout
    private SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as anchor image, delete image, then word text, so slots 1, 3, 2;
        // TextPairBaseBinding's constructor decides which field each view lands in.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x1 and asks for a rebind once everything is in place.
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
