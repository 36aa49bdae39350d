/*
 * Abstract base with two constructors for layouts with different view types. Both forward only the
 * component, root and local field count to ViewDataBinding and keep none of the views passed to
 * them.
 */
package app.drug.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {
  public TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lineTop, TextView lineBottom, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView lineBottom, TextView lineTop) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
