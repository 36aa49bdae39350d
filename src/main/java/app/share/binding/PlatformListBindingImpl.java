/*
 * Binds a platform list layout that has no variables. The constructor locates the views by id,
 * tags the root with this binding and marks the binding dirty. executeBindings merely clears the
 * dirty flag.
 */
package app.share.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.module_share.R;

public class PlatformListBindingImpl extends PlatformListBinding  {

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.rv_platform_list, 2);
    }

    public PlatformListBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // There are three slots: root, title and list.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, viewIdMap));
    }

    private PlatformListBindingImpl(DataBindingComponent _bindingComponent, View _root,
        Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (RecyclerView) _bindings[2]
            , (TextView) _bindings[1]
        );
        ((RoundConstraintLayout) _bindings[0]).setTag(null);
        // Lets a later lookup from the root view find this binding.
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Dirty Checking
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object _newValue, int mask) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, clearing the flag is enough to make hasPendingBindings return
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
