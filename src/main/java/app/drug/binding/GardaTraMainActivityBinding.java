/*
 * Abstract binding base for a screen with an app bar, a title bar, a list inside a
 * SmartRefreshLayout, start and end text views, an action button and two divider lines. It keeps a
 * GardaTraViewModel in mWarnBean and a GardaTraMainActivity.ClickHandler in mPresenter, exposes
 * both through getters, and leaves their setters to subclasses.
 */
package app.drug.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.warn.view.activity.GardaTraMainActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import gardatra.GardaTraViewModel;

public abstract class GardaTraMainActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final BaseTitleView layoutTitleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout srlRefresh;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final View secondBottomLine;
    // data holder
    @Nullable
    protected GardaTraViewModel mWarnBean;
    @Nullable
    protected GardaTraMainActivity.ClickHandler mPresenter;
    @NonNull
    public final TextView startView;
    @NonNull
    public final TextView endView;
    @NonNull
    public final RoundTextView actionView;

    /**
     * Parameter and field names differ: titleBar is stored as layoutTitleBar and refreshLayout as
     * srlRefresh.
     */
    public GardaTraMainActivityBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, ImageView ivTopBg, ImageView ivBottom, AppBarLayout appBar, CoordinatorLayout layoutContent, BaseTitleView titleBar, ClassicsHeader classicsHeader, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView startView, TextView tvDate, TextView endView, RoundTextView actionView, View layoutLine, View bottomLine, View secondBottomLine, View vDottedLine) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.layoutTitleBar = titleBar;
        this.recyclerView = recyclerView;
        this.srlRefresh = refreshLayout;
        this.startView = startView;
        this.endView = endView;
        this.actionView = actionView;
        this.bottomLine = bottomLine;
        this.secondBottomLine = secondBottomLine;
    }

    /**
     * A subclass decides how a new presenter is stored and bound; getPresenter only returns
     * mPresenter.
     */
    public abstract void setPresenter(@Nullable GardaTraMainActivity.ClickHandler presenter);

    @Nullable
    public GardaTraMainActivity.ClickHandler getPresenter() {
        return mPresenter;
    }

    /**
     * A subclass decides how a new GardaTraViewModel is stored and bound; getWarnBean only returns
     * mWarnBean.
     */
    public abstract void setWarnBean(@Nullable GardaTraViewModel WarnBean);

    @Nullable
    public GardaTraViewModel getWarnBean() {
        return mWarnBean;
    }

}
