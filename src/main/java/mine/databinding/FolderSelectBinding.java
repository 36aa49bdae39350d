/*
 * Attaches an inflated layout with a title bar, two text views and a content frame to
 * AbstractFlexBoxBinding, and the layout declares no variables. mapBindings() fills a five-slot
 * array, and the private constructor casts each slot for the superclass. The dirty flag records
 * only whether invalidateAll() has been followed by executeBindings().
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.AbstractFlexBoxBinding;

import cn.org.dalrifen.module_mine.R;

/**
 * Binding with no variables: onFieldChange() returns false for any id.
 */
public class FolderSelectBinding extends AbstractFlexBoxBinding {

    /**
     * Slot 0 is the root ConstraintLayout, so the four ids take slots 1 to 4, and layout_content
     * at 4 becomes the FrameLayout argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title_bar, 1);
        sViewsWithIds.put(R.id.tv_default_collect, 2);
        sViewsWithIds.put(R.id.tv_my_folder, 3);
        sViewsWithIds.put(R.id.layout_content, 4);
    }
    public long mDirtyFlags = -1L;

    public FolderSelectBinding(final DataBindingComponent bindings, final View root) {
        // Size 5 is the root slot plus the four ids.
        this(bindings, root, mapBindings(bindings, root, 5, null, sViewsWithIds));
    }
    private FolderSelectBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The argument order is the superclass's, not the slot order: slot 4 is passed first.
        super(bindings, root, 0
            , (android.widget.FrameLayout) bindingComponents[4]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindingComponents[1]
            , (android.widget.TextView) bindingComponents[2]
            , (android.widget.TextView) bindingComponents[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]).setTag(null);
        // Lets the binding be found later from its root view through the dataBinding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    /**
     * A nonzero flag keeps hasPendingBindings() true until executeBindings() resets it to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
