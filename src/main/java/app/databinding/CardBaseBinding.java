/*
 * Base for card item bindings that keeps exactly one view, in the Object field content. Every
 * other view passed to either constructor is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class CardBaseBinding extends ViewDataBinding {

    /**
     * Typed as Object, so callers must cast it to the view type that the constructor they came
     * through stored.
     */
    public final Object content;

    /**
     * Stores the type label here, so on this path content is the RoundTextView.
     */
    public CardBaseBinding(Object component, View root, int fieldCount, ImageView rightIcon, View line, TextView title, TextView num, TextView tip, RoundTextView type) {
        super(component, root, fieldCount);
        this.content = type;
    }

    /**
     * Stores the ConstraintLayout content view.
     */
    public CardBaseBinding(Object component, View root, int fieldCount, ImageView rightIcon, ImageView typeIcon, ConstraintLayout content, TextView title, TextView num, View line) {
        super(component, root, fieldCount);
        this.content = content;
    }
}
