/*
 * Fills an evidence update row from an EvidenceUpdateBean. The constructor casts the six slots
 * from mapBindings() into the base fields, clears their tags and calls invalidateAll(). setBean()
 * stores the bean and sets bit 0x1. executeBindings() then reads the name, update field name,
 * category and update type, and derives two visibilities, a background drawable and an action
 * string before writing them all. No observables are registered, so a change inside the bean shows
 * up only after setBean() or invalidateAll().
 */
package app.drug.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.TextViewBindings;
import app.databinding.AnalyticsTracker;
import app.databinding.TextFormatter;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.R;
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean;

/**
 * Binding for one evidence update row. Bit 0x1 is a new bean and 0x2 is a full rebind, and every
 * step in executeBindings() is keyed on 0x3.
 */
public class EvidenceUpdateItemBindingImpl2 extends EvidenceUpdateItemBindingBase {

    /**
     * Stays -1 only until the constructor's invalidateAll() sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public EvidenceUpdateItemBindingImpl2(@Nullable DataBindingComponent component, @NonNull View view) {
        // No id table is given, so only the 6 slots of the layout's own bound views are filled.
        this(component, view, mapBindings(component, view, 6, null, null));
    }

    private EvidenceUpdateItemBindingImpl2(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object[] os) {
        // 0 observable slots, which matches onFieldChange() always returning false.
        super(component, view, 0
                , (ImageView) os[1]
                , (ConstraintLayout) os[0]
                , (RoundTextView) os[5]
                , (TextView) os[3]
                , (TextView) os[4]
                , (TextView) os[2]
        );
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.tagView.setTag(null);
        this.nameView.setTag(null);
        this.categoryView.setTag(null);
        this.actionView.setTag(null);
        // Registers this binding on the row view under the library's dataBinding tag.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setBean(@Nullable EvidenceUpdateBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // Bit 0x1 triggers the full recompute in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that property 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the mask and zeroing it under the lock lets a setBean() during the pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvidenceUpdateBean bean = this.mBean;

        boolean isNew = false;
        Drawable updateBg = null;
        String updateType = null;
        boolean visible = false;
        String category = null;
        boolean categoryVisible = false;
        String action = null;
        String name = null;

        if ((dirtyFlags & 0x3L) != 0) {
            Integer updateTypeValue = null;
            // A null bean leaves the three strings null and the update type null, so both
            // visibilities are false and the row is drawn as new.
            if (bean != null) {
                name = bean.getName();
                updateType = bean.getUpdateFieldName();
                category = bean.getUspCategory();
                updateTypeValue = bean.getUpdateType();
            }
            // 更新字段名不为空
            visible = TextFormatter.isNotEmpty(updateType);
            // 分类不为空
            categoryVisible = TextFormatter.isNotEmpty(category);
            // safeUnbox() turns a null Integer into 0. For example, null or 0 gives isNew true,
            // the new-add background and drug_new_add text. A value of 2 gives isUpdate 1, the
            // update background and drug_update text.
            int typeCode = safeUnbox(updateTypeValue);
            int isUpdate;
            if (typeCode != 0) {
                isUpdate = 1;
            } else {
                isUpdate = 0;
            }
            if (typeCode == 0) {
                isNew = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isUpdate != 0 ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isNew ? 0x20L : 0x10L;
            }
            // 类型为 0 时显示新增背景，否则显示更新背景
            updateBg = AppCompatResources.getDrawable(imageView.getContext(),
                    isUpdate != 0 ? R.drawable.drug_evidence_update_bg : R.drawable.drug_evidence_new_add_bg);
            Resources resources;
            int textRes;
            if (isNew) {
                resources = actionView.getResources();
                textRes = R.string.drug_new_add;
            } else {
                resources = actionView.getResources();
                textRes = R.string.drug_update;
            }
            // The string is resolved from actionView's resources on each pass that enters this
            // block.
            action = resources.getString(textRes);
        }
        // The writes use the same 0x3 mask as the computation, so they never apply the null
        // defaults without first computing the real values.
        if ((dirtyFlags & 0x3L) != 0) {
            imageView.setImageDrawable(updateBg);
            TextViewBindings.setTextIfChanged(tagView, updateType);
            tagView.setVisibility(AnalyticsTracker.toVisibility(visible));
            TextViewBindings.setTextIfChanged(nameView, name);
            TextViewBindings.setTextIfChanged(categoryView, category);
            categoryView.setVisibility(AnalyticsTracker.toVisibility(categoryVisible));
            TextViewBindings.setTextIfChanged(actionView, action);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means bit 0x1 or 0x2 is still waiting for a pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask with 0x2, which the 0x3 checks treat the same as a new bean.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
