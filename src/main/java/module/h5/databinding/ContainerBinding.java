package module.h5.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import h5.web.H5Fragment2;

/**
 * Layout whose root is itself the FrameLayout exposed as container.
 */
public abstract class ContainerBinding extends ViewDataBinding {
  public final FrameLayout container;

  /**
   * The fragment that hosts the page; no view of this layout reads it.
   */
  public H5Fragment2 mFragment;

  public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public void setFragment(H5Fragment2 fragment) {
    this.mFragment = fragment;
  }
}
