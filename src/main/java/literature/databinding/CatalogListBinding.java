/*
 * Abstract binding for the catalog list layout. It keeps final references to the list, the side
 * bar, the container and the two filter header texts, plus two mutable variables, the view model
 * and the click listener. It passes the binding component, root view and observable-slot count to
 * ViewDataBinding. A subclass supplies the setters and decides how the variables reach the views.
 */
package literature.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.literature.subscribe.AllPeriodicalFragment;
import app.literature.viewmodel.AllPeriodicalViewModel;
import cn.org.dalrifen.lib_ui.view.SideBarView;

public abstract class CatalogListBinding extends ViewDataBinding {
    /**
     * Assigned by setViewModel and read at the start of each executeBindings pass, so changing it
     * takes effect only on the next pass.
     */
    public AllPeriodicalViewModel viewModel;
    /**
     * Assigned by setListener; executeBindings hands it to the shared ClickHandler only when it is
     * non-null.
     */
    public AllPeriodicalFragment.PlaceholderHolder listener;
    public final FrameLayout containerLayout;
    public final View lineView;
    public final TextView impactFactorText;
    public final RecyclerView listView;
    public final SideBarView sideBarView;
    public final TextView subjectText;
    public final View topBackground;

    public CatalogListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout containerLayout,
                                 RecyclerView listView, SideBarView sideBarView, TextView impactFactorText,
                                 TextView subjectText, View lineView, View topBackground, View bottomBackground) {
        super(bindingComponent, root, localFieldCount);

        this.containerLayout = containerLayout;
        this.listView = listView;
        this.sideBarView = sideBarView;
        this.impactFactorText = impactFactorText;
        this.subjectText = subjectText;
        this.lineView = lineView;
        this.topBackground = topBackground;
    }

    /**
     * Implementations must store the model and schedule a rebind; CatalogListBindingImpl marks
     * dirty bit 32 for this.
     */
    public abstract void setViewModel(AllPeriodicalViewModel viewModel);
    public abstract void setListener(AllPeriodicalFragment.PlaceholderHolder listener);
}
