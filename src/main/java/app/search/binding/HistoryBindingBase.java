/*
 * Holds the history layout's views as public final fields, each set once in the constructor right
 * after ViewDataBinding receives the component, root and local field count.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.MaxLineFlexboxLayout;

/**
 * The field named clRoot is the ConstraintLayout passed in. It is unrelated to the constructor's
 * View parameter.
 */
public abstract class HistoryBindingBase extends ViewDataBinding {

    public final ConstraintLayout clRoot;
    /**
     * Filled by HistoryBinding from the slot mapped to the flParent id.
     */
    public final MaxLineFlexboxLayout flexLayout;
    public final Group group;
    public final ImageView clearView;
    public final TextView tipsView;

    public HistoryBindingBase(Object dataBindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , MaxLineFlexboxLayout flexLayout
        , Group group
        , ImageView clearView
        , TextView tipsView
        , TextView v1
        ) {
        // The super call has to come first; the final view fields can only be set after it.
        super(dataBindingComponent, root, localFieldCount);
        this.clRoot = rootLayout;
        this.flexLayout = flexLayout;
        this.group = group;
        this.clearView = clearView;
        this.tipsView = tipsView;
    }

}
