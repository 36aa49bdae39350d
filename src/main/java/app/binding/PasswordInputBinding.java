/*
 * Binds the password input layout with no variables or listeners. It maps six views into the
 * TitleInputBaseBinding fields and keeps only a dirty flag, so the framework's pending-bindings
 * checks still work. The constructor sets flag 0x1, and hasPendingBindings reports it until
 * executeBindings clears it, which is all a pass does.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PasswordInputBinding extends app.binding.TitleInputBaseBinding {

    /**
     * Only the root at slot 0 is found by its tag; the other five slots are filled from these ids.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.layout_title_bar, 1);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.tv1, 2);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.edPassword, 3);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.iv_clean, 4);
        sViewsWithIds.put(cn.org.dalrifen.module_login.R.id.tvConfirm, 5);
    }

    public PasswordInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PasswordInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The clean icon's slot (4) is passed before the title bar's slot (1) to follow the order
        // of the base constructor's parameters.
        super(bindingComponent, root, 0
            , (cn.org.dalrifen.lib_ui.view.TwoSizeEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable is recognised, so every call reports that nothing was set.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only resets the flags, and hasPendingBindings returns false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
