/*
 * Fills an update list item from an UpdateBean. The name comes from getShowName, the company text
 * from getCompanyInput and the tag text from getUpdateField. An icon and an update-type label are
 * chosen from getDrugUpdateType. Type 0, or a null bean or null type, selects the new-add label
 * and new-add background; any other value selects the update pair. setData and invalidateAll set
 * flags, and executeBindings reads and clears them and rewrites every view when flag 0 or 1 is
 * set.
 */
package app.drug.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.AnalyticsTracker;
import app.util3.ResourceUtils;
import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.R;
import cn.org.dalrifen.module_drug.drug.bean.UpdateBean;

public class UpdateItemBinding extends UpdateItemBaseBinding  {

    public UpdateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id table is passed. All six views are bound and fill slots 0 to 5, with slot 0 the
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private UpdateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RoundConstraintLayout) bindings[0]
                , (RoundTextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.nameView.setTag(null);
        this.companyView.setTag(null);
        this.tagView.setTag(null);
        this.updateTypeView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 1 is set. Flags 2 to 5 only record branch choices inside executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setData(UpdateBean Data) {
        // Null is accepted. executeBindings then sends null strings and type 0 through the same
        // steps.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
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
            mDirtyFlags = 0;
        }
        UpdateBean data = mData;
        Drawable iconDrawable = null;
        String dataCompanyInput = null;
        String dataUpdateField = null;
        String dataShowName = null;
        String updateTypeText = null;
        boolean companyInputHasText = false;
        boolean updateFieldHasText = false;

        if ((dirtyFlags & 0x3L) != 0) {
            Integer dataDrugUpdateType = null;

                if (data != null) {
                    dataCompanyInput = data.getCompanyInput();
                    dataUpdateField = data.getUpdateField();
                    dataDrugUpdateType = data.getDrugUpdateType();
                    dataShowName = data.getShowName();
                }

            // hasText also runs on null strings when there is no bean. Its results later decide
            // whether tagView and companyView are visible.
            companyInputHasText = ResourceUtils.hasText(dataCompanyInput);
            updateFieldHasText = ResourceUtils.hasText(dataUpdateField);
            // safeUnbox turns a null Integer into 0 instead of throwing, so a missing type counts
            // as new-add.
            int drugUpdateType = ViewDataBinding.safeUnbox(dataDrugUpdateType);
            boolean isNewAdd = drugUpdateType == 0;
            boolean isUpdate = drugUpdateType != 0;

            // record which branch of each conditional was taken
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isNewAdd ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isUpdate ? 0x8L : 0x4L;
            }

            // For example, type 0 gives the drug_new_add text with the new-add background, and
            // type 2 gives drug_update with the update background. Both resources are looked up
            // through the target view's own resources or context at bind time.
            updateTypeText = updateTypeView.getResources().getString(isNewAdd ? R.string.drug_new_add : R.string.drug_update);
            iconDrawable = AppCompatResources.getDrawable(icon.getContext(), isUpdate ? R.drawable.drug_evidence_update_bg : R.drawable.drug_evidence_new_add_bg);
        }
        // All six writes share one mask, so a change in any getter rewrites the whole item.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setImageDrawable(iconDrawable);
            TextViewBindingAdapter.setText(this.tagView, dataUpdateField);
            // Each visibility follows StringUtils.hasText of the same string that was just set as
            // text. companyView works the same way.
            this.tagView.setVisibility(AnalyticsTracker.toVisibility(updateFieldHasText));
            TextViewBindingAdapter.setText(this.nameView, dataShowName);
            TextViewBindingAdapter.setText(this.companyView, dataCompanyInput);
            this.companyView.setVisibility(AnalyticsTracker.toVisibility(companyInputHasText));
            // The label is written last, and only from the string resolved in the block above.
            TextViewBindingAdapter.setText(this.updateTypeView, updateTypeText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.drugUpdateType == 0 (icon)
        flag 3 (0x8L): data.drugUpdateType != 0 (icon)
        flag 4 (0x10L): data.drugUpdateType != 0 (text)
        flag 5 (0x20L): data.drugUpdateType == 0 (text)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
