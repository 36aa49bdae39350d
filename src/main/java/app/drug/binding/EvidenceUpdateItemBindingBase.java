/*
 * Abstract binding base for one evidence update row. It holds the six views as final fields and
 * the bound EvidenceUpdateBean. A subclass passes the views in constructor order, implements
 * setBean() to store the bean and refresh the views, and getBean() reads the stored value back.
 */
package app.drug.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean;

public abstract class EvidenceUpdateItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RoundTextView tagView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView categoryView;
    @NonNull
    public final TextView actionView;

    /**
     * Written by the subclass setBean(), and null until then.
     */
    protected EvidenceUpdateBean mBean;

    public EvidenceUpdateItemBindingBase(@Nullable Object object, @NonNull View view, int mLocalFieldCount
            , ImageView imageView
            , ConstraintLayout cc
            , RoundTextView tagView
            , TextView nameView
            , TextView categoryView
            , TextView actionView) {
        // mLocalFieldCount sizes the observable registrations of the subclass.
        super(object, view, mLocalFieldCount);
        this.imageView = imageView;
        this.container = cc;
        this.tagView = tagView;
        this.nameView = nameView;
        this.categoryView = categoryView;
        this.actionView = actionView;
    }

    public abstract void setBean(@Nullable EvidenceUpdateBean bean);

    @Nullable
    public EvidenceUpdateBean getBean() {
        return mBean;
    }

}
