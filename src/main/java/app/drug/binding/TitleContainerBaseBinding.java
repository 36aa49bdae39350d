/*
 * Abstract binding holder that exposes a layout's frame container and title bar as final fields. A
 * concrete subclass's constructor sets them once, after the base ViewDataBinding has been created.
 */
package app.drug.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleContainerBaseBinding extends ViewDataBinding {

  public final android.widget.FrameLayout layoutContain;
  public final cn.org.dalrifen.lib_ui.view.BaseTitleView layoutTitleBar;

  public TitleContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout layout_contain, cn.org.dalrifen.lib_ui.view.BaseTitleView layout_title_bar
)
  {
        super(_bindingComponent, _root, _localFieldCount);
    this.layoutContain = layout_contain;
    this.layoutTitleBar = layout_title_bar;

  }
}
