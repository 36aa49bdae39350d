/*
 * Binds one catalog entry to a single TextView that is the layout's root: the entry's fieldName
 * becomes the text, and its select flag drives both the gradient background and the text color.
 * setCatalog stores the bean and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings
 * applies the entry whenever either bit is set.
 */
package app.drug.binding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.org.dalrifen.lib_common.repo.drug.DrugCatalogBean;
import cn.org.dalrifen.module_drug.R;

public class CatalogItemBinding extends app.drug.binding.DrugCatalogBinding  {

    public final android.widget.TextView textView;

    public CatalogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot and no id map: slot 0 is the root, and the root is the TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private CatalogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.textView = (android.widget.TextView) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until setCatalog is called, that pass writes null text and
        // uses a select flag of false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending; this layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCatalog(DrugCatalogBean Catalog) {
        this.mCatalog = Catalog;
        synchronized(this) {
            // Bit 0x1 is enough to rerun the whole pass, because this layout has only the one
            // variable.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding with id 1 before the rebind is
        // queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so a setCatalog that lands during the
            // pass sets them again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int TextViewAndroidColorColorTextViewAndroidColorColor22 = 0;
        DrugCatalogBean catalog = this.mCatalog;
        java.lang.String catalogFieldName = null;
        boolean catalogSelect = false;
        boolean catalogIsSelect = false;

        // With a null catalog the text stays null and both select flags stay false, but the colors
        // are still resolved and a color is still chosen.
        if ((dirtyFlags & 0x3L) != 0) {

                if (catalog != null) {
                    // read catalog.isSelect()
                    catalogIsSelect = catalog.isSelect();
                    // read catalog.isSelect()
                    catalogSelect = catalog.isSelect();
                    // read catalog.fieldName
                    catalogFieldName = catalog.getFieldName();
                }


                // read @color/color_003A6F
                int TextViewAndroidColorColor003A6F = getColorFromResource(this.textView, R.color.color_003A6F);
                // read @color/color22
                int TextViewAndroidColorColor22 = getColorFromResource(this.textView, R.color.color22);
                // read app.databinding.TextFormatter.chooseColor(catalog.isSelect(), TextViewAndroidColorColor003A6F, TextViewAndroidColorColor22)
                TextViewAndroidColorColorTextViewAndroidColorColor22 = app.databinding.TextFormatter.chooseColor(catalogIsSelect, TextViewAndroidColorColor003A6F, TextViewAndroidColorColor22);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background adapter receives isTrue of the same select flag that feeds
            // chooseColor above.
            app.databinding.BindingAdapters.applyGradientBackground(this.textView, app.databinding.AnalyticsTracker.isTrue(catalogSelect));
            TextViewBindingAdapter.setText(this.textView, catalogFieldName);
            // Applies the color chosen in the block above from color_003A6F or color22, read
            // against this view's context.
            this.textView.setTextColor(TextViewAndroidColorColorTextViewAndroidColorColor22);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): catalog
        flag 1 (0x2L): invalidate all
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
