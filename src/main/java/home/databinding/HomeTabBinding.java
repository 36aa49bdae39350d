/*
 * Holds the home tab screen's title bar, tab indicator, search text, filter view and ViewPager2
 * for the screen code to wire up.
 */
package home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeTabBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleView titleBar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RoundTextView tvSearch;

  @NonNull
  public final View viewFilter;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The miIndicator argument is stored as indicator. ivTopBg is accepted but not stored, so the
   * top background image has no field.
   */
  public HomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleView titleBar, ImageView ivTopBg, MagicIndicator miIndicator,
      RoundTextView tvSearch, View viewFilter, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.indicator = miIndicator;
    this.tvSearch = tvSearch;
    this.viewFilter = viewFilter;
    this.viewPager = viewPager;
  }
}
