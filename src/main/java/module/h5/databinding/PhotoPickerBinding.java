/*
 * Holds the album, camera and cancel text views of a photo picker layout that has no variables or
 * expressions; PhotoPickerBindingImpl maps these views and passes them in.
 */
package module.h5.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoPickerBinding extends ViewDataBinding {
  public final TextView tvAlbum;

  public final TextView tvCamera;

  public final TextView tvCancel;

  public PhotoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAlbum, TextView tvCamera, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
  }
}
