/*
 * Exposes a question row (icon, date, title, count and an answer view) through RoundTextBinding.
 * The layout declares no variables, so executeBindings only clears the dirty flag. The constructor
 * and invalidateAll just schedule that pass.
 */
package home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_home.R;

public class QuestionItemBindingImpl extends RoundTextBinding {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // These ids take slots 1 to 5; slot 0 is the root RoundConstraintLayout.
        viewIndexMap.put(R.id.iv_title, 1);
        viewIndexMap.put(R.id.tvDate, 2);
        viewIndexMap.put(R.id.tv_title, 3);
        viewIndexMap.put(R.id.tv_num, 4);
        viewIndexMap.put(R.id.tvGoAnswer, 5);
    }

    public QuestionItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexMap));
    }

    private QuestionItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Uses the ImageView-first constructor of RoundTextBinding with slots 1, 2, 5, 4 and 3, so
        // the RoundTextView for tv_title goes last.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (RoundTextView) bindings[3]);
        ((RoundConstraintLayout) bindings[0]).setTag(null);
        // Storing this object on the root lets the binding be found from the view.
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
            // Bit 1 is the only flag. hasPendingBindings reports true until executeBindings clears
            // it.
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
