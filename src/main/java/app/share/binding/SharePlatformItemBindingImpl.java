/*
 * Fills a share-platform row from a SharePlatformBean. setPlatform stores the bean, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock. If either bit was set, it reads the bean's name and image and pushes
 * them into the text and image views.
 */
package app.share.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import binding.TextViewBindings;

import cn.org.dalrifen.module_share.bean.SharePlatformBean;

public class SharePlatformItemBindingImpl extends SharePlatformItemBinding  {

    public long dirtyFlags = -1L;
    public SharePlatformItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, null));
    }

    private SharePlatformItemBindingImpl(DataBindingComponent _bindingComponent, View _root,
        Object[] _bindings) {
        // Slot 1 is the icon and slot 2 the name; slot 0 is the root LinearLayout.
        super(_bindingComponent, _root, 0
            , (ImageView) _bindings[1]
            , (TextView) _bindings[2]
        );
        this.platformIcon.setTag(null);
        ((LinearLayout) _bindings[0]).setTag(null);
        this.platformName.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Dirty Checking
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // platform is the layout's only variable, id 1 (the id setPlatform notifies).
        if (variableId == 1) {
            setPlatform((SharePlatformBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object _newValue, int mask) {
        return false;
    }

    // Properties
    @Override
    public void setPlatform(SharePlatformBean platform) {
        this.mPlatform = platform;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before requesting the rebind, which runs later.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags in one locked block means a setPlatform that
            // races with this call either lands in this pass or leaves its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String platformPlatformName = null;
        java.lang.Integer platformPlatformImg = null;
        int platformPlatformImgUnboxed = 0;
        SharePlatformBean platform = mPlatform;

        // After setPlatform the flags are 0x1, and after invalidateAll they are 0x2; both 0x1 &
        // 0x3 and 0x2 & 0x3 are non-zero, so either one triggers a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no bean the name stays null and the image id unboxes to 0.
            if (platform != null) {
                // read platform.platformName
                platformPlatformName = platform.getPlatformName();
                // read platform.platformImg
                platformPlatformImg = platform.getPlatformImg();
            }
            // a missing image id unboxes to 0
            platformPlatformImgUnboxed = ViewDataBinding.safeUnbox(platformPlatformImg);
        }
        // Both views are set under the same mask, since both depend on the one variable.
        if ((dirtyFlags & 0x3L) != 0) {
            SharePlatformBean.platformImg(this.platformIcon, platformPlatformImgUnboxed);
            TextViewBindings.setTextIfChanged(this.platformName, platformPlatformName);
        }
    }
}
