/*
 * Holds the views of a pull-to-refresh layout and binds no data, so executeBindings only clears
 * the dirty bits. The layout is a SmartRefreshLayout root with a ClassicsHeader, a RecyclerView
 * and a ClassicsFooter. The constructor maps four slots, passes them to RefreshListBindingBase,
 * clears the root's tag and registers the binding on the root before requesting the first pass.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cn.org.dalrifen.module_search.R;

public class RefreshListBinding extends RefreshListBindingBase {
    /**
     * header, rvList and footer take slots 1 to 3; slot 0 is the SmartRefreshLayout root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.footer, 3);
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // receives the views mapped once from the layout
    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's order, footer, header, list, refresh layout, not slot order.
        super(bindingComponent, root, 0
            , (ClassicsFooter) bindings[3]
            , (ClassicsHeader) bindings[1]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[0]
            );
        // The root is reached through refreshLayout, which holds slot 0.
        this.refreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
