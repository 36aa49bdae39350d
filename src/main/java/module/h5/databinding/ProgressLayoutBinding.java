/*
 * Holds the title view and the content and progress frames of a progress layout. The progress bar
 * is passed to the constructor but is kept in no field here.
 */
package module.h5.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
  public final BaseTitleView btvTitle;

  public final FrameLayout flContent;

  public final FrameLayout flProgress;

  public ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleView btvTitle, FrameLayout flContent, FrameLayout flProgress,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btvTitle = btvTitle;
    this.flContent = flContent;
    this.flProgress = flProgress;
  }
}
