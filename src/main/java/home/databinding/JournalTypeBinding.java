/*
 * Abstract binding for one journal type entry, holding the JournalTypeData that subclasses store
 * in setJournalType and getJournalType returns.
 */
package home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_home.journal.filter.JournalTypeData;

public abstract class JournalTypeBinding extends ViewDataBinding {
    protected JournalTypeData journalType;

    public JournalTypeBinding(Object obj, View view, int bindingComponent){
        super(obj,view,bindingComponent);
    }

    public abstract void setJournalType(JournalTypeData journalTypeData);

    public JournalTypeData getJournalType() {
        return journalType;
    }
}
