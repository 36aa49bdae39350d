/*
 * Fills a guide detail header from a GuideBean: a top-marker image, a formatted publish date, the
 * authors and a type tag, each shown or hidden by its own test. setGuide and invalidateAll set
 * dirty bits and ask for a rebind. executeBindings copies and clears them, derives text and
 * visibility from the bean, and applies every update in one guarded block. The title view is
 * mapped but not written here.
 */
package guide.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.AnalyticsTracker;
import app.databinding.TextFormatter;

import binding.TextViewBindings;

import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_api.guide.bean.GuideBean;

public class GuideDetailBindingImpl2 extends GuideDetailBinding2  {

    /**
     * Maps the tv_title view id to slot 5 of the bindings array, because that view is located by
     * id rather than by a binding tag.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        VIEW_ID_INDEX.put(cn.org.dalrifen.module_guide.R.id.tv_title, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    public GuideDetailBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_INDEX));
    }

    private GuideDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RoundTextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Only views located through binding tags have their tags cleared; the title view in slot
        // 5 was found by its id and is left unchanged.
        this.imageView.setTag(null);
        ((RoundConstraintLayout) bindings[0]).setTag(null);
        this.dateView.setTag(null);
        this.authorView.setTag(null);
        this.tagView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setGuide(GuideBean guide) {
        this.guide = guide;
        synchronized(this) {
            // ORing bit 0x1 keeps a pending 0x2 bit, and requestRebind defers the work to
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets changes made during binding
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideBean guideGuide = this.guide;
        String guideType = null;
        String guideAuthors = null;
        String publishDateText = null;
        boolean guideTopVisible = false;
        boolean hasPublishDate = false;
        boolean hasAuthors = false;
        boolean tagVisible = false;
        int guideTypeNotNull = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            int guideIsTop;
            long guideDate;
            if (guideGuide != null) {
                guideIsTop = guideGuide.isTop();
                guideDate = guideGuide.getPublishDate();
                guideAuthors = guideGuide.getAuthors();
                guideType = guideGuide.getType();
            } else {
                // A null bean counts as not top and as date 0, so both the marker image and the
                // date view are hidden below.
                guideDate = 0;
                guideIsTop = 0;
            }
            guideTopVisible = guideIsTop != 0;
            // The date text is formatted even when the date is 0 or less; only the view's
            // visibility depends on guideDate > 0.
            publishDateText = TextFormatter.formatTimestamp(guideDate, "yyyy-MM-dd");
            hasPublishDate = guideDate > 0;
            hasAuthors = TextFormatter.isNotEmpty(guideAuthors);
            // Records whether the type exists; the local bit 0x8 (non-null) or 0x4 (null) then
            // decides whether the length test below applies.
            guideTypeNotNull = guideType != null ? 1 : 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= guideTypeNotNull != 0 ? 0x8L : 0x4L;
            }
        }
        // the tag is shown only for a non-empty type
        boolean typeNotEmpty = (dirtyFlags & 0x8L) != 0 && (guideType != null ? guideType.length() : 0) > 0;
        // Example: type "Guide" is non-null, so bit 0x8 is set and length 5 > 0 shows the tag;
        // type "" also sets 0x8 but length 0 hides it; null sets 0x4 and tagVisible stays false.
        if ((dirtyFlags & 0x3L) != 0 && guideTypeNotNull != 0) {
            tagVisible = typeNotEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each text is set even when its view is hidden, so a hidden view still holds the
            // current bean's value.
            this.imageView.setVisibility(AnalyticsTracker.toVisibility(guideTopVisible));
            TextViewBindings.setTextIfChanged(this.dateView, publishDateText);
            this.dateView.setVisibility(AnalyticsTracker.toVisibility(hasPublishDate));
            TextViewBindings.setTextIfChanged(this.authorView, guideAuthors);
            this.authorView.setVisibility(AnalyticsTracker.toVisibility(hasAuthors));
            TextViewBindings.setTextIfChanged(this.tagView, guideType);
            this.tagView.setVisibility(AnalyticsTracker.toVisibility(tagVisible));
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
