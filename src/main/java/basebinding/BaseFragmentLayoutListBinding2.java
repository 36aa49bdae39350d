/*
 * Binds the list layout's refresh layout and list by id. The static table maps the two child ids
 * to slots 1 and 2, and mapBindings fills a three-slot array. The private constructor then hands
 * those slots to the superclass fields. No expressions are bound, so the only state
 * hasPendingBindings reads is the dirty flag, which invalidateAll sets to 1 and executeBindings
 * clears.
 */
package basebinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.base.binding.BaseFragmentLayoutListBinding;
import cn.org.dalrifen.lib_base.R;

/**
 * The binding lib_base's DataBinderMapperImpl makes for base_fragment_layout_list. It has no
 * variables: the list and the refresh layout are only looked up.
 */
public class BaseFragmentLayoutListBinding2 extends BaseFragmentLayoutListBinding {

    /**
     * Shared by every instance; filled once by the static block below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        // Slot 0 is the root frame.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public BaseFragmentLayoutListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must be the largest slot number plus one, or slot 2 would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private BaseFragmentLayoutListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    /**
     * No variable id is accepted, so every call gets false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
