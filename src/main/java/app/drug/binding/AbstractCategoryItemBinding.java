/*
 * Holds the two text views of a category row and the current category bean, and leaves how a new
 * bean is applied to the concrete subclass's setCategory.
 */
package app.drug.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCategoryItemBinding extends ViewDataBinding {
    protected cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean mCategory;
    public final android.widget.TextView enNameView;
    public final android.widget.TextView nameView;


    public AbstractCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv
        , android.widget.TextView enNameView, android.widget.TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enNameView = enNameView;
        this.nameView = nameView;
    }
    /**
     * Implementations store the bean in mCategory and schedule a rebind; getCategory returns
     * whatever was stored last, or null before the first call.
     */
    public abstract void setCategory(cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean Category);

    public cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean getCategory() {
        return mCategory;
    }
}
