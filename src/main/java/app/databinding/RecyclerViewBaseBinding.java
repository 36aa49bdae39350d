/*
 * Abstract binding holder exposing the layout's RecyclerView as the public final listView field,
 * set once by the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBaseBinding extends ViewDataBinding {

	public final RecyclerView listView;

	public RecyclerViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RecyclerView rv_list) {

		super(_bindingComponent, _root, _localFieldCount);
		this.listView = rv_list;
	}
}
