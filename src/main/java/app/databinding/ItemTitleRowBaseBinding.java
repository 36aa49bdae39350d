/*
 * Base for the title row binding. Neither constructor keeps its view arguments, so this type
 * exposes no view fields and only forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class ItemTitleRowBaseBinding extends ViewDataBinding {

    public ItemTitleRowBaseBinding(Object c, View root, int localFieldCount
        ,ImageView ivTitle, TextView tvGoAnswer, TextView tvNum, TextView tvTitle ) {
        super(c, root, localFieldCount);
    }

    public ItemTitleRowBaseBinding(Object c, View root, int localFieldCount
        , ImageView imageView, TextView firstText, RoundTextView roundText, TextView secondText) {
        super(c, root, localFieldCount);
    }
}
