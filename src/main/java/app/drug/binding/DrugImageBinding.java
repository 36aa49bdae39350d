/*
 * Declares a binding with no variables for a layout with one ImageView, exposed as imageView.
 */
package app.drug.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DrugImageBinding extends ViewDataBinding {
	public final ImageView imageView;

	public DrugImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
	}
}
