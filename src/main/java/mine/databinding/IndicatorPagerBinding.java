/*
 * Holds the title bar, MagicIndicator and ViewPager2 of one layout. They are assigned once from
 * IndicatorPagerBindingImpl's lookup, and no variables are declared.
 */
package mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorPagerBinding extends ViewDataBinding {

  public final MagicIndicator magicIndicator;

  public final BaseTitleView titleBar;

  public final ViewPager2 viewPager;

  /**
   * The views arrive in the order title bar, indicator, pager, and that order must match the
   * Impl's casts of slots 1, 2 and 3.
   */
  public IndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleView titleBar, MagicIndicator magicIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }
}
