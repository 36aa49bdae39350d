/*
 * Holds the views of a layout with a BaseTitleView, a search input, a clear image, a cancel text
 * and a content frame, and binds no data, so executeBindings only clears the dirty bits.
 * Construction maps six slots, passes five to TitleSearchBindingBase, clears the root's tag,
 * registers the binding on the root and requests the first pass.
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

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundEditText;
import cn.org.dalrifen.module_search.R;

public class TitleSearchBinding extends TitleSearchBindingBase {
    /**
     * btv_title, etInput, ivClear, tv_cancel and fl_content take slots 1 to 5; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btv_title, 1);
        sViewsWithIds.put(R.id.etInput, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.fl_content, 5);
    }

    public TitleSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // receives the views mapped once from the layout
    private TitleSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base's order: title, input, the content frame from slot 5, then the clear
        // image and cancel text from slots 3 and 4.
        super(bindingComponent, root, 0
            , (BaseTitleView) bindings[1]
            , (RoundEditText) bindings[2]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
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
