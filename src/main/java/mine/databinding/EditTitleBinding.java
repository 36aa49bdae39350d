/*
 * Holds typed references to the views of a title-bar layout with a code input, a countdown, a hint
 * and a submit button, for a subclass to fill in through the constructor.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class EditTitleBinding extends ViewDataBinding {

    public final RoundTextView submitButton;
    public final TextView countdownView;
    public final TwoSizeEditText codeEditText;
    public final TextView hintView;
    public final BaseTitleView titleBar;

    /**
     * Views must arrive in this parameter order, because that is how a subclass matches its
     * bindings slots to these fields. localFieldCount goes to ViewDataBinding unchanged.
     */
    public EditTitleBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final TwoSizeEditText codeEditText
        , final ImageView codeEditTextIconView
        , final BaseTitleView titleBar
        , final View v1
        , final RoundTextView submitButton
        , final TextView countdownView
        , final TextView codeEditTextHintView
        , final TextView hintView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.countdownView = countdownView;
        this.codeEditText = codeEditText;
        this.hintView = hintView;
        this.titleBar = titleBar;
    }
}
