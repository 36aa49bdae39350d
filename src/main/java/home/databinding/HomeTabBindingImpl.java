/*
 * Finds the home tab views under a ConstraintLayout root by id and passes them to HomeTabBinding
 * in its parameter order, while keeping the binding's dirty state. No variable is declared, so the
 * constructor's invalidateAll only sets one flag and requests a pass, and executeBindings clears
 * that flag.
 */
package home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeTabBindingImpl extends HomeTabBinding {

    /**
     * Slot order differs from the constructor's parameter order. btv_title is slot 2 but the first
     * view argument, and iv_top_bg is slot 1 but the second, so a change here must update the
     * casts below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.iv_top_bg, 1);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.btv_title, 2);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.tv_search, 3);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.mi_indicator, 4);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.viewFilter, 5);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.view_pager, 6);
    }

    public HomeTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private HomeTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key for later lookup from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with flag 0, the only flag this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True until a executeBindings() pass clears the flag set by invalidateAll().
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object source, int propertyId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
