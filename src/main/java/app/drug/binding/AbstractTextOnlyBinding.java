/*
 * Base binding exposing one TextView from its layout, passing the component, root and
 * observed-field count on to ViewDataBinding.
 */
package app.drug.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextOnlyBinding extends ViewDataBinding {
    public final android.widget.TextView textView;


    public AbstractTextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
