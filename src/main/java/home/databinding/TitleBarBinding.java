/*
 * Holds the title bar of a layout that pairs it with a FrameLayout container. The container,
 * passed as flContain, is not stored.
 */
package home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleView titleBar;

  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContain, BaseTitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }
}
