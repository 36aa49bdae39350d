/*
 * Abstract binding for a catalogue list row. It keeps the row's title TextView and the current
 * GuidePdfCatalogueBean, and leaves the bean setter to a subclass that also refreshes the view.
 */
package guide.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_guide.detail.GuidePdfCatalogueBean;

public abstract class CatalogueItemBinding extends ViewDataBinding {

    public final TextView titleView;

    public GuidePdfCatalogueBean catalogue;

    public CatalogueItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleView = titleView;
    }

    public abstract void setCatalogue(GuidePdfCatalogueBean catalogue);

}
