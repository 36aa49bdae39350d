/*
 * Attaches an inflated settings layout with six id'd views to PrivacySettingBaseBinding, which
 * keeps the title bar, the push-message item and the switch. The public constructor collects the
 * views with mapBindings(), and the private one casts each slot by the numbers in sViewsWithIds.
 * The layout has no variables, so the dirty flag only marks a rebind as pending.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;

/**
 * Binding with no variables: onFieldChange() returns false for every variable id.
 */
public class LiteraturePushSettingBinding extends PrivacySettingBaseBinding {

    /**
     * Slot 0 belongs to the root ConstraintLayout, and the six ids fill slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title_bar, 1);
        sViewsWithIds.put(R.id.pv_push_message, 2);
        sViewsWithIds.put(R.id.tvLiterature, 3);
        sViewsWithIds.put(R.id.tvLiteratureHit, 4);
        sViewsWithIds.put(R.id.svLiteraturePush, 5);
        sViewsWithIds.put(R.id.vLine, 6);
    }
    public long mDirtyFlags = -1L;

    public LiteraturePushSettingBinding(final DataBindingComponent bindings, final View root) {
        // Size 7 is the root slot plus the six ids.
        this(bindings, root, mapBindings(bindings, root, 7, null, sViewsWithIds));
    }
    private LiteraturePushSettingBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Arguments follow the superclass order: svLiteraturePush sits at slot 5 but is passed
        // third, as the ShSwitchView.
        super(bindings, root, 0
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindingComponents[1]
            , (cn.org.dalrifen.module_mine.setting.PrivacyItemView) bindingComponents[2]
            , (cn.org.dalrifen.lib_ui.view.ShSwitchView) bindingComponents[5]
            , (android.widget.TextView) bindingComponents[3]
            , (android.widget.TextView) bindingComponents[4]
            , (android.view.View) bindingComponents[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that guards every write of mDirtyFlags, so a value set by
            // invalidateAll() on another thread is visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A nonzero flag keeps hasPendingBindings() true until executeBindings() sets it back to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
