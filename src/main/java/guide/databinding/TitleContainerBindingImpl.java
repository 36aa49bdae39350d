/*
 * Binds a layout made of a root ConstraintLayout, a BaseTitleView and a content FrameLayout, and
 * passes the two child views to GuideTitleBarBinding. There are no data variables, so the dirty
 * flag only marks a pending bind pass and executeBindings simply clears it.
 */
package guide.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

public class TitleContainerBindingImpl extends GuideTitleBarBinding  {

    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        // Neither child has a binding tag, so both are located by id: the title bar in slot 1 and
        // the content container in slot 2.
        VIEW_ID_INDEX.put(cn.org.dalrifen.module_guide.R.id.layout_title_bar, 1);
        VIEW_ID_INDEX.put(cn.org.dalrifen.module_guide.R.id.layout_contain, 2);
    }

    public long mDirtyFlags = -1;

    public TitleContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, with the root ConstraintLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_INDEX));
    }

    private TitleContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (BaseTitleView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding tag for later lookup.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does, and it makes hasPendingBindings return false.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor calls this, so a fresh binding reports pending until its first
            // executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
