/*
 * Binds the code-entry layout, which has no variables. All eight child views are found by id into
 * a nine-slot array, and only the ConstraintLayout root in slot 0 has its tag cleared before the
 * root is marked with this binding. invalidateAll sets the dirty flag and requests a rebind, and
 * executeBindings only clears that flag, since no view value depends on data.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_mine.R;

public class PhoneCodeBindingImpl extends PhoneCodeBinding {

    /**
     * Ids for slots 1 to 8, one for each child view passed to the base constructor.
     */
    public static final SparseIntArray phoneCodeViewIndex;

    static {
        phoneCodeViewIndex = new SparseIntArray();
        phoneCodeViewIndex.put(R.id.layout_title_bar, 1);
        phoneCodeViewIndex.put(R.id.tv_tip, 2);
        phoneCodeViewIndex.put(R.id.tv_phone, 3);
        phoneCodeViewIndex.put(R.id.imgCode, 4);
        phoneCodeViewIndex.put(R.id.et_code, 5);
        phoneCodeViewIndex.put(R.id.v_line, 6);
        phoneCodeViewIndex.put(R.id.tv_get_code, 7);
        phoneCodeViewIndex.put(R.id.tv_destroy, 8);
    }

    public long dirtyFlags;

    public PhoneCodeBindingImpl(DataBindingComponent component, View root) {
        // 9 slots: the root plus the eight mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, phoneCodeViewIndex));
    }

    private PhoneCodeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Parameter order differs from slot order, for example etCode is slot 5 and tvDestroy is
        // slot 8, so each cast has to match the id map.
        super(component, root, 0,
                (TwoSizeEditText) bindings[5],
                (ImageView) bindings[4],
                (BaseTitleView) bindings[1],
                (RoundTextView) bindings[8],
                (RoundTextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[6]);
        // Replaced by 1 when invalidateAll runs at the end of the constructor.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first pass; hasPendingBindings is true until it runs.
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
