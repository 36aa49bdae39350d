/*
 * Concrete binding for the phone-binding screen: it finds the layout's views, then pushes click
 * handlers and the view model's button state into them. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates just the views whose bits are set. The five plain click targets share
 * one reusable listener that forwards to the click proxy, while tvLogin and tvGetCode get fixed
 * listeners built with this binding as their host.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import binding.TextViewBindings;
import bindphone.BindPhoneViewModel;

import app.databinding.AnalyticsTracker;

import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.module_login.R;
import cn.org.dalrifen.module_login.module.bindphone.BindPhoneActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BindPhoneBindingImpl extends BindPhoneBinding implements app.login.bindphone.BindPhoneClickListener.BindPhoneHost {

    /**
     * Maps the layout ids of untagged views to slots 8 to 13 of the array that mapBindings fills;
     * slots 0 to 7 hold the root and the tagged views.
     */
    public static final SparseIntArray idViewMap = new SparseIntArray();

    static {
        idViewMap.put(R.id.tv_title, 8);
        idViewMap.put(R.id.etPhone, 9);
        idViewMap.put(R.id.v1, 10);
        idViewMap.put(R.id.etCode, 11);
        idViewMap.put(R.id.v2, 12);
        idViewMap.put(R.id.v3, 13);
    }

    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;
    /**
     * Created on first need in executeBindings and then reused; only its handler field is swapped
     * when the click proxy changes.
     */
    public ClickProxyListener mBindPhoneActivityClickProxyAndroidViewViewOnClickListener;
    // dirty flags: 0x1 buttonText, 0x2 buttonEnabled, 0x4 clickProxy, 0x8 viewModel, 0x10 everything
    public long mDirtyFlags = -1L;

    public BindPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the number of view slots, 0 to 13, that mapBindings fills from tags and idViewMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, idViewMap));
    }

    private BindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observer slots 0 and 1 for the buttonText and buttonEnabled
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 2, (TwoSizeEditText) bindings[11], (TwoSizeEditText) bindings[9], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[8], (View) bindings[10], (View) bindings[12], (TextView) bindings[13]);
        // Clears the tags that mapBindings used to locate these views.
        this.ivBack.setTag(null);
        this.ivClearPhone.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvGetCode.setTag(null);
        this.tvLogin.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvToggle.setTag(null);
        this.tvUserProtocol.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener gets this binding as host and its own id: 2 for the one later set on
        // tvLogin, 1 for the one set on tvGetCode.
        this.mCallback3 = new app.login.bindphone.BindPhoneClickListener(this, 2);
        this.mCallback2 = new app.login.bindphone.BindPhoneClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets every listener and the button
        // state.
        invalidateAll();
    }

    @Override
    public void setClickProxy(BindPhoneActivity.BindPhoneHandler ClickProxy) {
        this.mClickProxy = ClickProxy;
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
        // monitor.
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setViewModel(BindPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Setting the view model sets 0x8, which both LiveData masks include, so the next pass
            // re-reads and re-registers buttonText and buttonEnabled but leaves click listeners
            // alone.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean buttonEnabledGet = false;
        BindPhoneActivity.BindPhoneHandler clickProxy = this.mClickProxy;
        java.lang.String buttonTextGet = null;
        BindPhoneViewModel viewModel = this.mViewModel;
        ClickProxyListener bindPhoneActivityClickProxyAndroidViewViewOnClickListener = null;

        // Example: after setClickProxy alone the flags are 0x4; 0x4 & 0x14 is non-zero, so
        // listeners are rebound, while 0x4 & 0x1b is zero, so the LiveData stay registered as they
        // are.
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null proxy the local listener stays null, and the five views below are
                // given a null listener, which removes their click handling.
                if (clickProxy != null) {
                    // read clickProxy
                    bindPhoneActivityClickProxyAndroidViewViewOnClickListener = (mBindPhoneActivityClickProxyAndroidViewViewOnClickListener == null) ? (mBindPhoneActivityClickProxyAndroidViewViewOnClickListener = new ClickProxyListener()) : mBindPhoneActivityClickProxyAndroidViewViewOnClickListener;
                    bindPhoneActivityClickProxyAndroidViewViewOnClickListener.value = clickProxy;
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                        LiveData<String> viewModelButtonText = null;
                        if (viewModel != null) {
                            // read viewModel.buttonText
                            viewModelButtonText = viewModel.getButtonText();
                        }
                        // Swaps the observer in slot 0 to this LiveData, dropping any earlier one
                        // or unregistering on null; later value changes come back through
                        // onFieldChange with slot 0.
                        updateLiveDataRegistration(0, viewModelButtonText);
                        if (viewModelButtonText != null) {
                            buttonTextGet = viewModelButtonText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        LiveData<Boolean> viewModelButtonEnabled = null;
                        if (viewModel != null) {
                            // read viewModel.buttonEnabled
                            viewModelButtonEnabled = viewModel.getButtonEnabled();
                        }
                        updateLiveDataRegistration(1, viewModelButtonEnabled);
                        Boolean buttonEnabledValue = null;
                        if (viewModelButtonEnabled != null) {
                            buttonEnabledValue = viewModelButtonEnabled.getValue();
                        }
                        // A null LiveData or a null value leaves buttonEnabledGet at false.
                        if (buttonEnabledValue != null) {
                            buttonEnabledGet = buttonEnabledValue;
                        }
                }
        }
        if ((0x14L & dirtyFlags) != 0) {
            this.ivBack.setOnClickListener(bindPhoneActivityClickProxyAndroidViewViewOnClickListener);
            this.ivClearPhone.setOnClickListener(bindPhoneActivityClickProxyAndroidViewViewOnClickListener);
            this.tvPrivacyPolicy.setOnClickListener(bindPhoneActivityClickProxyAndroidViewViewOnClickListener);
            this.tvToggle.setOnClickListener(bindPhoneActivityClickProxyAndroidViewViewOnClickListener);
            this.tvUserProtocol.setOnClickListener(bindPhoneActivityClickProxyAndroidViewViewOnClickListener);
        }
        // Only the all bit reaches this block, so these two fixed listeners are set after
        // invalidateAll and not on later variable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvLogin.setOnClickListener(this.mCallback3);
            this.tvGetCode.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.tvGetCode.setEnabled(AnalyticsTracker.isTrue(buttonEnabledGet));
        }
        // Runs on the buttonText, viewModel or all bit; a null LiveData or value passes null as
        // the text.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindings.setTextIfChanged(this.tvGetCode, buttonTextGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * True whenever any bit is set, including right after construction and invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces rather than ORs the flags; 0x10 is in every mask executeBindings tests, so nothing
     * is skipped on the next pass.
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        // Only fieldId 0 sets the text bit and returns true; other ids leave the flags untouched
        // and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        // Same rule as for the text, but it sets the enabled bit 0x2, so only tvGetCode's enabled
        // state is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    public static class ClickProxyListener implements android.view.View.OnClickListener{
        /**
         * Assigned in executeBindings before the listener is attached to any view.
         */
        public BindPhoneActivity.BindPhoneHandler value;
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The handler runs first; the click is then passed to the auto-track helper.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
