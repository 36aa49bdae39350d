/*
 * Holds a page's title bar and round action button; the constructor also receives two frame
 * layouts, which it does not keep.
 */
package mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

@SuppressWarnings("unused")
public abstract class ListPageBaseBinding extends ViewDataBinding {
  public final BaseTitleView titleBar;

  public final RoundTextView actionButton;

  /**
   * Both FrameLayout parameters are dropped, so they are not reachable through this class.
   */
  public ListPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout innerPlaceholder, FrameLayout outerPlaceholder, BaseTitleView titleBar,
      RoundTextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.actionButton = actionButton;
  }
}
