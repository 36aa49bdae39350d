/*
 * Binds one OpinionFeedbackBean to a feedback row. setOpinion() stores the bean, sets dirty bit
 * 0x1 and requests a rebind. executeBindings() later copies and clears the flags under the lock
 * and pushes the bean's values into the views. The bean's status picks the status text, its color,
 * and which of the replied tag and system reply are shown, while its exists flag controls the
 * attachment image. invalidateAll() sets bit 0x2, which makes the next pass rewrite every view
 * just as bit 0x1 does.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;
import cn.org.dalrifen.module_mine.opinion.OpinionFeedbackBean;

/**
 * Binds an OpinionFeedbackBean to a feedback row. Flag 0x1 marks a new opinion, and invalidateAll() sets 0x2.
 */
public class OpinionItemBinding extends OpinionItemBaseBinding {

    /**
     * Only v_line is looked up by id. Slots 1 to 6 come from views the layout tags for binding,
     * and the constructor clears those tags after mapping.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_line, 7);
    }
    public long mDirtyFlags = -1L;

    public OpinionItemBinding(final DataBindingComponent bindings, final View root) {
        // Size 8 holds the root at 0, six tagged views, and v_line at 7.
        this(bindings, root, mapBindings(bindings, root, 8, null, sViewsWithIds));
    }
    private OpinionItemBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(bindings, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindingComponents[3]
            , (android.widget.TextView) bindingComponents[4]
            , (android.widget.TextView) bindingComponents[1]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindingComponents[6]
            , (android.widget.TextView) bindingComponents[2]
            , (android.widget.TextView) bindingComponents[5]
            , (android.view.View) bindingComponents[7]
            );
        // The binding tags are no longer needed once mapBindings() has returned, so they are
        // cleared from each mapped view.
        this.attachmentImage.setTag(null);
        ((cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout) bindingComponents[0]).setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.repliedTag.setTag(null);
        this.statusText.setTag(null);
        this.systemReplyText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            // Either flag passes the 0x3 mask in executeBindings(), so the first executeBindings() binds every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    public void setOpinion(final OpinionFeedbackBean Opinion) {
        // The field is written before the dirty bit is set, so a executeBindings() that sees the bit reads this
        // opinion.
        this.mOpinion = Opinion;
        synchronized(this) {
            // OR rather than assign, so a pending 0x2 from invalidateAll() is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change through property id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setOpinion() that lands during this pass sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String opinionSysContent = null;
        java.lang.String opinionGetContent = null;
        java.lang.String opinionSubmitTimeText = null;
        java.lang.String statusString = null;
        int statusTextColor = 0;
        boolean opinionStatusEquals0 = false;
        boolean opinionExists = false;
        boolean opinionStatusEquals1 = false;
        // Read once, so the whole pass works from one bean even if mOpinion is replaced meanwhile.
        OpinionFeedbackBean opinion = mOpinion;
        long opinionSubmitTime = 0;
        java.lang.Boolean opinionExists1 = null;
        int opinionStatus = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null opinion leaves the defaults: texts null, time 0, status 0. Status 0 then
                // shows the wait-reply text in color_003A6F and shows systemReplyText, while
                // repliedTag and the attachment image are hidden.
                if (opinion != null) {
                    // read opinion.content
                    opinionGetContent = opinion.getContent();
                    // read opinion.exists
                    opinionExists1 = opinion.getExists();
                    // read opinion.sysContent
                    opinionSysContent = opinion.getSysContent();
                    // read opinion.submitTime
                    opinionSubmitTime = opinion.getSubmitTime();
                    // read opinion.status
                    opinionStatus = opinion.getStatus();
                }

            // read opinion.exists, a missing value counts as false
            opinionExists = opinionExists1 == null ? false : opinionExists1.booleanValue();
            // format opinion.submitTime
            opinionSubmitTimeText = app.databinding.TextFormatter.formatTimestamp(opinionSubmitTime, "yyyy.MM.dd HH:mm:ss");
            // read opinion.status == 0
            opinionStatusEquals0 = (opinionStatus) == (0);
            // read opinion.status == 1
            opinionStatusEquals1 = (opinionStatus) == (1);
            // Records the branch in the local flags only: status 0 adds 0x8 and 0x20, and any
            // other status adds 0x4 and 0x10. These bits stay in the local copy and are never
            // written back to mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (opinionStatusEquals0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read opinion.status == 0 ? @string/mine_wait_reply : @string/mine_replied
            statusString = statusText.getResources().getString(opinionStatusEquals0 ? R.string.mine_wait_reply : R.string.mine_replied);
            // read opinion.status == 0 ? @color/color_003A6F : @color/color_FF7937
            statusTextColor = ((opinionStatusEquals0) ? (getColorFromResource(statusText
            ,R.color.color_003A6F)) : (getColorFromResource(statusText
            ,R.color.color_FF7937)));
        }
        // Same 0x3 test as above, so the views are written only after their values were computed
        // from this pass's bean.
        if ((dirtyFlags & 0x3L) != 0) {
            this.attachmentImage.setVisibility(app.databinding.AnalyticsTracker.toVisibility(opinionExists));
            binding.TextViewBindings.setTextIfChanged(this.contentText, opinionGetContent);
            binding.TextViewBindings.setTextIfChanged(this.timeText, opinionSubmitTimeText);
            // Status 1 shows repliedTag and status 0 shows systemReplyText. Any other status, such
            // as 2, shows neither, while the status text still takes the replied string and
            // color_FF7937.
            this.repliedTag.setVisibility(app.databinding.AnalyticsTracker.toVisibility(opinionStatusEquals1));
            binding.TextViewBindings.setTextIfChanged(this.statusText, statusString);
            this.statusText.setTextColor(statusTextColor);
            binding.TextViewBindings.setTextIfChanged(this.systemReplyText, opinionSysContent);
            this.systemReplyText.setVisibility(app.databinding.AnalyticsTracker.toVisibility(opinionStatusEquals0));
        }
    }
    /* flag mapping
        flag 0 (0x1L): opinion
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
