/*
 * Declares the views of a message row and the abstract setMessage() through which a subclass
 * receives the MessageBean to show.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_mine.message.MessageBean;

import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unused")
public abstract class MessageItemBaseBinding extends ViewDataBinding {
  /**
   * Holds the bean given to setMessage(); unlike the view fields, it is not final.
   */
  public MessageBean mMessage;

  public final ImageView icon;

  public final ShapeableImageView unreadDot;

  public final TextView titleText;

  public final TextView contentText;

  public final TextView timeText;

  /**
   * tvDetail and v_line are accepted but not stored.
   */
  public MessageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ShapeableImageView unreadDot, TextView titleText, TextView contentText,
      TextView timeText, TextView tvDetail, View v_line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.unreadDot = unreadDot;
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  /**
   * MessageItemBinding implements this by storing the bean, setting dirty bit 0x1 and requesting a
   * rebind.
   */
  public abstract void setMessage(MessageBean message);
}
