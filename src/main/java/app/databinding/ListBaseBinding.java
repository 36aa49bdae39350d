/*
 * Abstract binding holder whose only kept view is the layout's RecyclerView, exposed as the public
 * final listView field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

	public final RecyclerView listView;

	public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RecyclerView rvList) {

		super(_bindingComponent, _root, _localFieldCount);
		this.listView = rvList;
	}
}
