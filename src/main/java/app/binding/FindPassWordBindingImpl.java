/*
 * Concrete binding for the find-password screen: it locates the layout's views and attaches one
 * shared listener, which forwards clicks to the click proxy, to ivBack, ivClearPhone and btnNext.
 * setClickProxy sets a dirty bit and requests a rebind. executeBindings clears the flags under the
 * lock and re-attaches the listener, or null when there is no proxy. No LiveData is observed, so
 * onFieldChange has nothing to handle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_login.R;
import cn.org.dalrifen.module_login.module.findpaswrod.FindPassWordActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FindPassWordBindingImpl extends FindPassWordBinding {

    /**
     * Covers slots 4 to 8 for untagged views; slots 0 to 3 are the root and the three tagged
     * views.
     */
    public static final SparseIntArray idViewMap = new SparseIntArray();

    static {
        idViewMap.put(R.id.tvTitle, 4);
        idViewMap.put(R.id.layoutPhone, 5);
        idViewMap.put(R.id.ivMobile, 6);
        idViewMap.put(R.id.etPhone, 7);
        idViewMap.put(R.id.line, 8);
    }

    public FindPassWordClickListener mClickProxyClickProxyAndroidViewViewOnClickListener;
    // dirty flags: 0x1 clickProxy, 0x2 everything
    public long mDirtyFlags = -1L;

    public FindPassWordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the number of view slots, 0 to 8, that mapBindings fills.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, idViewMap));
    }

    private FindPassWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means this binding observes no fields, in line with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0, (TwoSizeEditText) bindings[7], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[6], (ConstraintLayout) bindings[5], (View) bindings[8], (RoundTextView) bindings[3], (TextView) bindings[4]);
        // Clears the tags used to find these views, then links the root view back to this binding.
        this.ivBack.setTag(null);
        this.ivClearPhone.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.btnNext.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setClickProxy(FindPassWordActivity.ClickHandler ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanB = false;
        FindPassWordActivity.ClickHandler clickProxy = this.mClickProxy;
        FindPassWordClickListener theB = null;

        // 0x3 covers both flags, so any pending change, including the all bit from invalidateAll,
        // rebuilds the listener state.
        if ((dirtyFlags & 0x3L) != 0) {
            // read clickProxy
            booleanB = (clickProxy)!=null;


                // The shared listener is created once and reused; only its handler is replaced.
                if (booleanB) {
                    // read clickProxy
                    theB = (mClickProxyClickProxyAndroidViewViewOnClickListener == null) ? (mClickProxyClickProxyAndroidViewViewOnClickListener = new FindPassWordClickListener()) : mClickProxyClickProxyAndroidViewViewOnClickListener;
                    theB.value = clickProxy;
                }
        }
        // When clickProxy is null theB stays null, and all three views lose their click listener.
        if ((0x3L & dirtyFlags) != 0) {
            this.ivBack.setOnClickListener(theB);
            this.ivClearPhone.setOnClickListener(theB);
            this.btnNext.setOnClickListener(theB);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Replaces the flags with the all bit, which the 0x3 mask covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class FindPassWordClickListener implements android.view.View.OnClickListener{
        public FindPassWordActivity.ClickHandler value;
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Forwards to the handler first, then reports the click to the auto-track helper.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
