/*
 * Holds the send-code screen's views. The constructor finds the views by id into numbered slots
 * and passes them to the superclass as fields. A dirty-flag word then drives rebinding. Setting
 * the presenter raises flag 0 and requests a rebind. executeBindings then gives the back, retry
 * and next views one shared listener that calls the presenter's onClick, or clears their listeners
 * when the presenter is null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_login.module.code.SendCodeActivity;

/**
 * Binding of login_activity_send_code: every view is found by id; back, retry and next hand their
 * clicks to the presenter's onClick.
 */
public class LoginActivitySendCodeBinding extends SendCodeBaseBinding {

    /**
     * Maps view ids to slots 1 to 11. Slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number is an index into the bindings array that the private constructor casts.
        // A new id therefore needs an entry here, a cast there, and a larger array size in the
        // public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.iv_back, 1);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.tv_phone, 2);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.et1, 3);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.et2, 4);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.et3, 5);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.et4, 6);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.et5, 7);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.et6, 8);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.divider, 9);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.tv_retry, 10);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.tv_next, 11);
    }

    public LoginActivitySendCodeBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size for slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LoginActivitySendCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order: the six inputs, back, phone, next, retry,
        // divider.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view later; invalidateAll
        // then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 1 is enough for the first bind, because executeBindings tests
                // the mask 0x3, which covers both flags.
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
    public void setPresenter(SendCodeActivity.ClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // The flags change under the same lock that executeBindings uses to read and clear
            // them, so a presenter set while a bind is running is not lost.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and reset together, so a change arriving during the bind raises a
            // fresh flag and leads to a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            SendCodeActivity.ClickHandler handler = presenter;
            // One listener built from the current presenter is shared by all three views; a null
            // presenter removes their click listeners.
            View.OnClickListener listener = handler == null ? null : handler::onClick;
            ivBack.setOnClickListener(listener);
            tvRetry.setOnClickListener(listener);
            tvNext.setOnClickListener(listener);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to flag 1; the
     * mapping below names each bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
