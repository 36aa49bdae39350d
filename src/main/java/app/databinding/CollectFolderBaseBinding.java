/*
 * Abstract binding holder that keeps the layout's join-folder TextView as a public final field,
 * filled once by the concrete subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CollectFolderBaseBinding extends ViewDataBinding {

	public final TextView joinFolderView;

	public CollectFolderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView tvCollectTip, TextView joinFolderView) {

		super(_bindingComponent, _root, _localFieldCount);
		this.joinFolderView = joinFolderView;
	}
}
