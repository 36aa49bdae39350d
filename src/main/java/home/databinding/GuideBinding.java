/*
 * Holds the views of a guide screen layout that callers use directly: a title bar, a list, a
 * background view, and the guide group with two of its images.
 */
package home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

public abstract class GuideBinding extends ViewDataBinding {
  @NonNull
  public final Group groupGuide;

  @NonNull
  public final ImageView ivEditHint;

  @NonNull
  public final ImageView ivEditIknow;

  @NonNull
  public final BaseTitleView titleBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View vGuideBg;

  /**
   * ivEditTip is passed in but not stored, and the other six views become the public fields.
   */
  public GuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupGuide, ImageView ivEditHint, ImageView ivEditIknow, ImageView ivEditTip,
      BaseTitleView titleBar, RecyclerView rvList, View vGuideBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupGuide = groupGuide;
    this.ivEditHint = ivEditHint;
    this.ivEditIknow = ivEditIknow;
    this.titleBar = titleBar;
    this.rvList = rvList;
    this.vGuideBg = vGuideBg;
  }
}
