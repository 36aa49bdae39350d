/*
 * Exposes the title bar, the included list binding and the search text view of its layout;
 * TitleRoundBindingImpl supplies the binding logic.
 */
package app.formula.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.base.binding.BaseFragmentLayoutListBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class TitleRoundBinding extends ViewDataBinding {
  public final BaseTitleView titleBar;

  /**
   * The included layout's own binding; its views are reached through it, not through this class.
   */
  public final BaseFragmentLayoutListBinding baseLayoutList;

  public final RoundTextView searchText;

  public TitleRoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleView titleBar, BaseFragmentLayoutListBinding baseLayoutList, ImageView iv1,
      RoundTextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.baseLayoutList = baseLayoutList;
    this.searchText = searchText;
  }
}
