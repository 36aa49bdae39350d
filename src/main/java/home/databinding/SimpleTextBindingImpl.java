/*
 * Wraps a layout that is a single TextView under AbstractFlexBoxBinding. It declares no variables,
 * so a binding pass only clears the dirty flag.
 */
package home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AbstractFlexBoxBinding;

public class SimpleTextBindingImpl extends AbstractFlexBoxBinding {
    public long dirtyFlags = -1;

    public SimpleTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One slot: the root, which is the TextView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private SimpleTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        TextView textView = (TextView) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        textView.setTag(null);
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
            // Bit 1 is the only flag. hasPendingBindings stays true until executeBindings runs.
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
