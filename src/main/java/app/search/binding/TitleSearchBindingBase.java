/*
 * Holds the title view, search input, clear image and cancel text as public final fields, set once
 * right after the ViewDataBinding super call.
 */
package app.search.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundEditText;

public abstract class TitleSearchBindingBase extends ViewDataBinding {

    public final BaseTitleView titleView;
    public final RoundEditText inputView;
    public final ImageView clearView;
    public final TextView cancelView;

    /**
     * Parameters are positional; TitleSearchBinding passes the content FrameLayout third, between
     * the input and the clear image.
     */
    public TitleSearchBindingBase(Object dataBindingComponent, View root, int localFieldCount
        , BaseTitleView titleView
        , RoundEditText inputView
        , FrameLayout flContent
        , ImageView clearView
        , TextView cancelView
        ) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.inputView = inputView;
        this.clearView = clearView;
        this.cancelView = cancelView;
    }

}
