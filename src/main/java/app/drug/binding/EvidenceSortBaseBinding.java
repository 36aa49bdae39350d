/*
 * Abstract binding base for a sort item layout: it exposes the RoundTextView that shows the item's
 * name and holds the EvidenceSortBean in mSortBean, while subclasses implement setSortBean to
 * store the bean and schedule binding.
 */
package app.drug.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceSortBean;

public abstract class EvidenceSortBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RoundTextView nameView;

    public EvidenceSortBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, RoundTextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
    }

    public abstract void setSortBean(@Nullable EvidenceSortBean SortBean);

    protected EvidenceSortBean mSortBean;

    @Nullable
    public EvidenceSortBean getSortBean() {
        return mSortBean;
    }

}
