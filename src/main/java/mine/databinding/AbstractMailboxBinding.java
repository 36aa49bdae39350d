/*
 * Keeps the views of a mailbox input screen for subclass bindings: the edit text, input icon,
 * title bar and submit button. The label text and input underline views reach the constructor but
 * are not stored, so no field of this class refers to them.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;

public abstract class AbstractMailboxBinding extends ViewDataBinding {
    @NonNull
    public final TwoSizeEditText editText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final BaseTitleView titleBar;
    @NonNull
    public final cn.org.dalrifen.lib_ui.view.round.RoundTextView submitButton;

    public AbstractMailboxBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TwoSizeEditText editText
        , @NonNull ImageView iconInput
        , @NonNull BaseTitleView titleBar
        , @NonNull cn.org.dalrifen.lib_ui.view.round.RoundTextView submitButton
        , @NonNull TextView tvMail
        , @NonNull android.view.View vInputLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        // The field is named icon but receives the iconInput argument.
        this.icon = iconInput;
        this.titleBar = titleBar;
        this.submitButton = submitButton;
    }
}
