package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for the search tips binding.
 */
public abstract class SearchTipsBaseBinding extends ViewDataBinding {

    /**
     * These three view references are set once in the constructor. Subclasses fill them from the
     * array of views they locate.
     */
    public final ConstraintLayout rootLayout;
    public final RecyclerView tipsList;
    public final RecyclerView watchRecordList;

    /**
     * @param bindingComponent The data binding component instance.
     * @param root             The root view of this binding.
     * @param localFieldCount  Number of local fields in this class.
     */
    public SearchTipsBaseBinding(Object bindingComponent, View root,
                                 int localFieldCount, ConstraintLayout rootLayout,
                                 RecyclerView tipsList, RecyclerView watchRecordList,
                                 TextView tvTips) {
        // The local field count goes straight to ViewDataBinding. Every subclass shown passes 0,
        // so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tipsList = tipsList;
        this.watchRecordList = watchRecordList;
    }
}
