/*
 * Holds a MagicIndicator and a ViewPager from one layout and binds no data, so its bind cycle only
 * clears the dirty bits. The constructor maps three slots, hands the indicator and pager to
 * IndicatorPagerBindingBase, clears the root's tag and registers the binding on the root view. It
 * then calls invalidateAll to request the first pass.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;


import net.lucode.hackware.magicindicator.MagicIndicator;
import cn.org.dalrifen.module_search.R;

public class IndicatorPagerBinding extends IndicatorPagerBindingBase {
    /**
     * miIndicator takes slot 1 and view_pager slot 2; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.miIndicator, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public IndicatorPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // receives the views mapped once from the layout
    private IndicatorPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MagicIndicator) bindings[1]
            , (ViewPager) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after every field is set; it marks bit 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; clearing the flags makes hasPendingBindings report false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable ids are handled, so each one is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
