package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class SimpleItemBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView dateText;

  public final TextView contentText;

  public final TextView titleText;

  /**
   * Subclasses pass the views in this order (the layout's ivEditState, tv_date, tv_subtitle,
   * tv_title, v_line). icon, dateText, contentText and titleText are kept, and v_line is not.
   */
  public SimpleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView dateText, TextView contentText, TextView titleText, View v_line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.dateText = dateText;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
