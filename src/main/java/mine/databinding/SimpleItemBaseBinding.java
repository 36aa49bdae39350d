package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class SimpleItemBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final TextView contentText;

  public final TextView timeText;

  /**
   * Subclasses pass the views in this order. icon, titleText, contentText and timeText are kept,
   * and v_line is not.
   */
  public SimpleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView contentText, TextView timeText, View v_line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
  }
}
