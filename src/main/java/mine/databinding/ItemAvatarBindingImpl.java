/*
 * Binds an avatar item layout that has no variables. The constructor looks up its single view,
 * tags the root with this binding and schedules a pass. executeBindings only clears the pending
 * flag, because no view value depends on data.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ItemAvatarBindingImpl extends ItemAvatarBinding {

    public long dirtyFlags;

    public ItemAvatarBindingImpl(DataBindingComponent component, View root) {
        // One slot and no id map: slot 0 is the layout root itself, which here is the image view.
        super(component, root, 0, (ImageView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        dirtyFlags = -1L;
        ivImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int index) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
