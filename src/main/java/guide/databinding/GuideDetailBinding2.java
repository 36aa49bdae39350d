/*
 * Abstract binding for a guide detail header. It holds final references to the top-marker image,
 * date, author, tag and title views, set once at construction, along with the current GuideBean.
 * Subclasses implement setGuide to store the bean and refresh those views.
 */
package guide.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_api.guide.bean.GuideBean;

public abstract class GuideDetailBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView dateView;

    public final TextView authorView;

    public final RoundTextView tagView;

    public final TextView titleView;

    public GuideBean guide;

    public GuideDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView dateView, TextView authorView, RoundTextView tagView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.imageView = imageView;
        this.dateView = dateView;
        this.authorView = authorView;
        this.tagView = tagView;
        this.titleView = titleView;
    }

    public abstract void setGuide(GuideBean guide);

}
