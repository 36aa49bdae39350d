/*
 * Binds the main new-drug screen to a view model and a click handler. setPresenter and setHandler
 * store their objects and set dirty bits. executeBindings then reads three string fields and three
 * boolean flags from the presenter, registers each one as observed local field 0 to 5, and sets
 * the text, end drawable and text colour of three labels, plus one shared click listener on five
 * views. onFieldChange receives changes to an observed field and sets that field's bit, so the
 * next pass refreshes only the views that depend on it.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.org.dalrifen.module_drug.R;
import cn.org.dalrifen.module_drug.global.view.activity.GlobalNewDrugMainActivity;
import drug.global.viewmodel.GlobalNewDrugViewModel;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NewDrugMainBinding extends QuabeZaMainBaseBinding  {

    /**
     * Maps the ids of views that get no bindings to slots 6 to 18. Slots 1 to 5 are the tagged
     * views this class updates and slot 0 is the root, 19 slots in all.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_top_bg2, 6);
        viewIdMap.put(R.id.layout_title_bar, 7);
        viewIdMap.put(R.id.layout_content, 8);
        viewIdMap.put(R.id.layout_app_bar, 9);
        viewIdMap.put(R.id.iv_evidence_title, 10);
        viewIdMap.put(R.id.tv_evidence_explain, 11);
        viewIdMap.put(R.id.v_top_bg, 12);
        viewIdMap.put(R.id.v_bottom_bg, 13);
        viewIdMap.put(R.id.v_line_1, 14);
        viewIdMap.put(R.id.v_line, 15);
        viewIdMap.put(R.id.srl_refresh, 16);
        viewIdMap.put(R.id.refresh_header, 17);
        viewIdMap.put(R.id.rv_list, 18);
    }

    /**
     * Cached listener, created lazily in executeBindings and reused afterwards, so a new handler
     * only replaces its target.
     */
    public NewDrugClickHandler clickListener;

    /**
     * Every bit is set until the constructor's invalidateAll cuts the mask down to 0x100.
     */
    public long dirtyFlags = -1L;
    public NewDrugMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIdMap));
    }
    private NewDrugMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares six local fields, one for each presenter observable that executeBindings
        // registers.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[7]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[12]
            );
        // Clears the layout tags on the five tagged views and the root before setRootTag records
        // this binding on the root.
        this.actionButton.setTag(null);
        this.countText.setTag(null);
        this.lineBottom.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHandler(GlobalNewDrugMainActivity.ClickHandler handler) {
        // Bit 0x40 drives only the listener blocks; property id 4 is announced before the rebind
        // is scheduled.
        this.mHandler = handler;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(GlobalNewDrugViewModel presenter) {
        // Bit 0x80 is part of every presenter-dependent mask (0x181 to 0x1a0), so a new presenter
        // rereads and re-registers all six fields.
        this.mPresenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the mask under the lock, so a change raised during this pass sets bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GlobalNewDrugMainActivity.ClickHandler handler = this.mHandler;
        NewDrugClickHandler handlerOnClickAndroidViewViewOnClickListener = null;
        GlobalNewDrugViewModel presenter = this.mPresenter;
        androidx.databinding.ObservableField<java.lang.String> presenterTimeName = null;
        int presenterApprovalFlagGetUicolors1ColorTextColor = 0;
        androidx.databinding.ObservableField<java.lang.String> presenterApprovalName = null;
        java.lang.String presenterApprovalNameGet = null;
        android.graphics.drawable.Drawable presenterApprovalFlagGetAppIconId = null;
        int presenterTimeFlagGetUicolors1ColorTextColor = 0;
        androidx.databinding.ObservableBoolean presenterOrganFlag = null;
        boolean presenterOrganFlagGet = false;
        boolean presenterApprovalFlagGet = false;
        androidx.databinding.ObservableBoolean presenterApprovalFlag = null;
        android.graphics.drawable.Drawable presenterOrganFlagGetAppIconId = null;
        androidx.databinding.ObservableField<java.lang.String> presenterOrganName = null;
        int presenterOrganFlagGetUicolors1ColorTextColor = 0;
        boolean presenterTimeFlagGet = false;
        androidx.databinding.ObservableBoolean presenterTimeFlag = null;
        java.lang.String presenterTimeNameGet = null;
        android.graphics.drawable.Drawable presenterTimeFlagGetAppIconId = null;
        java.lang.String presenterOrganNameGet = null;

        // 0x140 is the handler bit 0x40 plus the invalidate-all bit 0x100. With a null handler the
        // local listener stays null, and the listener block below then sets null on all five
        // views.
        if ((dirtyFlags & 0x140L) != 0) {
            if (handler != null) {
                    // one listener instance is reused across rebinds
                    handlerOnClickAndroidViewViewOnClickListener = clickListener;
                    if (handlerOnClickAndroidViewViewOnClickListener == null) {
                        handlerOnClickAndroidViewViewOnClickListener = new NewDrugClickHandler();
                        clickListener = handlerOnClickAndroidViewViewOnClickListener;
                    }
                    // The target is reassigned on every pass, so the listener already attached to
                    // the views follows the newest handler.
                    handlerOnClickAndroidViewViewOnClickListener.handler = handler;
                }
        }
        // 0x1bf covers bits 0 to 5, the presenter bit 0x80 and 0x100. A handler-only change (0x40)
        // skips every presenter read.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each block tests its own field bit plus 0x180 (presenter or invalidate-all).
            // Example: a timeName change sets 0x1, so only this block and the subtitle text write
            // run.
            if ((dirtyFlags & 0x181L) != 0) {

                        if (presenter != null) {
                            presenterTimeName = presenter.timeName;
                        }
                        // Makes this binding the observer of the field in slot 0 in place of any
                        // earlier one; with a null presenter, null is registered and the text
                        // value stays null.
                        updateRegistration(0, presenterTimeName);
                        if (presenterTimeName != null) {
                            presenterTimeNameGet = presenterTimeName.get();
                        }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                        if (presenter != null) {
                            presenterOrganFlag = presenter.organFlag;
                        }
                        // A null presenter or field leaves the flag false, so the label gets the
                        // unselected styling.
                        updateRegistration(1, presenterOrganFlag);


                        if (presenterOrganFlag != null) {
                            presenterOrganFlagGet = presenterOrganFlag.get();
                        }
                    if((dirtyFlags & 0x182L) != 0) {
                        if(presenterOrganFlagGet) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // A true flag picks the select arrow, a false one the unselect drawable;
                        // both load through countText's context.
                        presenterOrganFlagGetAppIconId = presenterOrganFlagGet ? AppCompatResources.getDrawable(countText.getContext(), R.drawable.common_ic_arrow_group_select) : AppCompatResources.getDrawable(countText.getContext(), R.drawable.common_ic_arrow_group_unselect2);
                        // The colour follows the same flag: color_003A6F when true, color22 when
                        // false.
                        presenterOrganFlagGetUicolors1ColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(countText, presenterOrganFlagGet ? R.color.color_003A6F : R.color.color22);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                        if (presenter != null) {
                            presenterApprovalFlag = presenter.approvalFlag;
                        }
                        // Slot 2 holds approvalFlag, which styles titleText in the same way
                        // organFlag styles countText.
                        updateRegistration(2, presenterApprovalFlag);


                        if (presenterApprovalFlag != null) {
                            presenterApprovalFlagGet = presenterApprovalFlag.get();
                        }
                    if((dirtyFlags & 0x184L) != 0) {
                        if(presenterApprovalFlagGet) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        presenterApprovalFlagGetUicolors1ColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(titleText, presenterApprovalFlagGet ? R.color.color_003A6F : R.color.color22);
                        presenterApprovalFlagGetAppIconId = presenterApprovalFlagGet ? AppCompatResources.getDrawable(titleText.getContext(), R.drawable.common_ic_arrow_group_select) : AppCompatResources.getDrawable(titleText.getContext(), R.drawable.common_ic_arrow_group_unselect2);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                        if (presenter != null) {
                            presenterApprovalName = presenter.approvalName;
                        }
                        // Only the title text depends on this field, so a name change does not
                        // reload the title's drawable or colour.
                        updateRegistration(3, presenterApprovalName);
                        if (presenterApprovalName != null) {
                            presenterApprovalNameGet = presenterApprovalName.get();
                        }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                        if (presenter != null) {
                            presenterTimeFlag = presenter.timeFlag;
                        }
                        // Slot 4 holds timeFlag, which styles subtitleText in the same way.
                        updateRegistration(4, presenterTimeFlag);


                        if (presenterTimeFlag != null) {
                            presenterTimeFlagGet = presenterTimeFlag.get();
                        }
                    if((dirtyFlags & 0x190L) != 0) {
                        if(presenterTimeFlagGet) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // Example: timeFlag true gives subtitleText colour color_003A6F and the
                        // select arrow; false gives color22 and the unselect arrow.
                        presenterTimeFlagGetUicolors1ColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, presenterTimeFlagGet ? R.color.color_003A6F : R.color.color22);
                        presenterTimeFlagGetAppIconId = presenterTimeFlagGet ? AppCompatResources.getDrawable(subtitleText.getContext(), R.drawable.common_ic_arrow_group_select) : AppCompatResources.getDrawable(subtitleText.getContext(), R.drawable.common_ic_arrow_group_unselect2);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                        if (presenter != null) {
                            presenterOrganName = presenter.organName;
                        }
                        // Slot 5 holds organName, the text of countText.
                        updateRegistration(5, presenterOrganName);
                        if (presenterOrganName != null) {
                            presenterOrganNameGet = presenterOrganName.get();
                        }
            }
        }
        // Each view write is guarded by the same mask that guarded the computation of its values,
        // so a write never uses a local still at its default.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.titleText, presenterApprovalFlagGetAppIconId);
            this.titleText.setTextColor(presenterApprovalFlagGetUicolors1ColorTextColor);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The same listener, or null, goes on all five tagged views, so a click on any of them
            // reaches the handler.
            this.titleText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.subtitleText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.countText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.lineBottom.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The title text comes from approvalName, while its styling comes from approvalFlag
            // under 0x184.
            TextViewBindingAdapter.setText(this.titleText, presenterApprovalNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.subtitleText, presenterTimeFlagGetAppIconId);
            this.subtitleText.setTextColor(presenterTimeFlagGetUicolors1ColorTextColor);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The subtitle text comes from timeName, while its styling comes from timeFlag under
            // 0x190.
            TextViewBindingAdapter.setText(this.subtitleText, presenterTimeNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.countText, presenterOrganFlagGetAppIconId);
            this.countText.setTextColor(presenterOrganFlagGetUicolors1ColorTextColor);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The count text comes from organName, while its styling comes from organFlag under
            // 0x182.
            TextViewBindingAdapter.setText(this.countText, presenterOrganNameGet);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including a field bit raised by onFieldChange, until
            // executeBindings clears the mask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is part of every mask in executeBindings, so one full pass rewrites all views,
            // listeners and registrations.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 timeName, 1 organFlag, 2
        // approvalFlag, 3 approvalName, 4 timeFlag, 5 organName. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterTimeName((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
            case 1 :
                return onChangePresenterOrganFlag((androidx.databinding.ObservableBoolean) variable, fieldId);
            case 2 :
                return onChangePresenterApprovalFlag((androidx.databinding.ObservableBoolean) variable, fieldId);
            case 3 :
                return onChangePresenterApprovalName((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
            case 4 :
                return onChangePresenterTimeFlag((androidx.databinding.ObservableBoolean) variable, fieldId);
            case 5 :
                return onChangePresenterOrganName((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterTimeName(androidx.databinding.ObservableField<java.lang.String> presenterTimeName, int fieldId) {
        // fieldId 0 is the whole-object change that an observable's notifyChange reports; other
        // property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind; bit 0x1 then limits that
            // pass to the timeName block.
            return true;
        }
        return false;
    }
    private boolean onChangePresenterOrganFlag(androidx.databinding.ObservableBoolean presenterOrganFlag, int fieldId) {
        // Bit 0x2 limits the next pass to the organFlag block and the countText styling.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterApprovalFlag(androidx.databinding.ObservableBoolean presenterApprovalFlag, int fieldId) {
        // Bit 0x4 limits the next pass to the approvalFlag block and the titleText styling.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterApprovalName(androidx.databinding.ObservableField<java.lang.String> presenterApprovalName, int fieldId) {
        // Bit 0x8 limits the next pass to the title text.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTimeFlag(androidx.databinding.ObservableBoolean presenterTimeFlag, int fieldId) {
        // Bit 0x10 limits the next pass to the timeFlag block and the subtitleText styling.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterOrganName(androidx.databinding.ObservableField<java.lang.String> presenterOrganName, int fieldId) {
        // Bit 0x20 limits the next pass to the count text.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Static, so it holds no reference to the binding. executeBindings sets handler before
     * attaching the listener, so an attached listener always has a non-null target.
     */
    public static  class NewDrugClickHandler implements android.view.View.OnClickListener{
        public GlobalNewDrugMainActivity.ClickHandler handler;

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The handler runs first; the click is then reported to the Sensors Data auto-track
            // helper.
            this.handler.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }

    }
    /* flag mapping
        flag 0 (0x1L): presenter.timeName
        flag 1 (0x2L): presenter.organFlag
        flag 2 (0x4L): presenter.approvalFlag
        flag 3 (0x8L): presenter.approvalName
        flag 4 (0x10L): presenter.timeFlag
        flag 5 (0x20L): presenter.organName
        flag 6 (0x40L): handler
        flag 7 (0x80L): presenter
        flag 8 (0x100L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
