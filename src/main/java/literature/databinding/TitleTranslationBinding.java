package literature.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

/**
 * Views of the periodical literature list page (literature_activity_periodical_literature_list):
 * the title bar, the subscribe button, the translation switch over its background, the tip group
 * and the frame that holds the list fragment.
 */
public abstract class TitleTranslationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContain;

    @NonNull
    public final Group layoutTip;

    @NonNull
    public final ImageView ivTranslation;

    @NonNull
    public final ImageView ivTranslationBg;

    @NonNull
    public final BaseTitleView titleView;

    @NonNull
    public final RoundTextView tvSubscribe;

    public TitleTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContain, Group layoutTip, ImageView ivTranslation, ImageView ivTranslationBg,
            BaseTitleView titleView, RoundTextView tvSubscribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContain = flContain;
        this.layoutTip = layoutTip;
        this.ivTranslation = ivTranslation;
        this.ivTranslationBg = ivTranslationBg;
        this.titleView = titleView;
        this.tvSubscribe = tvSubscribe;
    }
}
