/*
 * Base binding for one catalog list item. It holds a single bindable bean that the subclass stores
 * through setBean and turns into view state.
 */
package app.drug.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceCatalogBean;

public abstract class EvidenceCatalogItemBinding extends ViewDataBinding {

    @Bindable
    public EvidenceCatalogBean mBean;

    public EvidenceCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable EvidenceCatalogBean bean);
}
