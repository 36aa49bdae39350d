/*
 * Abstract binding holder for a folder-list layout that exposes the close ImageView and the
 * RecyclerView as public final fields, both set once from the concrete subclass's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FolderListBaseBinding extends ViewDataBinding {

	public final ImageView closeImageView;

	public final RecyclerView listView;

	public FolderListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView ivClose, RecyclerView rvList, TextView tvComplete, TextView tvTitle) {

		super(_bindingComponent, _root, _localFieldCount);
		this.closeImageView = ivClose;
		this.listView = rvList;
	}
}
