/*
 * Abstract binding for a publish-time entry with a title and a subtitle text view and the
 * JournalPublishTimeItem they relate to. Subclasses store the item in setItem so that getItem
 * returns it.
 */
package home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.journal.filter.JournalPublishTimeItem;

public abstract class TitleItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;

    protected JournalPublishTimeItem item;

    public TitleItemBinding(Object obj, View view, int bindingComponent, TextView t, TextView t2, TextView t3){
        super(obj, view, bindingComponent);
        this.titleView = t;
        this.subtitleView = t2;
    }

    public abstract void setItem(JournalPublishTimeItem journalPublishTimeItem);

    public JournalPublishTimeItem getItem() {
        return item;
    }
}
