/*
 * Abstract binding base for the drug main screen. It keeps typed references to the views that the
 * screen exposes, plus the presenter. A subclass constructor passes the views in the fixed
 * parameter order, and this constructor stores them under readable field names. The subclass also
 * implements setPresenter(), which fills mPresenter for getPresenter().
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
import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainActivity;

import com.google.android.material.appbar.AppBarLayout;

// 药品主页面数据绑定基类
public abstract class DrugMainBindingBase extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;     // 顶部应用栏容器
    @NonNull
    public final BaseTitleView layoutTitleBar;  // 自定义标题栏
    /**
     * The two RecyclerViews differ only by position. rcl1 becomes rvSortList and rcl2 becomes
     * catalogRecyclerView.
     */
    @NonNull
    public final RecyclerView rvSortList;
    @NonNull
    public final RecyclerView catalogRecyclerView;
    /**
     * Filled from the lookView parameter.
     */
    @NonNull
    public final TextView lookupView;
    /**
     * Filled from the view7 parameter, so subclasses must keep the parameter order exactly.
     */
    @NonNull
    public final TextView tipView;
    /**
     * Filled from the view8 parameter.
     */
    @NonNull
    public final RoundTextView lookupBgView;

    // 数据绑定变量
    @Nullable
    protected DrugMainActivity.BindingHolder mPresenter;

    // 控件构造器
    public DrugMainBindingBase(@Nullable Object object /* DataBindingComponent */, @NonNull View view, int mLocalFieldCount
            , ImageView backView
            , ImageView contentMenuView
            , AppBarLayout appbar
            , CoordinatorLayout main
            , BaseTitleView tilt
            , RecyclerView rcl1
            , RecyclerView rcl2
            , TextView lookView
            , TextView view5
            , TextView searchView
            , TextView view7
            , RoundTextView view8) {
        // mLocalFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(object, view, mLocalFieldCount);
        this.appBarLayout = appbar;
        this.layoutTitleBar = tilt;
        this.rvSortList = rcl1;
        this.catalogRecyclerView = rcl2;
        this.lookupView = lookView;
        this.tipView = view7;
        this.lookupBgView = view8;
    }

    // 由子类实现的 presenter 设置方法
    public abstract void setPresenter(@Nullable DrugMainActivity.BindingHolder presenter);

    /**
     * Returns null until a subclass setPresenter() has stored a presenter.
     */
    @Nullable
    public DrugMainActivity.BindingHolder getPresenter() {
        return mPresenter;
    }

}
