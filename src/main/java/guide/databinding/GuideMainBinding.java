/*
 * Holds typed references to the guide main layout's app bar, title bar and four buttons, plus the
 * activity handler variable. The constructor passes the binding component, root and observed-field
 * count to ViewDataBinding and stores only these six views. The subclass implements
 * setActivityHandler, which stores the handler and schedules a rebind.
 */
package guide.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_guide.main.GuideMainActivity;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("ALL")
public abstract class GuideMainBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final BaseTitleView titleBar;

  public final RoundTextView btnDepartmentFilter;

  public final RoundTextView btnMakeFilter;

  public final TextView btnNewest;

  public final RoundTextView btnSearch;

  /**
   * Read by the implementation's binding pass to attach one shared click listener to all four
   * buttons.
   */
  public GuideMainActivity.GuideMainHandler mActivityHandler;

  public GuideMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuideTitle, ImageView ivTopBg2, AppBarLayout appBarLayout,
      FrameLayout layoutContain, CoordinatorLayout layoutContent, BaseTitleView titleBar,
      RoundTextView btnDepartmentFilter, TextView tvEvidenceExplain, RoundTextView btnMakeFilter,
      TextView btnNewest, RoundTextView btnSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.titleBar = titleBar;
    this.btnDepartmentFilter = btnDepartmentFilter;
    this.btnMakeFilter = btnMakeFilter;
    this.btnNewest = btnNewest;
    this.btnSearch = btnSearch;
  }

  public abstract void setActivityHandler(
      GuideMainActivity.GuideMainHandler activityHandler);
}
