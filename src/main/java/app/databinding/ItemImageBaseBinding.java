/*
 * Base for the image item binding. Its public field root holds the image view passed in, not the
 * layout root given to the ViewDataBinding constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBaseBinding extends ViewDataBinding {
    public final Object root;

    public ItemImageBaseBinding(Object c, View root, int localFieldCount
        , View image) {
        super(c, root, localFieldCount);
        this. root = image;
    }

    /**
     * The second view is accepted but not stored.
     */
    public ItemImageBaseBinding(Object c, View root, int localFieldCount
        , View image, View other) {
        super(c, root, localFieldCount);
        this. root = image;
    }
}
