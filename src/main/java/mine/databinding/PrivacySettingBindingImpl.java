/*
 * Binds a settings layout with a title bar and two privacy items, none of them driven by
 * variables. The constructor resolves the three children by id into a four-slot array, clears the
 * tag of the root ConstraintLayout in slot 0, registers this binding on the root and schedules the
 * first pass. executeBindings only resets the dirty flag that invalidateAll sets.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_mine.R;
import cn.org.dalrifen.module_mine.setting.PrivacyItemView;

public class PrivacySettingBindingImpl extends PrivacySettingBinding {

    /**
     * pv_photo maps to slot 2 and pv_camera to slot 3.
     */
    public static final SparseIntArray privacySettingViewIndex;

    static {
        privacySettingViewIndex = new SparseIntArray();
        privacySettingViewIndex.put(R.id.layout_title_bar, 1);
        privacySettingViewIndex.put(R.id.pv_photo, 2);
        privacySettingViewIndex.put(R.id.pv_camera, 3);
    }

    public long dirtyFlags;


    public PrivacySettingBindingImpl(DataBindingComponent component, View root) {
        // 4 slots: the root plus the three mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, privacySettingViewIndex));
    }

    private PrivacySettingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // pvCamera takes slot 3 and pvPhoto takes slot 2, matching the id map even though the two
        // are listed in the opposite order.
        super(component, root,
                0,
                (BaseTitleView) bindings[1],
                (PrivacyItemView) bindings[3],
                (PrivacyItemView) bindings[2]);
        dirtyFlags = -1L;
        ConstraintLayout layout_root = (ConstraintLayout) bindings[0];
        layout_root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int index) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
