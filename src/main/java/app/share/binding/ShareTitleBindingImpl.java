/*
 * Binds a title layout that holds one TextView and has no variables, reusing ItemImageBaseBinding
 * as its base type. Construction maps the views, tags the root and marks the binding dirty, and
 * executeBindings only clears the flag.
 */
package app.share.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.ItemImageBaseBinding;

import cn.org.dalrifen.module_share.R;

public class ShareTitleBindingImpl extends ItemImageBaseBinding  {

    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 1 is the share text view; slot 0 is the root ConstraintLayout.
        viewIdMap.put(R.id.tv_share, 1);
    }

    public ShareTitleBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // There are two slots: root and text view.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, viewIdMap));
    }

    private ShareTitleBindingImpl(DataBindingComponent _bindingComponent, View _root,
        Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (TextView) _bindings[1]
        );
        ((ConstraintLayout) _bindings[0]).setTag(null);
        // Tags the root so the binding can be found from the view.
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
        // No variables exist, so every id is rejected; returning false tells the caller the
        // variable was not set.
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object _newValue, int mask) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
