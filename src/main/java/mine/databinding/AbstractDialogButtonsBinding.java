/*
 * Keeps the two button views of a dialog layout for subclass bindings. The hint text and divider
 * line views reach the constructor but are not stored.
 */
package mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class AbstractDialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView primaryButton;
    @NonNull
    public final RoundTextView secondaryButton;

    public AbstractDialogButtonsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull cn.org.dalrifen.lib_ui.view.round.RoundTextView tvCancel
        , @NonNull cn.org.dalrifen.lib_ui.view.round.RoundTextView tvConfirm
        , @NonNull android.widget.TextView tvHint
        , @NonNull android.view.View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // primaryButton is filled from the tvCancel argument, and secondaryButton from tvConfirm.
        this.primaryButton = tvCancel;
        this.secondaryButton = tvConfirm;
    }
}
