/*
 * Holds the input field, clear image and cancel text of a search-input layout as public final
 * fields, set once in the constructor.
 */
package app.search.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundEditText;

public abstract class InputBindingBase extends ViewDataBinding {

    public final RoundEditText etInput;
    public final ImageView ivClear;
    public final TextView cancelView;

    /**
     * Arguments are positional: background, input, clear image, top image, container, then cancel
     * text; swapping the two ImageViews would still compile and put the wrong image in ivClear.
     */
    public InputBindingBase(Object dataBindingComponent, View root, int localFieldCount
        , View bg
        , RoundEditText inputView
        , ImageView clearView
        , ImageView ivTopBg2
        , FrameLayout layoutContaint
        , TextView cancelView
        ) {
        super(dataBindingComponent, root, localFieldCount);
        this.etInput = inputView;
        this.ivClear = clearView;
        this.cancelView = cancelView;
    }

}
