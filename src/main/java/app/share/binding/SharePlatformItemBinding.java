/*
 * Base binding type for one share-platform row. It holds the row's icon and name views plus the
 * SharePlatformBean they show, and the generated subclass fills the views from that bean.
 */
package app.share.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_share.bean.SharePlatformBean;

/**
 * SharePlatformItem Binding
 */
public abstract class SharePlatformItemBinding extends ViewDataBinding {

    public final ImageView platformIcon;

    public final TextView platformName;

    /**
     * Read by executeBindings; set it through setPlatform so that the row is marked dirty and
     * rebound.
     */
    public SharePlatformBean mPlatform;

    public SharePlatformItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView platformIcon
        , TextView platformName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.platformIcon = platformIcon;
        this.platformName = platformName;
    }

    public SharePlatformBean getPlatform() {
        return mPlatform;
    }

    public abstract void setPlatform(SharePlatformBean platform);
}
