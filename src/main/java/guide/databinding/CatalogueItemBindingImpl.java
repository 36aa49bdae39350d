/*
 * Shows a GuidePdfCatalogueBean in one title TextView, with the text color chosen by the bean's
 * selected flag. setCatalogue and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later copies and clears those bits, and when bit 0x1 or 0x2 was pending it
 * writes the text and the color in one step.
 */
package guide.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import binding.TextViewBindings;

import cn.org.dalrifen.module_guide.R;
import cn.org.dalrifen.module_guide.detail.GuidePdfCatalogueBean;

public class CatalogueItemBindingImpl extends CatalogueItemBinding  {

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, so the
     * first bind pass always runs.
     */
    public long mDirtyFlags = -1;

    public CatalogueItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.titleView.setTag(null);
        // Stores this binding on the root view under the dataBinding tag so it can be looked up
        // from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCatalogue(GuidePdfCatalogueBean catalogue) {
        this.catalogue = catalogue;
        synchronized(this) {
            // ORing bit 0x1 keeps a pending 0x2 from invalidateAll; requestRebind below schedules
            // executeBindings rather than binding now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter call made during binding
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuidePdfCatalogueBean catalogueCatalogue = this.catalogue;
        String catalogueTitle = null;
        int catalogueSelectCount = 0;
        int color_2 = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the defaults remain: a null title and the unselected color color22.
            if (catalogueCatalogue != null) {
                catalogueSelectCount = catalogueCatalogue.isSelect() ? 1 : 0;
                catalogueTitle = catalogueCatalogue.getTitle();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= catalogueSelectCount != 0 ? 0x8L : 0x4L;
            }
            // Example: isSelect() true gives a count of 1, so color_003A6F is read from resources;
            // false or a null bean gives color22.
            color_2 = getColorFromResource(titleView, catalogueSelectCount != 0 ? R.color.color_003A6F : R.color.color22);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(color_2);
            TextViewBindings.setTextIfChanged(this.titleView, catalogueTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing drops a pending 0x1, which is harmless because either
            // bit triggers the same full bind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
