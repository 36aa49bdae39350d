package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_api.home.bean.JournalItemData;

/**
 * Base for the journal result card (search_item_journal_result): title, clinical summary,
 * periodical, publish time, evidence grade, impact factor and type, plus the bound item.
 */
public abstract class JournalItemBaseBinding extends ViewDataBinding {

    public final TextView tvClinical;
    public final TextView tvFactor;
    public final TextView tvGrade;
    public final TextView tvPeriodicals;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvType;

    protected JournalItemData item;

    /**
     * Subclasses pass the views in this order: clinical, factor, grade, periodicals, time, title,
     * type.
     */
    public JournalItemBaseBinding(Object dataBindingComponent, View root, int localFieldCount,
                                  TextView tvClinical, TextView tvFactor, TextView tvGrade,
                                  TextView tvPeriodicals, TextView tvTime, TextView tvTitle,
                                  TextView tvType) {
        super(dataBindingComponent, root, localFieldCount);
        this.tvClinical = tvClinical;
        this.tvFactor = tvFactor;
        this.tvGrade = tvGrade;
        this.tvPeriodicals = tvPeriodicals;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    public abstract void setItem(JournalItemData item);
}
