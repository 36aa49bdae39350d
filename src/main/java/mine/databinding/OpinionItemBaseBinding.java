/*
 * Declares the views of a feedback row and the abstract setOpinion() through which a subclass
 * receives the OpinionFeedbackBean to show.
 */
package mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_mine.opinion.OpinionFeedbackBean;

import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unused")
public abstract class OpinionItemBaseBinding extends ViewDataBinding {
  /**
   * Set by setOpinion() and read once per binding pass in OpinionItemBinding; unlike the view
   * fields, it is not final.
   */
  public OpinionFeedbackBean mOpinion;

  public final ShapeableImageView attachmentImage;

  public final TextView contentText;

  public final TextView timeText;

  public final RoundTextView repliedTag;

  public final TextView statusText;

  public final TextView systemReplyText;

  /**
   * The v_line view is accepted but not stored, and the other six views are kept in parameter
   * order.
   */
  public OpinionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView attachmentImage, TextView contentText, TextView timeText,
      RoundTextView repliedTag, TextView statusText, TextView systemReplyText, View v_line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentImage = attachmentImage;
    this.contentText = contentText;
    this.timeText = timeText;
    this.repliedTag = repliedTag;
    this.statusText = statusText;
    this.systemReplyText = systemReplyText;
  }

  public abstract void setOpinion(OpinionFeedbackBean opinion);
}
