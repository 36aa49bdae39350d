package app.base.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of lib_base's base_fragment_layout_list: a pull-to-refresh layout holding one list. The
 * list pages (callbacks.BaseFragment2) inflate it, the formula pages include it.
 */
public abstract class BaseFragmentLayoutListBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public BaseFragmentLayoutListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull SmartRefreshLayout refreshLayout
        , @NonNull RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
