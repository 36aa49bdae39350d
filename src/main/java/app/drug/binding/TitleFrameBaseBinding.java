/*
 * Abstract base for a layout with a title bar and a frame container. Its only state is the
 * title-bar reference taken from the constructor's second view argument.
 */
package app.drug.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

/**
 * Only layoutTitleBar is kept. layoutContain is accepted but not stored.
 */
public abstract class TitleFrameBaseBinding extends ViewDataBinding {
  public final BaseTitleView layoutTitleBar;

  public TitleFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContain, BaseTitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = titleBar;

  }
}
