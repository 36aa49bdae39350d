/*
 * Abstract binding for a layout with a title bar and a FrameLayout container. It keeps the title
 * bar as a field, and ContainBindingImpl supplies the views.
 */
package mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

public abstract class ContainBinding extends ViewDataBinding {

  public final BaseTitleView titleBar;

  /**
   * The container arrives second, after _localFieldCount, and the title bar last.
   */
  public ContainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContain, BaseTitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }
}
