/*
 * Base binding for one evidence update row. It exposes the category and name text views and a
 * bindable bean that the subclass sets through setBean. getBean returns the last bean stored, or
 * null before any is set.
 */
package app.drug.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean;

public abstract class EvidenceUpdateItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView nameText;

    @Bindable
    protected EvidenceUpdateBean mBean;

    public EvidenceUpdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView ivArrow, TextView categoryText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryText = categoryText;
        this.nameText = nameText;
    }

    /**
     * Abstract, so the generated subclass decides how a new bean marks the row for rebinding.
     */
    public abstract void setBean(@Nullable EvidenceUpdateBean bean);

    @Nullable
    public EvidenceUpdateBean getBean() {
        return mBean;
    }

}
