/*
 * Holds typed references to the views of the guide introduction layout, plus its two variables: an
 * activity handler and an IntroductionViewModel. The constructor passes the binding component,
 * root and observed-field count to ViewDataBinding and stores the views as final fields.
 * Subclasses implement the two setters, which store the variable and schedule a rebind.
 */
package guide.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.GradientChangeTextView;
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity;
import app.guide.IntroductionViewModel;

@SuppressWarnings("ALL")
public abstract class GuideIntroductionBinding extends ViewDataBinding {

  public final ImageView ivTranslationTag;

  public final FrameLayout layoutContain;

  public final ConstraintLayout layoutContent;

  public final BaseTitleView layoutTitleBar;

  public final ProgressBar pbLoadGuide;

  public final TextView tvCollect;

  public final GradientChangeTextView tvReadGuide;

  public final TextView tvTranslate;

  public final View vReadGuide;

  /**
   * Set only through setActivityHandler. The implementation builds its shared click listener from
   * it on the next rebind.
   */
  public GuideIntroductionActivity.GuideIntroductionHandler mActivityHandler;

  /**
   * Source of the page index, loading flag and collected state that the implementation reads and
   * observes.
   */
  public IntroductionViewModel mViewModel;

  public GuideIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTranslationTag, FrameLayout layoutContain, ConstraintLayout layoutContent,
      BaseTitleView layoutTitleBar, ProgressBar pbLoadGuide, TextView tvCollect,
      GradientChangeTextView tvReadGuide, TextView tvTranslate, View vBg, View vBottom,
      View vReadGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTranslationTag = ivTranslationTag;
    this.layoutContain = layoutContain;
    this.layoutContent = layoutContent;
    this.layoutTitleBar = layoutTitleBar;
    this.pbLoadGuide = pbLoadGuide;
    this.tvCollect = tvCollect;
    this.tvReadGuide = tvReadGuide;
    this.tvTranslate = tvTranslate;
    this.vReadGuide = vReadGuide;
  }

  public abstract void setActivityHandler(
      GuideIntroductionActivity.GuideIntroductionHandler activityHandler);

  public abstract void setViewModel(IntroductionViewModel viewModel);
}
