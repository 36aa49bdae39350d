/*
 * Concrete binding for the translation overlay with no variables or observables. The constructor
 * maps five slots, the root plus four id-mapped views, and passes them to TranslationBinding with
 * zero observable slots. Bindings are never applied to views; invalidateAll and executeBindings
 * only set and clear one pending flag.
 */
package literature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_literature.R;

public class TranslationBindingImpl extends TranslationBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot 0 is the root; slots 1 to 4 are looked up by these ids.
        viewIdMap.put(R.id.flContain, 1);
        viewIdMap.put(R.id.ivTranslationBg, 2);
        viewIdMap.put(R.id.ivTranslation, 3);
        viewIdMap.put(R.id.groupTranslation, 4);
    }

    public TranslationBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 5 is the size of the bindings array, slots 0 through 4.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, TranslationBindingImpl.viewIdMap));
    }

    // Views found by mapBindings, at the indexes given in viewIdMap
    private TranslationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes the container, 4 the group, 3 the translation image and 2 its background
        // image.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[1], (Group) (bindings[4]), (ImageView) (bindings[3]), (ImageView) (bindings[2]));
        // invalidateAll below replaces this with 1, the only flag value used here.
        this.dirtyFlags = -1;
        ((ConstraintLayout) (bindings[0])).setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, a pass only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as pending so hasPendingBindings is true until requestRebind's pass
            // runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id belongs to this layout, so every set reports not handled.
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        boolean changed = false;
        switch(index) {
            // No slots were registered, so any index reports no change.
            default:
                return changed;
        }
    }
}
