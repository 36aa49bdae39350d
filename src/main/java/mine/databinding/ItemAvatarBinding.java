/*
 * Exposes the one image view of an avatar item layout, stored once by the constructor.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAvatarBinding extends ViewDataBinding {

    public final ImageView ivImage;

    public ItemAvatarBinding(Object component, View root, int localFieldCount, ImageView image) {
        super(component, root, localFieldCount);
        ivImage = image;
    }
}
