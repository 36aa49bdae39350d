package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;
import cn.org.dalrifen.module_mine.message.MessageBean;

/**
 * Binds a MessageBean to a list row. Flag 0x1 marks a new message, and invalidateAll() sets 0x2.
 */
public class MessageItemBinding extends MessageItemBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the two views without expressions are mapped by id. Slots 1 to 5 are the bound
        // views, which mapBindings finds by their layout tags.
        sViewsWithIds.put(R.id.v_line, 6);
        sViewsWithIds.put(R.id.tv_detail, 7);
    }
    public long mDirtyFlags = -1L;

    public MessageItemBinding(final DataBindingComponent bindings, final View root) {
        this(bindings, root, mapBindings(bindings, root, 8, null, sViewsWithIds));
    }
    private MessageItemBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(bindings, root, 0
            , (android.widget.ImageView) bindingComponents[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindingComponents[3]
            , (android.widget.TextView) bindingComponents[2]
            , (android.widget.TextView) bindingComponents[4]
            , (android.widget.TextView) bindingComponents[5]
            , (android.widget.TextView) bindingComponents[7]
            , (android.view.View) bindingComponents[6]
            );
        // Clears those layout tags after the views have been captured.
        this.icon.setTag(null);
        this.unreadDot.setTag(null);
        ((cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout) bindingComponents[0]).setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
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
            // Either flag passes the 0x3 mask in executeBindings(), so the first executeBindings() after construction binds
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    public void setMessage(final MessageBean Message) {
        // The field is written before the dirty bit is set, so a executeBindings() that sees the bit also reads
        // this message.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setMessage during binding sets a new
        // bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageGetContent = null;
        boolean messageUnread = false;
        int messageIsRead = 0;
        java.lang.String messageTitle = null;
        MessageBean message = mMessage;
        long messagePublishTime = 0;
        java.lang.String messageGetIconUrl = null;
        java.lang.String messagePublishDate = null;

        // Example: isRead 0 gives messageUnread true, and isRead 1 gives false. The time is
        // formatted as year-month-day.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null message skips every getter. Title, content and icon URL stay null, isRead
                // stays 0 so the row counts as unread, and time 0 is still formatted.
                if (message != null) {
                    // read message.content
                    messageGetContent = message.getContent();
                    // read message.iconUrl
                    messageGetIconUrl = message.getIconUrl();
                    // read message.isRead()
                    messageIsRead = message.isRead();
                    // read message.title
                    messageTitle = message.getTitle();
                    // read message.publishTime
                    messagePublishTime = message.getPublishTime();
                }


                // a read flag of 0 marks the message as unread
                messageUnread = messageIsRead == 0;
            // format message.publishTime as a date
            messagePublishDate = app.databinding.TextFormatter.formatTimestamp(messagePublishTime, "yyyy-MM-dd");
        }
        // Views are written only when flag 0x1 or 0x2 was set. A executeBindings() with no dirty flags leaves
        // them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding.BindingAdapters.loadImage(this.icon, messageGetIconUrl);
            this.unreadDot.setVisibility(app.databinding.AnalyticsTracker.toVisibility(messageUnread));
            binding.TextViewBindings.setTextIfChanged(this.titleText, messageTitle);
            binding.TextViewBindings.setTextIfChanged(this.contentText, messageGetContent);
            binding.TextViewBindings.setTextIfChanged(this.timeText, messagePublishDate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
