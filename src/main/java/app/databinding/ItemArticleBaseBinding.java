/*
 * Base for article list item bindings. It keeps the edit-state icon and six text views: author,
 * date, keyword, periodical, tag and title. The tag view is a RoundTextView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class ItemArticleBaseBinding extends ViewDataBinding {
    public final ImageView ivEditState;
    public final TextView tvAuthor;
    public final TextView tvDate;
    public final TextView tvKeyWord;
    public final TextView tvPeriocical;
    public final RoundTextView tvTag;
    public final TextView tvTitle;

    /**
     * tvType is accepted but not stored, so the type label has no field here and is reachable only
     * through the layout.
     */
    public ItemArticleBaseBinding(Object c, View root, int localFieldCount
        , ImageView ivEditState, TextView tvAuthor, TextView tvDate, TextView tvKeyWord
        , TextView tvPeriocical, RoundTextView tvTag, TextView tvTitle, RoundTextView tvType) {
        super(c, root, localFieldCount);
        this. ivEditState = ivEditState;
        this. tvAuthor = tvAuthor;
        this. tvDate = tvDate;
        this. tvKeyWord = tvKeyWord;
        this. tvPeriocical = tvPeriocical;
        this. tvTag = tvTag;
        this. tvTitle = tvTitle;
    }
}
