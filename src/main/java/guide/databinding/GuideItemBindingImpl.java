/*
 * Shows a GuideBean in a list row as a formatted publish date and an author line, each hidden when
 * it has nothing to show. setGuide and invalidateAll set dirty bits and request a rebind.
 * executeBindings later copies and clears them, computes text and visibility from the bean, and
 * writes both views only when bit 0x1 or 0x2 was pending.
 */
package guide.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.AnalyticsTracker;
import app.databinding.TextFormatter;

import binding.TextViewBindings;

import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_api.guide.bean.GuideBean;

public class GuideItemBindingImpl extends GuideItemBinding  {

    /**
     * The title, divider and tag views have no binding tag, so their ids place them in slots 3, 4
     * and 5 of the bindings array.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        VIEW_ID_INDEX.put(cn.org.dalrifen.module_guide.R.id.tv_title, 3);
        VIEW_ID_INDEX.put(cn.org.dalrifen.module_guide.R.id.v_line, 4);
        VIEW_ID_INDEX.put(cn.org.dalrifen.module_guide.R.id.tv_tag, 5);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1;

    public GuideItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 holds the root layout, 1 and 2 hold the author and date views found by tag,
        // and 3 to 5 are filled through VIEW_ID_INDEX.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_INDEX));
    }

    private GuideItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (RoundTextView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        ((RoundConstraintLayout) bindings[0]).setTag(null);
        // Only the two tag-located text views have their binding tags cleared.
        this.publishDateView.setTag(null);
        this.authorView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setGuide(GuideBean guide) {
        this.guide = guide;
        synchronized(this) {
            // ORing bit 0x1 keeps a pending 0x2 from invalidateAll; the bind itself is deferred
            // through requestRebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter call made during this pass is
            // handled in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideBean guideGuide = this.guide;
        String guideAuthors = null;
        String publishDateText = null;
        boolean hasPublishDate = false;
        boolean hasAuthors = false;
        if ((dirtyFlags & 0x3L) != 0) {
            long guidePublishDate;
            if (guideGuide != null) {
                guidePublishDate = guideGuide.getPublishDate();
                guideAuthors = guideGuide.getAuthors();
            } else {
                // A null bean is treated as date 0 and no authors, so hasPublishDate stays false
                // and the author line is passed null.
                guidePublishDate = 0;
            }
            // Example: a date of 0 still yields a formatted string, but hasPublishDate stays false
            // and the view is hidden; any positive value shows it.
            publishDateText = TextFormatter.formatTimestamp(guidePublishDate, "yyyy-MM-dd");
            if (guidePublishDate > 0) {
                hasPublishDate = true;
            }
            hasAuthors = TextFormatter.isNotEmpty(guideAuthors);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text is written before visibility and is set even when the view will be hidden.
            TextViewBindings.setTextIfChanged(this.publishDateView, publishDateText);
            this.publishDateView.setVisibility(AnalyticsTracker.toVisibility(hasPublishDate));
            TextViewBindings.setTextIfChanged(this.authorView, guideAuthors);
            this.authorView.setVisibility(AnalyticsTracker.toVisibility(hasAuthors));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
