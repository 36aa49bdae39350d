/*
 * Attaches an inflated list layout to MineListBinding: a refresh layout with its header and
 * footer, an app bar, a notice panel and a recycler view. The public constructor collects the
 * eight id'd views with mapBindings() into a nine-slot array. The private one casts each slot to
 * the type the superclass expects. No layout variables exist, so the dirty flag is only set by
 * invalidateAll() and cleared by executeBindings().
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;

/**
 * Binding with no variables: onFieldChange() returns false for every variable id.
 */
public class NotificationListBinding extends MineListBinding {

    /**
     * Slot 0 is the root ConstraintLayout, and the ids use slots 1 to 8, with the footer last.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.srlRefresh, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.layout_app_bar, 3);
        sViewsWithIds.put(R.id.layout_open_notice, 4);
        sViewsWithIds.put(R.id.tv_no_open_notice, 5);
        sViewsWithIds.put(R.id.tv_open_push, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
        sViewsWithIds.put(R.id.footer, 8);
    }
    public long mDirtyFlags = -1L;

    public NotificationListBinding(final DataBindingComponent bindings, final View root) {
        // Size 9 is the root slot plus the eight ids.
        this(bindings, root, mapBindings(bindings, root, 9, null, sViewsWithIds));
    }
    private NotificationListBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Argument order is the superclass's: the footer (slot 8) comes first and the refresh
        // layout (slot 1) sixth.
        super(bindings, root, 0
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindingComponents[8]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindingComponents[2]
            , (com.google.android.material.appbar.AppBarLayout) bindingComponents[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[4]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindingComponents[1]
            , (android.widget.TextView) bindingComponents[5]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindingComponents[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]).setTag(null);
        // Registers this binding on the root under the dataBinding tag key.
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
            // Any set bit counts, since the flag has no per-view meaning here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any nonzero flag makes hasPendingBindings() true. executeBindings() only zeroes the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
