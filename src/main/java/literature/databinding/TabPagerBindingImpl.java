/*
 * Binds a tab pager layout to TabPagerBinding. The indicator, divider line and pager are found by
 * id in slots 1 to 3, with the root in slot 0, then passed to the base constructor, and a first
 * bind is scheduled. With no variables, executeBindings only clears the dirty flag.
 */
package literature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.module_literature.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabPagerBindingImpl extends TabPagerBinding{
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // miIndicator and vpContain become the base fields indicator and viewPager; the slot
        // numbers are what connect them to the constructor arguments.
        VIEW_IDS.put(R.id.miIndicator, 1);
        VIEW_IDS.put(R.id.vLine, 2);
        VIEW_IDS.put(R.id.vpContain, 3);
    }

    public long mDirtyFlags = -1L;

    public TabPagerBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
            , null, VIEW_IDS));
    }

    private TabPagerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (MagicIndicator) bindings[1]
            , (android.view.View) bindings[2]
            , (ViewPager2) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // The constructor leaves the flags at 0x1, so this returns true until the first
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
