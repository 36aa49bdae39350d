/*
 * Abstract base for bindings built around a RoundTextView. It offers two constructor shapes, one
 * starting with an ImageView and one with a TextView, and both pass the object, root view and int
 * on to ViewDataBinding.
 */
package home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class RoundTextBinding
        extends ViewDataBinding {
    public RoundTextBinding(Object object, View view, int n, TextView textView, TextView textView2, TextView textView3, TextView textView4, RoundTextView roundTextView) {
        super(object, view, n);
    }

    public RoundTextBinding(Object object, View view, int n, ImageView iv, TextView textView, TextView textView2, TextView textView3, RoundTextView roundTextView) {
        super(object, view, n);
    }
}
