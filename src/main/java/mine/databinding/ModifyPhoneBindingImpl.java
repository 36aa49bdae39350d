/*
 * Implements the phone change screen binding. It extracts the views from the inflated root, and
 * once a presenter is set it attaches one shared click listener to the agreement, user protocol
 * and privacy policy text. setPresenter records the presenter and sets a dirty bit.
 * executeBindings then creates or reuses PhoneClickHandler, hands it the presenter and installs it
 * on the three views. A click toggles the agreement's selected state or opens a web page through
 * IH5Service, then reports the click to Sensors analytics.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.WebLinks;

import cn.org.dalrifen.bridge.base.BaseVMActivity;
import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_api.h5.IH5Service;
import cn.org.dalrifen.module_api.h5.params.H5Param;
import cn.org.dalrifen.module_mine.R;
import cn.org.dalrifen.module_mine.phone.ModifyMobileBindPhoneActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.util3.ResourceUtils;
import router.ServiceRouter;

public class ModifyPhoneBindingImpl extends ModifyPhoneBinding2 {

    /**
     * Slots 1 to 3, the agreement, user protocol and privacy policy text, have no entry here,
     * which is why the constructor clears their tags itself. Slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitleBar, 4);
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.etPhone, 6);
        viewIdMap.put(R.id.ivDeletePhone, 7);
        viewIdMap.put(R.id.v1, 8);
        viewIdMap.put(R.id.etCode, 9);
        viewIdMap.put(R.id.tvGetCode, 10);
        viewIdMap.put(R.id.v2, 11);
        viewIdMap.put(R.id.v3, 12);
        viewIdMap.put(R.id.tvConfirm, 13);
    }

    /**
     * Kept across passes, so a new presenter reuses the same listener object.
     */
    public PhoneClickHandler clickHandler;

    public ModifyPhoneBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }
    private ModifyPhoneBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each cast must match its slot in viewIdMap. For example, etCode at 9 becomes codeInput
        // and tvGetCode at 10 becomes getCodeButton.
        super(bindingComponent, root, 0
                , (TwoSizeEditText) bindings[9]
                , (TwoSizeEditText) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[13]
                , (RoundTextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (BaseTitleView) bindings[4]
                , (View) bindings[8]
                , (View) bindings[11]
                , (TextView) bindings[12]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.agreementView.setTag(null);
        this.privacyPolicyView.setTag(null);
        this.userProtocolView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies inside the 0b11 mask in executeBindings, so the first pass installs
                // the listeners. Bit 1 comes from setPresenter.
                this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModifyMobileBindPhoneActivity.BindingListener presenter = this.presenter;
        PhoneClickHandler clickHandler = null;

        // With no presenter, clickHandler stays null and the listeners set below are cleared, so
        // clicks never reach a handler that lacks a presenter.
        if ((dirtyFlags & 0b11) != 0 && presenter != null) {
            clickHandler = this.clickHandler;
            if (clickHandler == null) {
                  clickHandler = new PhoneClickHandler();
                  this.clickHandler = clickHandler;
            }
            // Overwriting the presenter on the cached handler makes a replaced presenter take
            // effect without attaching a new listener.
            clickHandler.presenter = presenter;
        }
        if ((dirtyFlags & 0b11) != 0) {
            this.agreementView.setOnClickListener(clickHandler);
            this.privacyPolicyView.setOnClickListener(clickHandler);
            this.userProtocolView.setOnClickListener(clickHandler);
        }
    }
    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    @Override
    public void setPresenter(final ModifyMobileBindPhoneActivity.BindingListener Presenter) {
        // Bit 1 triggers executeBindings. The id 3 is the one setVariable accepts for this
        // variable.
        this.presenter = Presenter;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }
    /**
     * One listener serves all three text views and branches on the id of the clicked view.
     */
    public static class PhoneClickHandler implements View.OnClickListener {
        public ModifyMobileBindPhoneActivity.BindingListener presenter;

        @Override
        @SensorsDataInstrumented
        public void onClick(final View view) {
            final ModifyMobileBindPhoneActivity.BindingListener presenter = this.presenter;
            // Throws NullPointerException if no presenter has been copied in; executeBindings
            // attaches this handler only after setting one.
            Objects.requireNonNull(presenter);
            Intrinsics.checkNotNullParameter(view, "v");
            // The id comparisons use the activity's current binding cast to ModifyPhoneBinding2,
            // so a binding of another type would throw ClassCastException.
            final ViewDataBinding holder = presenter.activity.getBinding();
            Intrinsics.checkNotNull(holder);
            final BaseVMActivity activity = presenter.activity;
            final ModifyPhoneBinding2 binding = (ModifyPhoneBinding2) holder;
            if (view.getId() == binding.agreementView.getId()) {
                final TextView agreementView = binding.agreementView;
                final ViewDataBinding currentBinding = activity.getBinding();
                Intrinsics.checkNotNull(currentBinding);
                // The selected state is flipped from the value read on the binding fetched again
                // from the activity, so a selected agreement becomes unselected and the reverse.
                agreementView.setSelected(!((ModifyPhoneBinding2) currentBinding).agreementView.isSelected());
            } else if (view.getId() == binding.userProtocolView.getId()) {
                // Opens the user agreement URL through the H5 page service, with the page title
                // taken from a string resource.
                final H5Param webParams =
                        new H5Param(WebLinks.INSTANCE.userAgreementUrl(), ResourceUtils.getString(R.string.common_user_protocol, ""), 0, null);
                ServiceRouter.getInstance().getService(IH5Service.class).start(activity, webParams);

            } else if (view.getId() == binding.privacyPolicyView.getId()) {
                final H5Param webParams =
                        new H5Param(WebLinks.INSTANCE.privacyPolicyUrl(), ResourceUtils.getString(R.string.common_privacy_policy, ""), 0, null);
                ServiceRouter.getInstance().getService(IH5Service.class).start(activity, webParams);
            }
            // Runs after every branch, including clicks on a view that matches none of the three
            // ids.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id setPresenter reports to notifyPropertyChanged.
        if (3 == variableId) {
            setPresenter((ModifyMobileBindPhoneActivity.BindingListener) variable);
            return true;
        }
        return false;
    }
}
