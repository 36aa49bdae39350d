/*
 * Abstract binding base for the photo dialog. It exposes the camera, cancel and photo text views
 * as public final fields; the inner LinearLayout is taken by the constructor but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoDialogBindingBase extends ViewDataBinding {
    public final TextView tvCamera;
    public final TextView tvCancel;
    public final TextView tvPhoto;
    public PhotoDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutTakePhotoDialog
        , TextView tvCamera
        , TextView tvCancel
        , TextView tvPhoto
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCamera = tvCamera;
        this.tvCancel = tvCancel;
        this.tvPhoto = tvPhoto;
    }
}
