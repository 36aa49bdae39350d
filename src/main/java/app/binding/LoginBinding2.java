/*
 * Binds the login screen layout: it finds 28 views through the data-binding view map, passes them
 * to the LoginBinding superclass, and attaches one shared click listener to eleven clickable
 * views. A caller supplies the handler with setClickProxy, which sets dirty bit 0x1 and schedules
 * a rebind. executeBindings later copies and clears the dirty flags under the object lock, then
 * attaches the listener or removes it. The dirty flags are the state that the setter,
 * invalidateAll, hasPendingBindings and executeBindings share, and every access to them takes the
 * same lock.
 */
package app.binding;

import android.view.View;

import cn.org.dalrifen.module_login.module.login.LoginActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LoginBinding2 extends app.binding.LoginBinding {

    /**
     * Maps layout view ids to slots 12 to 27 of the bindings array for views that carry no binding
     * tag. Slots 0 to 11 are filled from tagged views, with the root at slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.app_icon, 12);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.rlUserName, 13);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.imgMobile, 14);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.edUserName, 15);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.rlPassword, 16);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.imgPassword, 17);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.edPassword, 18);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.rlCode, 19);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.imgCode, 20);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.edCode, 21);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.barrier, 22);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.tv_agreement, 23);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.view_place_holder, 24);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.imgLeftArrow, 25);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.tv1, 26);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.imgRightArrow, 27);
    }
    public app.binding.LoginBinding2.LoginClickListener mClickHandlerOnClickAndroidViewViewOnClickListener;

    public LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 28 passed to mapBindings must cover the highest slot used, which is 27. The null
        // means there are no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the LoginBinding constructor's parameters, and each cast reads
        // a fixed slot. Changing sViewsWithIds or the layout tags means updating these indices
        // together, or views land in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (cn.org.dalrifen.lib_ui.view.TwoSizeEditText) bindings[21]
            , (cn.org.dalrifen.lib_ui.view.TwoSizeEditText) bindings[18]
            , (cn.org.dalrifen.lib_ui.view.TwoSizeEditText) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[24]
            );
        // The tags on these views were needed only so mapBindings could find them. Resetting them
        // to null leaves each view's tag free once mapping is done.
        this.ivBack.setTag(null);
        this.ivClearCode.setTag(null);
        this.tvLoginByCode.setTag(null);
        this.ivClearPhone.setTag(null);
        this.ivAgree.setTag(null);
        this.ivClearPassword.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvForgotPassword.setTag(null);
        this.tvGetCode.setTag(null);
        this.ivShowPassword.setTag(null);
        this.btnLogin.setTag(null);
        this.tvSwitchType.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first pass so the listener state is applied even before any handler is set. In
        // that case the listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them in. Bit 0x4 on its own is enough, because
        // executeBindings treats it like the handler bit 0x1 as a reason to rebind the listeners.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use. It returns
        // true while any bit is set, until a pass clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is recognised here, so the handler can only be supplied through
        // setClickProxy.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setClickProxy(LoginActivity.ClickHandler ClickProxy) {
        // Only mDirtyFlags is guarded by the lock; the field write happens outside it. Example: on
        // a fresh binding the flags are 0x4, and this call makes them 0x5, which passes the 0x5
        // mask in executeBindings.
        this.mClickProxy = ClickProxy;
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
    /**
     * Adapter that forwards each click to the handler held in value. executeBindings keeps one
     * instance and swaps value instead of creating a new listener on each rebind.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        public LoginActivity.ClickHandler value;
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
            // The analytics call runs after the handler, so an exception thrown by the handler
            // skips tracking.
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step. A setClickProxy call that arrives
            // after this sets a fresh bit and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the handler once into a local so that both blocks below use the same handler, even
        // if it changes during this pass.
        LoginActivity.ClickHandler clickProxy = mClickProxy;
        app.binding.LoginBinding2.LoginClickListener androidViewViewOnClickListener = null;

        // Mask 0x5 combines the handler bit 0x1 and the full-invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null handler the listener stays null, so the calls below remove the click
                // listeners from all eleven views.
                if (clickProxy != null) {
                    // one listener instance is reused across rebinds
                    androidViewViewOnClickListener = ((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new app.binding.LoginBinding2.LoginClickListener()) : mClickHandlerOnClickAndroidViewViewOnClickListener);
                    androidViewViewOnClickListener.value = clickProxy;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Every one of these views gets the same listener, so the handler must tell clicks
            // apart by the view argument it receives.
            this.ivBack.setOnClickListener(androidViewViewOnClickListener);
            this.ivClearCode.setOnClickListener(androidViewViewOnClickListener);
            this.tvLoginByCode.setOnClickListener(androidViewViewOnClickListener);
            this.ivClearPhone.setOnClickListener(androidViewViewOnClickListener);
            this.ivAgree.setOnClickListener(androidViewViewOnClickListener);
            this.ivClearPassword.setOnClickListener(androidViewViewOnClickListener);
            this.tvForgotPassword.setOnClickListener(androidViewViewOnClickListener);
            this.tvGetCode.setOnClickListener(androidViewViewOnClickListener);
            this.ivShowPassword.setOnClickListener(androidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(androidViewViewOnClickListener);
            this.tvSwitchType.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    /**
     * The field starts with every bit set, but the constructor's invalidateAll overwrites it with
     * 0x4 before any pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 2 (0x4L): null
    flag mapping end*/
}
