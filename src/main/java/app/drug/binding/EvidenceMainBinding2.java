package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.R;
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceMainActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EvidenceMainBinding2 extends EvidenceMainBaseBinding {

    /**
     * Slots 4 to 12 are found by view id. Slot 0 (root) and slots 1 to 3 (the three clickable text
     * views) are not in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_top_bg2, 4);
        sViewsWithIds.put(R.id.layout_title_bar, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.layout_app_bar, 7);
        sViewsWithIds.put(R.id.iv_evidence_title, 8);
        sViewsWithIds.put(R.id.tv_evidence_explain, 9);
        sViewsWithIds.put(R.id.tv_drug_classify, 10);
        sViewsWithIds.put(R.id.rv_sort_list, 11);
        sViewsWithIds.put(R.id.rv_update_list, 12);
    }
    /**
     * Cached across passes. It is created on the first non-null data and then repointed by
     * setValue.
     */
    public EvidenceMainBinding2.ClickHandler mDataOnClickAndroidViewViewOnClickListener;

    public EvidenceMainBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 13 slots are indices 0 to 12, as used by the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private EvidenceMainBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match EvidenceMainBaseBinding's parameters. For example, slot 8 goes to
        // ivEvidenceTitle and slot 4 to ivTopBg.
        super(bindingComponent, root, 0
              , (ImageView) bindings[8]
              , (ImageView) bindings[4]
              , (AppBarLayout) bindings[7]
              , (CoordinatorLayout) bindings[6]
              , (BaseTitleView) bindings[5]
              , (RecyclerView) bindings[11]
              , (RecyclerView) bindings[12]
              , (TextView) bindings[10]
              , (TextView) bindings[9]
              , (TextView) bindings[1]
              , (TextView) bindings[2]
              , (RoundTextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.categoryView.setTag(null);
        this.updateView.setTag(null);
        this.searchView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Only flag 1 is set, which is enough for the first executeBindings() to run. With no data yet, the
        // three views get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setData(EvidenceMainActivity.BindingHandler Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0 marks the handler as replaced. It falls within the 0x3 mask in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        EvidenceMainActivity.BindingHandler data = mData;
        EvidenceMainBinding2.ClickHandler dataOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data the local listener stays null, so all three views lose their
                // listener. The cached ClickHandler keeps its previous value.
                if (data != null) {
                    // reuse one listener instance and point it at the current handler
                    dataOnClickAndroidViewViewOnClickListener = (((mDataOnClickAndroidViewViewOnClickListener == null) ? (mDataOnClickAndroidViewViewOnClickListener = new EvidenceMainBinding2.ClickHandler()) : mDataOnClickAndroidViewViewOnClickListener).setValue(data));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener instance serves all three views. The handler receives whichever view
            // was clicked.
            this.categoryView.setOnClickListener(dataOnClickAndroidViewViewOnClickListener);
            this.updateView.setOnClickListener(dataOnClickAndroidViewViewOnClickListener);
            this.searchView.setOnClickListener(dataOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements View.OnClickListener {
        public EvidenceMainActivity.BindingHandler value;

        /**
         * For a null value this returns null, so executeBindings() installs no listener. The field is still
         * overwritten.
         */
        public ClickHandler setValue(EvidenceMainActivity.BindingHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // value is non-null whenever executeBindings() has installed this instance, because setValue returns
            // null otherwise. Forwarding happens before tracking.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
