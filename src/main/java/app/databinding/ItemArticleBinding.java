/*
 * Binds the article list item layout, mapping eight child ids to slots and passing the views to
 * ItemArticleBaseBinding. There are no variables, so executeBindings only clears the single dirty
 * bit set by invalidateAll and changes nothing on the views.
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

public class ItemArticleBinding extends ItemArticleBaseBinding {

    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        // Slots 1 to 8 come from these ids; slot 0 is the LinearLayout root, found through its
        // binding tag.
        viewIdIndexMap.put(R.id.ivEditState, 1);
        viewIdIndexMap.put(R.id.tvTitle, 2);
        viewIdIndexMap.put(R.id.tvTag, 3);
        viewIdIndexMap.put(R.id.tvPeriocical, 4);
        viewIdIndexMap.put(R.id.tvDate, 5);
        viewIdIndexMap.put(R.id.tvAuthor, 6);
        viewIdIndexMap.put(R.id.tvKeyWord, 7);
        viewIdIndexMap.put(R.id.tvType, 8);
    }
    
    public long dirtyFlags = -1;

    public ItemArticleBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indexes 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexMap));
    }
    private ItemArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, not slot order: edit icon 1, author 6, date
        // 5, keyword 7, periodical 4, tag 3, title 2, type 8.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7]
            , (TextView) bindings[4], (RoundTextView) bindings[3], (TextView) bindings[2], (RoundTextView) bindings[8]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        ((View) root).setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        // Only resets the flag, since no view depends on a variable.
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
