/*
 * Base for the two-button privacy dialog binding. It keeps the left and right buttons and the
 * privacy text view, and leaves wiring the click listener to the subclass through setListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listener2.PrivacyDialog;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class DialogBaseBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setListener and read when the click handler is bound.
     */
    public PrivacyDialog.ClickListener listener;
    public final RoundTextView leftButton;
    public final TextView dialogPrivacy;
    public final RoundTextView rightButton;

    /**
     * tvTitle is accepted but not stored, so the title has no field here.
     */
    public DialogBaseBinding(Object c, View root, int localFieldCount
        , RoundTextView leftButton, TextView dialogPrivacy, RoundTextView rightButton, TextView tvTitle ) {
        super(c, root, localFieldCount);
        this. leftButton = leftButton;
        this. dialogPrivacy = dialogPrivacy;
        this. rightButton = rightButton;
    }

    public abstract void setListener(PrivacyDialog.ClickListener listener);

}
