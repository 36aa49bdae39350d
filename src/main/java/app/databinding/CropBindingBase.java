/*
 * Abstract binding base for an image-crop layout. It keeps the CropImageView and the cancel and
 * confirm text views as public final fields, each set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;

public abstract class CropBindingBase extends ViewDataBinding {
    public final CropImageView cropImage;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public CropBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CropImageView cropImage
        , TextView tvCancel
        , TextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImage = cropImage;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
