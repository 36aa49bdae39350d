/*
 * Binds a screen layout to a view model that supplies four observable values (timeName, loading,
 * refreshing, organName) and to a click presenter that handles taps on four views. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits, re-reads only the values whose bits are set, re-registers the
 * observables it reads, and pushes text, text colors, end drawables and click listeners into
 * startView and endView. Replacing the view model marks all four values dirty, while a change
 * inside one observable touches only the views that depend on it.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.org.dalrifen.module_drug.R;
import cn.org.dalrifen.module_drug.warn.view.activity.GardaTraMainActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import gardatra.GardaTraViewModel;

public class GardaTraMainBinding extends app.drug.binding.GardaTraMainActivityBinding  {

    /**
     * These views have ids but no bound expressions and go into slots 5 to 16; slots 0 to 4 are
     * filled from layout tags by mapBindings.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.iv_top_bg2, 5);
        sViewIds.put(R.id.layout_title_bar, 6);
        sViewIds.put(R.id.layout_content, 7);
        sViewIds.put(R.id.layout_app_bar, 8);
        sViewIds.put(R.id.iv_evidence_title, 9);
        sViewIds.put(R.id.tv_evidence_explain, 10);
        sViewIds.put(R.id.v_top_bg, 11);
        sViewIds.put(R.id.v_bottom_bg, 12);
        sViewIds.put(R.id.v_line, 13);
        sViewIds.put(R.id.srl_refresh, 14);
        sViewIds.put(R.id.refresh_header, 15);
        sViewIds.put(R.id.rv_list, 16);
    }
    // listeners
    public GardaTraMainBinding.GardaTraClickHandler presenterClickAndroidViewViewOnClickListener;

    public GardaTraMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 17 must stay one above the largest slot used in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewIds));
    }
    private GardaTraMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves the observable slots that updateRegistration uses in executeBindings: 0
        // timeName, 1 loading, 2 refreshing, 3 organName.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[6]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[11]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags mapBindings used to locate the four views that receive bound values or
        // listeners.
        this.startView.setTag(null);
        this.endView.setTag(null);
        this.actionView.setTag(null);
        this.secondBottomLine.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask executeBindings tests, so it forces every section
                // to run; for example, 0x40 & 0x61 and 0x40 & 0x50 are both non-zero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observable change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(GardaTraMainActivity.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 reaches only the 0x50 mask, so a new presenter rewires the click listeners
            // without re-reading any view model value.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property-change callbacks on this binding with id 4.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setWarnBean(GardaTraViewModel WarnBean) {
        this.mWarnBean = WarnBean;
        synchronized(this) {
            // Bit 0x20 belongs to all four value masks (0x61, 0x62, 0x64, 0x68), so swapping the
            // view model re-reads and re-registers every observable in the next pass.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property-change callbacks on this binding with id 5.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateRegistration in executeBindings. A true
        // return makes ViewDataBinding schedule a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWarnBeanTimeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeWarnBeanLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeWarnBeanRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeWarnBeanOrganName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWarnBeanTimeName(androidx.databinding.ObservableField<java.lang.String> WarnBeanTimeName, int fieldId) {
        // fieldId 0 means the observable reported a change of its whole value, as
        // ObservableField.set and ObservableBoolean.set do; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 selects only the 0x61 section, so only startView's text is refreshed;
                    // for example, 0x1 & 0x68 is 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWarnBeanLoading(androidx.databinding.ObservableBoolean WarnBeanLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 selects only the 0x62 section, which restyles endView's color and end
                    // drawable.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWarnBeanRefreshing(androidx.databinding.ObservableBoolean WarnBeanRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 selects only the 0x64 section, which restyles startView's color and end
                    // drawable.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWarnBeanOrganName(androidx.databinding.ObservableField<java.lang.String> WarnBeanOrganName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 selects only the 0x68 section, which sets endView's text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so a change arriving during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // These defaults apply when warnBean or an observable is null: null text and false flags,
        // which select color22 and the unselect2 arrow in the sections below.
        int warnBeanLoadingDrawableEndViewAndroidColorColor10036FWarnBeanLoadingEndViewDrawableColor22 = 0;
        int warnBeanRefreshingViewBeamColor = 0;
        java.lang.String warnBeanOrganNameValue = null;
        androidx.databinding.ObservableBoolean WarnBeanLoading = null;
        java.lang.String warnBeanTimeNameValue = null;
        androidx.databinding.ObservableField<java.lang.String> WarnBeanOrganName = null;
        app.drug.binding.GardaTraMainBinding.GardaTraClickHandler presenterClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean WarnBeanRefreshing = null;
        android.graphics.drawable.Drawable warnBeanRefreshingViewDrabbCommon = null;
        GardaTraMainActivity.ClickHandler presenter = mPresenter;
        GardaTraViewModel warnBean = mWarnBean;
        androidx.databinding.ObservableField<java.lang.String> WarnBeanTimeName = null;
        android.graphics.drawable.Drawable warnBeanLoadingDrawableEnd = null;
        boolean warnBeanLoading = false;
        boolean warnBeanRefreshing = false;

        // 0x6f is the union of the four value masks, so all observable work is skipped when only
        // the presenter bit 0x10 is set.
        if ((dirtyFlags & 0x6fL) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {

                if (warnBean != null) {
                    // read warnBean.timeName
                    WarnBeanTimeName = warnBean.timeName;
                }
                // Registers this binding on the current timeName observable under id 0; passing
                // null when warnBean is null drops the earlier registration, so a replaced model
                // no longer triggers rebinds.
                updateRegistration(0, WarnBeanTimeName);


                if (WarnBeanTimeName != null) {
                    // read warnBean.timeName.get()
                    warnBeanTimeNameValue = WarnBeanTimeName.get();
                }
        }
        // loading styles endView: true picks color_003A6F and common_ic_arrow_group_select, while
        // false or a missing model picks color22 and common_ic_arrow_group_unselect2, all resolved
        // against endView's context.
        if ((dirtyFlags & 0x62L) != 0) {

                if (warnBean != null) {
                    // read warnBean.loading
                    WarnBeanLoading = warnBean.loading;
                }
                // Same registration pattern as id 0, here for the loading observable.
                updateRegistration(1, WarnBeanLoading);


                if (WarnBeanLoading != null) {
                    // read warnBean.loading.get()
                    warnBeanLoading = WarnBeanLoading.get();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(warnBeanLoading) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
                // read warnBean.loading.get() ? @color/color_003A6F : @color/color22
                warnBeanLoadingDrawableEndViewAndroidColorColor10036FWarnBeanLoadingEndViewDrawableColor22 = ((warnBeanLoading) ? (getColorFromResource(endView, R.color.color_003A6F)) : (getColorFromResource(endView, R.color.color22)));
                // read warnBean.loading.get() ? @drawable/common_ic_arrow_group_select : @drawable/common_ic_arrow_group_unselect2
                warnBeanLoadingDrawableEnd = ((warnBeanLoading) ? (AppCompatResources.getDrawable(endView.getContext(), R.drawable.common_ic_arrow_group_select)) : (AppCompatResources.getDrawable(endView.getContext(), R.drawable.common_ic_arrow_group_unselect2)));
        }
        // refreshing styles startView the same way; for example, refreshing true gives
        // color_003A6F with the select arrow, and false gives color22 with unselect2.
        if ((dirtyFlags & 0x64L) != 0) {

                if (warnBean != null) {
                    // read warnBean.refreshing
                    WarnBeanRefreshing = warnBean.refreshing;
                }
                // Registers the refreshing observable under id 2, or drops the registration when
                // it is null.
                updateRegistration(2, WarnBeanRefreshing);


                if (WarnBeanRefreshing != null) {
                    // read warnBean.refreshing.get()
                    warnBeanRefreshing = WarnBeanRefreshing.get();
                }
            if((dirtyFlags & 0x64L) != 0) {
                if(warnBeanRefreshing) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read warnBean.refreshing.get() ? @color/color_003A6F : @color/color22
                warnBeanRefreshingViewBeamColor = ((warnBeanRefreshing) ? (getColorFromResource(startView, R.color.color_003A6F)) : (getColorFromResource(startView, R.color.color22)));
                // read warnBean.refreshing.get() ? @drawable/common_ic_arrow_group_select : @drawable/common_ic_arrow_group_unselect2
                warnBeanRefreshingViewDrabbCommon = ((warnBeanRefreshing) ? (AppCompatResources.getDrawable(startView.getContext(), R.drawable.common_ic_arrow_group_select)) : (AppCompatResources.getDrawable(startView.getContext(), R.drawable.common_ic_arrow_group_unselect2)));
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (warnBean != null) {
                    // read warnBean.organName
                    WarnBeanOrganName = warnBean.organName;
                }
                // Registers the organName observable under id 3, or drops the registration when it
                // is null.
                updateRegistration(3, WarnBeanOrganName);


                if (WarnBeanOrganName != null) {
                    // read warnBean.organName.get()
                    warnBeanOrganNameValue = WarnBeanOrganName.get();
                }
        }
        }
        // This block is skipped when presenter is null, leaving the local listener null, so the
        // 0x50 block below clears the click listeners of all four views.
        if ((dirtyFlags & 0x50L) != 0 && presenter != null) {


                // reuse a single listener and point it at the current presenter
                if (this.presenterClickAndroidViewViewOnClickListener == null) {
                    // Created once per binding and reused, so a new presenter only swaps value and
                    // the views keep the same listener object.
                    this.presenterClickAndroidViewViewOnClickListener = new app.drug.binding.GardaTraMainBinding.GardaTraClickHandler();
                }
                presenterClickAndroidViewViewOnClickListener = this.presenterClickAndroidViewViewOnClickListener;
                presenterClickAndroidViewViewOnClickListener.value = presenter;
        }

        // Views are written only for sections whose bits are set, and each section writes only the
        // values it computed above.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.startView, warnBeanRefreshingViewDrabbCommon);
            this.startView.setTextColor(warnBeanRefreshingViewBeamColor);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // One listener serves all four views, and the presenter's onClick receives the tapped
            // view as its argument.
            this.startView.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.endView.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.actionView.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.secondBottomLine.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null timeName or a null model clears startView's text.
            TextViewBindingAdapter.setText(this.startView, warnBeanTimeNameValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.endView, warnBeanLoadingDrawableEnd);
            this.endView.setTextColor(warnBeanLoadingDrawableEndViewAndroidColorColor10036FWarnBeanLoadingEndViewDrawableColor22);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // endView's text comes from organName and is updated apart from the loading bit that
            // styles it.
            TextViewBindingAdapter.setText(this.endView, warnBeanOrganNameValue);
        }
    }
    // Listener Stub Implementations
    public static class GardaTraClickHandler implements android.view.View.OnClickListener {
        /**
         * The presenter this listener forwards to; executeBindings sets it before the listener is
         * attached to any view.
         */
        public GardaTraMainActivity.ClickHandler value;
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The tap goes to the presenter first, and is then reported to the analytics
            // auto-track helper.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): warnBean.timeName
        flag 1 (0x2L): warnBean.loading
        flag 2 (0x4L): warnBean.refreshing
        flag 3 (0x8L): warnBean.organName
        flag 4 (0x10L): presenter
        flag 5 (0x20L): warnBean
        flag 6 (0x40L): invalidate all
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
