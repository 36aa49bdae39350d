/*
 * Base binding for the search association screen. It exposes two round input fields, a cancel
 * button, the association list and a no-result text view as non-null final fields, each set once
 * by the constructor.
 */
package app.drug.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.round.RoundEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class SearchAssociateBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvAssociate;
    @NonNull
    public final RoundEditText ret1;
    @NonNull
    public final RoundEditText ret2;
    @NonNull
    public final RoundTextView cancelButton;
    @NonNull
    public final TextView noAssociateText;

    /**
     * Parameter names differ from the fields: input1 and input2 become ret1 and ret2, and
     * associateList becomes rvAssociate.
     */
    public SearchAssociateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivTopBg2, LinearLayout llSearchBar,
                                  RoundEditText input1, RoundEditText input2,
                                  RoundTextView cancelButton, RecyclerView associateList,
                                  TextView noAssociateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ret1 = input1;
        this.ret2 = input2;
        this.cancelButton = cancelButton;
        this.rvAssociate = associateList;
        this.noAssociateText = noAssociateText;
    }
}
