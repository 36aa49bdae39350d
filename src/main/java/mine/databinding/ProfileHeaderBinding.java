/*
 * Holds the avatar image, name text and id text of a profile header layout, set once in the
 * constructor. No variables are declared, so callers fill these views themselves.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

  public final ImageView avatarImage;

  public final TextView idText;

  public final TextView nameText;

  public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView certificateText, TextView nameText, TextView positionText,
      TextView idText, View space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.idText = idText;
  }
}
