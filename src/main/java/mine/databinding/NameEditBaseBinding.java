/*
 * Holds the name field, clear icon, title bar and complete button of a name-editing layout. The
 * hint text, original-name text and line view reach the constructor but are not kept.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

@SuppressWarnings("unused")
public abstract class NameEditBaseBinding extends ViewDataBinding {
  public final TwoSizeEditText nameEdit;

  public final ImageView clearIcon;

  public final BaseTitleView titleBar;

  public final RoundTextView completeButton;

  /**
   * NameEditBinding passes its slots in this order, casting each to the parameter's type; a view
   * of another type fails with a ClassCastException.
   */
  public NameEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwoSizeEditText nameEdit, ImageView clearIcon, BaseTitleView titleBar,
      RoundTextView completeButton, TextView hintText, TextView originalName, View v_line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.clearIcon = clearIcon;
    this.titleBar = titleBar;
    this.completeButton = completeButton;
  }
}
