/*
 * Holds the title bar view of a layout. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding and stores only the title bar.
 */
package guide.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

@SuppressWarnings("ALL")
public abstract class GuideTitleBarBinding extends ViewDataBinding {

  public final BaseTitleView titleBar;

  public GuideTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, BaseTitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }
}
