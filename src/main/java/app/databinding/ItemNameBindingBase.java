/*
 * Abstract binding base for a two-view item that keeps only the name TextView as a public field;
 * the select icon is taken but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNameBindingBase extends ViewDataBinding {
    public final TextView tvName;
    public ItemNameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSelect
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }
}
