/*
 * Abstract binding base for a layout with a title bar, a SmartRefreshLayout around a RecyclerView,
 * and two text views, bound to a DrugMainViewModel held in mViewModel. Subclasses such as
 * DrugDateRefreshBinding implement setViewModel to store the model and schedule a rebind, and
 * getViewModel returns whatever was last stored.
 */
package app.drug.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import drug.model.DrugMainViewModel;

public abstract class RefreshBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout layoutRefresh;
    @NonNull
    public final BaseTitleView titleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView dateView;
    // data holder
    @Nullable
    protected DrugMainViewModel mViewModel;

    /**
     * rootLayout is whatever view the subclass passes, which need not be the layout's root view;
     * refreshLayout is stored as layoutRefresh.
     */
    public RefreshBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, ConstraintLayout rootLayout, SmartRefreshLayout refreshLayout, BaseTitleView titleBar, RecyclerView recyclerView, TextView nameView, TextView dateView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.layoutRefresh = refreshLayout;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.nameView = nameView;
        this.dateView = dateView;
    }

    public abstract void setViewModel(@Nullable DrugMainViewModel ViewModel);

    @Nullable
    public DrugMainViewModel getViewModel() {
        return mViewModel;
    }

}
