/*
 * Declares the views and the two variables of the journal detail screen, while
 * JournalDetailBindingImpl supplies the setters and the binding logic. The constructor receives
 * every mapped view but keeps only six of them as fields.
 */
package module.h5.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.journal.html.JournalHtmlViewModel;
import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_h5.activity.JournalDetailActivity;

public abstract class JournalDetailBinding extends ViewDataBinding {
  /**
   * Read in executeBindings() for its praised and collected flags. It may be null, and then both
   * buttons show their off state.
   */
  public JournalHtmlViewModel mViewModel;

  /**
   * Receives clicks on the collect, praise and share texts through the listener built in
   * executeBindings().
   */
  public JournalDetailActivity.JournalEventHandler mPresenter;

  public final BaseTitleView btvTitle;

  public final FrameLayout flContent;

  public final FrameLayout flProgress;

  public final TextView collectText;

  public final TextView praiseText;

  public final TextView shareText;

  public JournalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleView btvTitle, FrameLayout flContent, FrameLayout flProgress, ProgressBar progressBar,
      TextView collectText, TextView praiseText, TextView shareText, View vBottomBg, View vLine,
      View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btvTitle = btvTitle;
    this.flContent = flContent;
    this.flProgress = flProgress;
    this.collectText = collectText;
    this.praiseText = praiseText;
    this.shareText = shareText;
  }

  /**
   * Implementations mark the presenter dirty and request a rebind, so the listeners change on the
   * next binding pass, not at once.
   */
  public abstract void setPresenter(JournalDetailActivity.JournalEventHandler presenter);

  public abstract void setViewModel(JournalHtmlViewModel viewModel);
}
