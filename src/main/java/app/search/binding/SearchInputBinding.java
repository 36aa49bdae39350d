/*
 * Holds the views of a search-input layout like SearchContentBinding's, but through
 * AbstractFlexBoxBinding and with the content container taken from the rlContent id. No data is
 * bound, so executeBindings only clears the dirty bits. Construction maps seven slots, passes six
 * to the base, clears the root's tag and registers the binding on the root.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AbstractFlexBoxBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundEditText;
import cn.org.dalrifen.module_search.R;

public class SearchInputBinding extends AbstractFlexBoxBinding {
    /**
     * Six ids take slots 1 to 6, with rlContent in slot 6; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.iv_top_bg2, 2);
        sViewsWithIds.put(R.id.etInput, 3);
        sViewsWithIds.put(R.id.ivClear, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.rlContent, 6);
    }

    public SearchInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // receives the views mapped once from the layout
    private SearchInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is cast to FrameLayout, so the rlContent view must be a FrameLayout or a
        // subclass, or construction throws ClassCastException; the other arguments follow
        // SearchContentBinding's order.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RoundEditText) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x1 and requests a rebind after all fields are set.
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

    /**
     * No variable ids are handled, so each one is rejected.
     */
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
