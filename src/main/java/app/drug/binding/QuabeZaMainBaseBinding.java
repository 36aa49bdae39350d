/*
 * Abstract base for a screen holding an app bar, three line views, an action button, title,
 * subtitle and count text views, a title bar, a list and a refresh layout. It has two variables: a
 * click handler in mHandler and a GlobalNewDrugViewModel in mPresenter. Each variable has an
 * abstract setter for the subclass and a getter that returns the stored value, or null before it
 * is set. The constructor takes twenty views in a fixed positional order supplied by the subclass.
 */
package app.drug.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.global.view.activity.GlobalNewDrugMainActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import drug.global.viewmodel.GlobalNewDrugViewModel;

public abstract class QuabeZaMainBaseBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final View lineMiddle;

  public final View lineTop;

  public final View lineBottom;

  public final RoundTextView actionButton;

  public final TextView subtitleText;

  public final TextView countText;

  public final BaseTitleView layoutTitleBar;

  public final TextView titleText;

  public final RecyclerView sortList;

  public final SmartRefreshLayout srlRefresh;

  protected GlobalNewDrugMainActivity.ClickHandler mHandler;

  protected GlobalNewDrugViewModel mPresenter;

  /**
   * Arguments are renamed when stored: actionView becomes actionButton, subtitleView becomes
   * subtitleText, titleView becomes titleText, titleBar becomes layoutTitleBar and refreshLayout
   * becomes srlRefresh. countText comes from statusSubtitleView, not from the argument named
   * textView.
   */
  public QuabeZaMainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBg, ImageView topBgImage, AppBarLayout appBar, CoordinatorLayout layoutContent,
      BaseTitleView titleBar, ClassicsHeader header, RecyclerView sortList,
      SmartRefreshLayout refreshLayout, TextView titleView, TextView subtitleView,
      TextView textView, TextView statusSubtitleView, RoundTextView actionView, View lineRight,
      View lineTop, View lineMiddle, View lineBottom, View lineLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.lineMiddle = lineMiddle;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
    this.actionButton = actionView;
    this.subtitleText = subtitleView;
    this.countText = statusSubtitleView;
    this.layoutTitleBar = titleBar;
    this.titleText = titleView;
    this.sortList = sortList;
    this.srlRefresh = refreshLayout;
  }

  public abstract void setHandler(GlobalNewDrugMainActivity.ClickHandler handler);

  public GlobalNewDrugMainActivity.ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setPresenter(GlobalNewDrugViewModel presenter);

  public GlobalNewDrugViewModel getPresenter() {
    return mPresenter;
  }

}
