/*
 * Creates the guide binding by mapping seven view ids to slots under a ConstraintLayout root, then
 * handing each slot to the parent constructor. The layout has no variables or observed fields, so
 * setVariable and onFieldChange always return false and a binding pass only resets mDirtyFlags.
 */
package home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GuideBindingImpl extends GuideBinding {

    /**
     * Slot numbers here must match the indices the private constructor reads. For example
     * layout_title_bar is slot 1 and becomes titleBar, and v_guide_bg is slot 3 and becomes
     * vGuideBg.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.layout_title_bar, 1);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.rv_list, 2);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.v_guide_bg, 3);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.iv_edit_hint, 4);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.iv_edit_tip, 5);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.iv_edit_iknow, 6);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.group_guide, 7);
    }

    public GuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private GuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can return it for the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty bit and asks for a pass, so hasPendingBindings reports true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting value, which has all bits set, with the single flag this
                // layout defines.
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
        // No data is bound, so a pass only clears the flag and hasPendingBindings() turns false.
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
