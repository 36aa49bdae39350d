/*
 * Holds the topic detail screen's views plus two bound variables, an ActionHandler listener and a
 * TopicDetailViewModel. A subclass supplies the views through the constructor and implements the
 * two setters. The getters return whatever is stored in mListener and mViewModel, which is null
 * until something assigns them.
 */
package home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.topic.detail.TopicDetailViewModel;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_home.topic.ui.activity.TopicDetailActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Group groupGuide;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BaseTitleView layoutTitleBar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vBottom;

  /**
   * Returned by getListener and null until assigned.
   */
  public TopicDetailActivity.ActionHandler mListener;

  public TopicDetailViewModel mViewModel;

  /**
   * Twenty-three views arrive after the root and fourteen are stored. Four field names differ from
   * their arguments: collapToolbar becomes toolbarLayout, coordLayout becomes coordinatorLayout,
   * titleBar becomes layoutTitleBar and magicIndicator becomes indicator. The two
   * ConstraintLayouts, the three icon images, the line views, vTwo and vThree are not stored.
   */
  public TopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapToolbar, CoordinatorLayout coordLayout,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo, Group groupGuide, ImageView ivIcTopic,
      ImageView ivIcTitle, ImageView ivIcClose, ImageView ivBack, BaseTitleView titleBar,
      MagicIndicator magicIndicator, RecyclerView rvList, TextView tvFirst, TextView tvSecond,
      TextView tvThird, TextView tvFourth, View vLineOne, View vLineTwo, View vTwo, View vThree,
      View vTop, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbarLayout = collapToolbar;
    this.coordinatorLayout = coordLayout;
    this.groupGuide = groupGuide;
    this.ivBack = ivBack;
    this.layoutTitleBar = titleBar;
    this.indicator = magicIndicator;
    this.rvList = rvList;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.vTop = vTop;
    this.vBottom = vBottom;
  }

  /**
   * Both setters are abstract, so this type's own code never assigns mListener or mViewModel, and
   * the subclass decides how a new value reaches the views.
   */
  public abstract void setListener(@Nullable TopicDetailActivity.ActionHandler listener);

  public abstract void setViewModel(@Nullable TopicDetailViewModel viewModel);

  @Nullable
  public TopicDetailActivity.ActionHandler getListener() {
    return mListener;
  }

  @Nullable
  public TopicDetailViewModel getViewModel() {
    return mViewModel;
  }}
