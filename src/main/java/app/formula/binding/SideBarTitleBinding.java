/*
 * Exposes the title bar, the included list binding and the side bar of its layout as final fields
 * set once in the constructor; SideBarListBinding extends it and does the binding work.
 */
package app.formula.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.binding.BaseFragmentLayoutListBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.SideBarView;

public abstract class SideBarTitleBinding extends ViewDataBinding {
  public final BaseTitleView titleBar;

  public final BaseFragmentLayoutListBinding baseLayoutList;

  public final SideBarView sideBar;

  public SideBarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleView titleBar, BaseFragmentLayoutListBinding baseLayoutList, SideBarView sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.baseLayoutList = baseLayoutList;
    this.sideBar = sideBar;
  }
}
