/*
 * Abstract binding holder that keeps the update-content TextView as the public final
 * updateContentView field; only the first TextView argument is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UpdateContentBaseBinding extends ViewDataBinding {

	public final TextView updateContentView;

	public UpdateContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView tvUpdateContent, TextView v1) {

		super(_bindingComponent, _root, _localFieldCount);
		this.updateContentView = tvUpdateContent;
	}
}
