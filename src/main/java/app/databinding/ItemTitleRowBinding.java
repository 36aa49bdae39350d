/*
 * Binds the title row layout, looking up four child ids into slots 1 to 4, with the
 * RoundConstraintLayout root in slot 0. The views go to the base constructor, which does not keep
 * them, and with no variables each pass only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_common.R;
import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public class ItemTitleRowBinding extends ItemTitleRowBaseBinding {

    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.iv_title, 1);
        viewIdIndexMap.put(R.id.tv_title, 2);
        viewIdIndexMap.put(R.id.tv_num, 3);
        // tv_title lands in slot 2 and is cast to RoundTextView in the constructor, so a view of
        // any other type there makes the cast throw.
        viewIdIndexMap.put(R.id.tv_go_answer, 4);
    }
    
    public long dirtyFlags = -1;

    public ItemTitleRowBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indexes 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
    }
    private ItemTitleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as image, go-answer, number, then title; the last argument is a RoundTextView.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (RoundTextView) bindings[2]
        );
        ((RoundConstraintLayout) bindings[0]).setTag(null);
        ((View) root).setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x1, so hasPendingBindings reports true until the first pass.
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
