/*
 * Binds the set-new-password layout: it maps 11 views, passes them to NewPasswordBaseBinding, and
 * attaches one shared click listener to the two clear buttons and the submit button. setPresenter
 * records the handler and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings
 * consumes both bits under the object lock and installs the listener, or removes it when no
 * handler is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_login.module.newpassword.NewPasswordActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NewPasswordBinding extends NewPasswordBaseBinding {

    /**
     * Layout ids for views without binding tags map to slots 4 to 10. Slots 0 to 3 (the root, both
     * clear buttons and submit) are found by their tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.tvTitleBar, 4);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.tvTitle, 5);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.etPassword, 6);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.line1, 7);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.line2, 8);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.etConfirmPassword, 9);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.tvTips, 10);
    }
    public NewPasswordBinding.NewPasswordClickListener mAndroidViewViewOnClickListener;

    public NewPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private NewPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 (etConfirmPassword) comes before slot 6 (etPassword) to match the order of the
        // base constructor's parameters.
        super(bindingComponent, root, 0
            , (cn.org.dalrifen.lib_ui.view.TwoSizeEditText) bindings[9]
            , (cn.org.dalrifen.lib_ui.view.TwoSizeEditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[4]
            );
        this.clearPasswordButton.setTag(null);
        this.clearConfirmButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Forces a first pass so the listener state is applied even while no presenter is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own passes the 0x3 mask in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setPresenter(NewPasswordActivity.ClickHandler Presenter) {
        // Example: on a fresh binding the flags 0x2 become 0x3 here. After a pass they are 0, and
        // a later call makes them 0x1, which still passes the 0x3 mask.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class NewPasswordClickListener implements android.view.View.OnClickListener{
        public NewPasswordActivity.ClickHandler value;
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The listener is attached only after executeBindings assigns value. Each click
            // reaches the presenter first and the analytics tracker second.
            value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the presenter into a local so that the null check and the assignment below see
        // one value.
        NewPasswordActivity.ClickHandler Presenter = presenter;
        NewPasswordBinding.NewPasswordClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null presenter leaves the local listener null, which clears the listeners of
                // all three views below.
                if (Presenter != null) {
                    // one listener instance is reused across rebinds
                    androidViewViewOnClickListener = ((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new NewPasswordBinding.NewPasswordClickListener()) : mAndroidViewViewOnClickListener);
                    androidViewViewOnClickListener.value = Presenter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.clearPasswordButton.setOnClickListener(androidViewViewOnClickListener);
            this.clearConfirmButton.setOnClickListener(androidViewViewOnClickListener);
            this.submitButton.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones starting value with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
