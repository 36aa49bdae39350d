/*
 * Abstract data-binding base for a layout that shows one DrugCatalogBean; getCatalog returns
 * whatever is held in mCatalog, and storing the bean and scheduling a rebind are left to the
 * implementation of setCatalog.
 */
package app.drug.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_common.repo.drug.DrugCatalogBean;

public abstract class DrugCatalogBinding extends ViewDataBinding {

    public DrugCatalogBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCatalog(@Nullable DrugCatalogBean Catalog);

    protected DrugCatalogBean mCatalog;

    @Nullable
    public DrugCatalogBean getCatalog() {
        return mCatalog;
    }

}
