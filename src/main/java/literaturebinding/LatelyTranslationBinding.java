package literaturebinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

/**
 * Views of the pushed periodicals' update page (literature_activity_lately_periodical_literature):
 * the title bar, the push time, the update count row, the bottom bar with its action button and
 * the translation switch. The list fragment goes into R.id.flContain.
 */
public abstract class LatelyTranslationBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView actionButton;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout countLayout;

    @NonNull
    public final TextView pushTimeText;

    @NonNull
    public final BaseTitleView titleView;

    @NonNull
    public final ImageView translationImage;

    @NonNull
    public final TextView updateCountText;

    public LatelyTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundTextView actionButton, ConstraintLayout bottomLayout, LinearLayout countLayout,
            TextView pushTimeText, BaseTitleView titleView, ImageView translationImage,
            TextView updateCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bottomLayout = bottomLayout;
        this.countLayout = countLayout;
        this.pushTimeText = pushTimeText;
        this.titleView = titleView;
        this.translationImage = translationImage;
        this.updateCountText = updateCountText;
    }
}
