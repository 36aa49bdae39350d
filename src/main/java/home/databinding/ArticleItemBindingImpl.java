/*
 * Exposes a row layout with a title, cover image, count and date through the fields of
 * ItemTitleRowBaseBinding. The layout declares no variables, so a binding pass only clears the
 * dirty flag. The constructor and invalidateAll just set that flag and schedule the empty pass.
 */
package home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ItemTitleRowBaseBinding;

import cn.org.dalrifen.module_home.R;

public class ArticleItemBindingImpl extends ItemTitleRowBaseBinding {
    public long dirtyFlags = -1;
    /**
     * Maps each child view id to its slot in the array built by mapBindings. Slot 0 is the root,
     * so these ids take slots 1 to 4.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.tv_title, 1);
        viewIndexMap.put(R.id.iv_cover, 2);
        viewIndexMap.put(R.id.tv_num, 3);
        viewIndexMap.put(R.id.tv_date, 4);
    }

    public ArticleItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexMap));
    }

    private ArticleItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots go to the base class in the order it expects (cover 2, date 4, count 3, title
        // 1), not in slot order.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this object on the root under the data binding tag lets the binding be found
        // again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
