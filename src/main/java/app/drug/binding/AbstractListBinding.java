/*
 * Abstract data-binding base for a layout whose only exposed view is a RecyclerView, kept in the
 * public list field for subclasses and callers.
 */
package app.drug.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView list;

    public AbstractListBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }
}
