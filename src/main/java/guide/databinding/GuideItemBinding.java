/*
 * Abstract binding for a guide list row. It exposes final publish date, author and title views,
 * assigned once in the constructor, and the current GuideBean, with setGuide left to a subclass
 * that also refreshes the views.
 */
package guide.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_api.guide.bean.GuideBean;

public abstract class GuideItemBinding extends ViewDataBinding {

    public GuideItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView publishDateView
        , TextView authorView
        , RoundTextView tagView
        , TextView tvTitle
        , View vLine) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.publishDateView = publishDateView;
        this.authorView = authorView;
        this.titleView = tvTitle;
    }

    public final TextView publishDateView;

    public final TextView authorView;

    public final TextView titleView;

    public GuideBean guide;

    public abstract void setGuide(GuideBean guide);

}
