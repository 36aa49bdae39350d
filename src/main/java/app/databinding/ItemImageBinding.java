/*
 * Binds the zoomable image item layout. layout_image is looked up into slot 1 as a TouchImageView
 * and stored in the base's root field, and the FrameLayout root in slot 0 only has its tag
 * cleared. There are no variables, so binding only clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_common.R;

import com.ortiz.touchview.TouchImageView;

public class ItemImageBinding extends ItemImageBaseBinding {

    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        // Two slots are reserved below: slot 0 for the tagged root and slot 1 for this id.
        viewIdIndexMap.put(R.id.layout_image, 1);
    }
    
    public long dirtyFlags = -1;

    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndexMap));
    }
    private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses the one-view base constructor, so root refers to the TouchImageView.
        super(bindingComponent, root, 0, (TouchImageView) bindings[1]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        ((View) root).setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x1, so a first pass is pending until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
