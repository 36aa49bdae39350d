package module.h5.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Layout whose root is itself the FrameLayout exposed as container.
 */
public abstract class ContainerBinding extends ViewDataBinding {
  public final FrameLayout container;

  public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
