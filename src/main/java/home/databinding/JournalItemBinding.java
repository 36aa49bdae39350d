/*
 * Abstract binding for a journal list item. It holds the seven text views of the layout and the
 * JournalItemData they display. Subclasses supply setJournalItem, which must store the item in
 * journalItem so that getJournalItem returns it.
 */
package home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_api.home.bean.JournalItemData;

/**
 * 期刊item
 */
public abstract class JournalItemBinding extends ViewDataBinding {
    public final TextView clinicalView;
    public final TextView factorView;
    public final TextView levelView;
    public final TextView periodicalView;
    public final TextView publishDateView;
    public final TextView titleView;
    public final TextView categoryView;

    protected JournalItemData journalItem;

    /**
     * The views are assigned in field order: t becomes clinicalView, and so on through t7, which
     * becomes categoryView.
     */
    public JournalItemBinding(Object obj, View view, int bindingComponent, TextView t, TextView t2, TextView t3, TextView t4, TextView t5, TextView t6, TextView t7) {
        super(obj, view, bindingComponent);
        this.clinicalView = t;
        this.factorView = t2;
        this.levelView = t3;
        this.periodicalView = t4;
        this.publishDateView = t5;
        this.titleView = t6;
        this.categoryView = t7;
    }

    public abstract void setJournalItem(JournalItemData journalItem);

    public JournalItemData getJournalItem() {
        return journalItem;
    }
}
