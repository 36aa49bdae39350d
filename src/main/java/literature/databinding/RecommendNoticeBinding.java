/*
 * Exposes only the open-notice text of the recommend tip layout. The constructor accepts four
 * other views but keeps none of them, so callers such as the tip popup reach only tvOpenNotice.
 */
package literature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;

public abstract class RecommendNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvOpenNotice;

    public RecommendNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundConstraintLayout clRecommend, TextView tvContent, TextView tvOpenNotice,
            TextView tvTip1, TextView tvTip2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOpenNotice = tvOpenNotice;
    }
}
