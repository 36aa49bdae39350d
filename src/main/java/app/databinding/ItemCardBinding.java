/*
 * Binds the card item layout, mapping six child ids to slots and handing them to CardBaseBinding's
 * first constructor. That constructor keeps only the tv_type view, as content. With no variables,
 * executeBindings only clears the dirty bit that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_common.R;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public class ItemCardBinding extends CardBaseBinding  {

    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        // Slot 0 is the LinearLayout root taken from its binding tag; slots 1 to 6 come from these
        // ids.
        viewIdIndexMap.put(R.id.ivEditState, 1);
        viewIdIndexMap.put(R.id.tvKeyWord, 2);
        viewIdIndexMap.put(R.id.tvContent, 3);
        viewIdIndexMap.put(R.id.line, 4);
        viewIdIndexMap.put(R.id.tv_date, 5);
        viewIdIndexMap.put(R.id.tv_type, 6);
    }
    
    public long dirtyFlags = -1;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndexMap));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in as the edit icon for rightIcon, line, tvContent for title, tv_date for
        // num, tvKeyWord for tip and tv_type for type. Only the last is stored, so content is that
        // RoundTextView.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (RoundTextView) bindings[6]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        ((View) root).setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty bit, so hasPendingBindings is true until the first pass.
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
