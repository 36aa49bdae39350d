/*
 * Shows one journal type as a single text view: its text is the type's title and its selected
 * state follows isSelected. setJournalType sets bit 1 and invalidateAll sets bit 2.
 * executeBindings copies and clears the flags and, when either bit is set, reads the data and
 * writes both properties.
 */
package home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.AnalyticsTracker;
import app.databinding.BindingAdapters;

import cn.org.dalrifen.module_home.journal.filter.JournalTypeData;

public class JournalTypeItemBindingImpl extends JournalTypeBinding {

    public long dirtyFlags = -1;
    public final TextView titleView;

    public JournalTypeItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One slot: the root view is itself the text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private JournalTypeItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // bindings[0] is the root, kept here as titleView.
        titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setJournalType(JournalTypeData journalType) {
        this.journalType = journalType;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        boolean journalTypeSelected = false;
        String journalTypeTitle = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Clearing inside the lock lets a setJournalType made during this pass mark the
            // binding dirty again.
            this.dirtyFlags = 0;
        }

        final JournalTypeData journalTypeData = this.journalType;
        if ((dirty & 0x3) != 0) {
            // A null item leaves journalTypeSelected false and the title null, so the view shows
            // as unselected with no text.
            if ((dirty & 0x3) != 0 && journalTypeData != null) {
                journalTypeSelected = journalTypeData.isSelected();
                journalTypeTitle = journalTypeData.getTitle();
            }
        }

        if ((dirty & 0x3) != 0) {
            // The selection reaches setSelectedState through AnalyticsTracker.isTrue.
            BindingAdapters.setSelectedState(this.titleView, AnalyticsTracker.isTrue(journalTypeSelected));
            TextViewBindingAdapter.setText(this.titleView,journalTypeTitle);
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the journal type, is accepted; any other id returns false.
        if (1 == variableId) {
            setJournalType((JournalTypeData) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the mask 3 in executeBindings, so both properties are written again.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }
}
