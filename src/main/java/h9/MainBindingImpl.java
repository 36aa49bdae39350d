/*
 * Binds the views of home_activity_main to the MainBinding fields. The public constructor has
 * mapBindings collect the root and the three id'd views into a 4-slot array, and the private
 * constructor hands them to the superclass and schedules the first pass. A single dirty bit tracks
 * pending work: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package h9;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.tool.R;

public class MainBindingImpl extends MainBinding {

    /**
     * Maps view ids to slots 1 to 3 of the 4-entry array given to mapBindings. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 1);
        sViewsWithIds.put(R.id.layout_tab, 2);
        sViewsWithIds.put(R.id.action_view, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to the one bit in use.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: mask, container, tabs.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings pass follows
        // construction.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout binds no expressions, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
