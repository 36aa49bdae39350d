/*
 * Holds the news list screen's app bar, title bar, list and pull-to-refresh layout as public
 * fields for the screen code.
 */
package home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class NewsListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BaseTitleView layoutTitleBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Nine views are passed in after the root but only four are kept, and the titleBar argument
   * becomes layoutTitleBar. The coordinator, the two images, the refresh header and the
   * explanation text have no fields.
   */
  public NewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout clLayout, ImageView ivEditGuide, ImageView ivEditYml,
      BaseTitleView titleBar, MaterialHeader refreshHeader, RecyclerView rvList,
      SmartRefreshLayout srlRefresh, TextView tvEvidenceExplain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.layoutTitleBar = titleBar;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }
}
