/*
 * Binds the news list layout by mapping nine view ids to slots under a ConstraintLayout root and
 * passing them to NewsListBinding. With no variables or observed fields, the only state is
 * mDirtyFlags. The constructor's invalidateAll sets flag 0 and requests a pass, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewsListBindingImpl extends NewsListBinding {

    /**
     * Slots do not follow the parent's argument order. bar_layout is slot 4 yet the first view
     * argument, appBar, and srlRefresh is slot 7 but the eighth argument, so each index read in
     * the private constructor must match its entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.iv_top_bg2, 1);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.layout_title_bar, 2);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.cl_layout, 3);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.bar_layout, 4);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.iv_news_day_title, 5);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.tv_evidence_explain, 6);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.srlRefresh, 7);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.refresh_header, 8);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.rv_list, 9);
    }

    public NewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at index 0 and the nine mapped views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private NewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[2]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so this replaces the all-ones starting value with a
                // single set bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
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
    public boolean onFieldChange(int fieldIndex, Object source, int propertyId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No data is bound, so a pass only clears the flag and hasPendingBindings() turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
