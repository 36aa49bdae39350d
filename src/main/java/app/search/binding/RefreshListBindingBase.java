/*
 * Holds the list and the SmartRefreshLayout as public final fields, set once after the
 * ViewDataBinding super call.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBindingBase extends ViewDataBinding {

    public final RecyclerView list;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameters are positional, footer, header, list, then refresh layout, matching the order of
     * RefreshListBinding's super call.
     */
    public RefreshListBindingBase(Object dataBindingComponent, View root, int localFieldCount
        , ClassicsFooter footer
        , ClassicsHeader header
        , RecyclerView list
        , SmartRefreshLayout refreshLayout
        ) {
        super(dataBindingComponent, root, localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

}
