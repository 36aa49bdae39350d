/*
 * Binds a layout that has more than one root view. All roots are scanned together into a four-slot
 * array, every root is tagged with this binding, and the first root is passed as the main root.
 * There are no variables, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ItemInfoRowBindingImpl extends ItemInfoRowBinding {

    public long dirtyFlags;

    public ItemInfoRowBindingImpl(DataBindingComponent component, View[] roots) {
        this(component, roots, mapRootBindings(component, roots));
    }

    private ItemInfoRowBindingImpl(DataBindingComponent component, View[] roots, Object[] bindings) {
        // tvThree is slot 0 while tvOne and tvTwo are slots 1 and 2, so the casts have to keep
        // this mapping.
        super(component, roots[0], 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[0],
                (View) bindings[3]);
        dirtyFlags = -1L;
        // Drops the layout tags that mapBindings used to locate these four views.
        this.tvOne.setTag(null);
        this.tvTwo.setTag(null);
        this.tvThree.setTag(null);
        this.vLine.setTag(null);
        // Every root gets the binding tag, not only roots[0], so the binding can be found from any
        // of them.
        for (View root : roots) {
            root.setTag(R.id.dataBinding, this);
        }
        invalidateAll();

    }

    // The layout has several root views; their bound views are collected into one shared array.
    private static Object[] mapRootBindings(DataBindingComponent component, View[] roots) {
        // 4 slots with neither an include list nor an id map, so only tagged views fill the array.
        return ViewDataBinding.mapBindings(component, roots, 4, null, null);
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
