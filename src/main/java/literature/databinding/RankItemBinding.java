/*
 * Holds the views of a rank row: the root layout, background and poster images, a name text and
 * two rounded labels for the number and subscribe action. The constructor passes the shared
 * binding arguments to ViewDataBinding and stores each view in a final field for callers to read.
 */
package literature.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class RankItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivPoster;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final RoundTextView tvNumber;
    @NonNull
    public final RoundTextView tvSubscribe;

    public RankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, ImageView ivBg, ImageView ivPoster, TextView tvName,
            RoundTextView tvNumber, RoundTextView tvSubscribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.ivBg = ivBg;
        this.ivPoster = ivPoster;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvSubscribe = tvSubscribe;
    }
}
