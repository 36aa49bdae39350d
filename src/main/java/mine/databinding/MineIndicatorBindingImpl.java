/*
 * Binds a layout that holds a MagicIndicator tab strip above a ViewPager2, with no binding
 * variables and no observed fields. The constructor maps the views and marks a pass as pending.
 * executeBindings only clears that mark, since nothing needs writing into the views.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.module_mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineIndicatorBindingImpl extends AbstractTabPagerBinding {

    /**
     * Slot 0 is the root, slot 1 the indicator and slot 2 the pager, matching the three slots
     * passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.miIndicator, 1);
        viewIdMap.put(R.id.view_pager, 2);
    }

    public MineIndicatorBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private MineIndicatorBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A localFieldCount of 0 means no observable is ever registered.
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[1]
                , (ViewPager2) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until the next executeBindings
                // clears it.
                this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is registered, so no field change is ever handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
