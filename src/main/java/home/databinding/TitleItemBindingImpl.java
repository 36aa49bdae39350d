/*
 * Marks which of two text views matches an item's publish time text by setting each view's
 * selected state. Bit 1 means a new item (setItem), bit 2 a text change in subtitleView, bit 4 a
 * text change in titleView, and bit 8 invalidateAll. executeBindings reads each view's current
 * trimmed text and compares it with getPublishTimeText. It sets selection only on views whose bits
 * are dirty. The two InverseBindingListener fields are attached as text watchers on a full pass
 * and feed edits back as bits 4 and 2, so selection follows the text.
 */
package home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Objects;

import app.databinding.AnalyticsTracker;
import app.databinding.BindingAdapters;
import app.journal.filter.JournalPublishTimeItem;

import cn.org.dalrifen.module_home.R;

public class TitleItemBindingImpl extends TitleItemBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // Only view3 is looked up by id, at slot 3; slots 1 and 2 come from binding tags.
        viewIndexMap.put(R.id.view3, 3);
    }

    public long dirtyFlags = -1;

    public TitleItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4,
                null, viewIndexMap));
    }

    private TitleItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (TextView) bindings[2],//titleView
                (TextView) bindings[1],// subtitleView
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass runs with bit 8, which also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void setItem(JournalPublishTimeItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks a new item and passes every mask below, so both selections are
            // recomputed.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        String titleViewTextTrim;
        String subtitleViewTextTrim;
        boolean itemSelected = false;
        boolean titleViewSelected = false;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        JournalPublishTimeItem item = this.item;
        // Mask 0xB covers bits 1, 2 and 8: a new item, a subtitle edit or a full pass.
        // titleViewTextTrim receives the trimmed text of subtitleView.
        if ((dirty & 0xBL) != 0) {
            CharSequence subtitleViewChars = this.subtitleView.getText();
            String titleViewText = subtitleViewChars != null ? subtitleViewChars.toString() : null;
            if (titleViewText != null) {
                titleViewTextTrim = titleViewText.trim();
            } else {
                titleViewTextTrim = null;
            }
        } else {
            titleViewTextTrim = null;
        }
        // Mask 0xD covers bits 1, 4 and 8. subtitleViewTextTrim receives the trimmed text of
        // titleView.
        if ((dirty & 0xDL) != 0) {
            CharSequence titleViewChars = this.titleView.getText();
            String subtitleViewText = titleViewChars != null ? titleViewChars.toString() : null;
            if (subtitleViewText != null) {
                subtitleViewTextTrim = subtitleViewText.trim();
            } else {
                subtitleViewTextTrim = null;
            }
        } else {
            subtitleViewTextTrim = null;
        }
        // Mask 0xF accepts any flag. Only the view text is trimmed, not the item text. Example:
        // subtitleView showing " All " and item text "All" make itemSelected true.
        if ((dirty & 0xFL) != 0) {
            String itemPublishTimeTextTrim = null;
            if (item != null) {
                itemPublishTimeTextTrim = item.getPublishTimeText();
            }
            // Compares string contents. Two nulls also count as a match.
            boolean bl = (dirty & 0xDL) != 0 && Objects.equals(itemPublishTimeTextTrim, subtitleViewTextTrim);
            // Each result needs its own view's mask as well as a match. Example: a pass started
            // only by a subtitle edit (bit 2) gives bl false, but the titleView branch below is
            // skipped in that pass anyway.
            boolean bl2 = (dirty & 0xBL) != 0 && Objects.equals(itemPublishTimeTextTrim, titleViewTextTrim);
            itemSelected = bl2;
            titleViewSelected = bl;
        }
        // Only views whose bits are dirty get their selected state written; the other keeps its
        // previous state.
        if ((dirty & 0xDL) != 0) {
            BindingAdapters.setSelectedState(this.titleView, AnalyticsTracker.isTrue(titleViewSelected));
        }
        // Bit 8 comes only from invalidateAll, which the constructor calls, so the watchers are
        // attached on the first pass and again after each invalidateAll.
        if ((dirty & 0x8L) != 0) {
            // The last argument is called when the view's text changes. That marks the view dirty
            // and reruns the comparison.
            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, titleChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.subtitleView, null, null, null, subtitleChangeListener);
        }
        if ((dirty & 0xBL) != 0) {
            BindingAdapters.setSelectedState(this.subtitleView, AnalyticsTracker.isTrue(itemSelected));
        }
    }

    /**
     * Sets bit 4, so the next pass rereads titleView's text and recomputes its selected state.
     */
    public InverseBindingListener titleChangeListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            synchronized (TitleItemBindingImpl.this) {
                dirtyFlags |= 4;
            }
            TitleItemBindingImpl.this.requestRebind();
        }
    };

    /**
     * Sets bit 2, so the next pass rereads subtitleView's text and recomputes its selected state.
     */
    public InverseBindingListener subtitleChangeListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            synchronized (TitleItemBindingImpl.this) {
                dirtyFlags |= 2;
            }
            TitleItemBindingImpl.this.requestRebind();
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the item, is accepted; any other id returns false.
        if (1 == variableId) {
            setItem((JournalPublishTimeItem) variable);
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
            // Bit 8 alone passes masks 0xB, 0xD, 0xF and 0x8, so a full pass refreshes both
            // selections and reattaches the watchers.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }
}
