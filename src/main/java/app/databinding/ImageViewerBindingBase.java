/*
 * Abstract binding base for the image viewer layout. It keeps the page and save text views and the
 * ViewPager as public final fields; the bottom view is taken by the constructor but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ImageViewerBindingBase extends ViewDataBinding {
    public final TextView tvPage;
    public final TextView tvSave;
    public final ViewPager vpImg;
    public ImageViewerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPage
        , TextView tvSave
        , View vBottom
        , ViewPager vpImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPage = tvPage;
        this.tvSave = tvSave;
        this.vpImg = vpImg;
    }
}
