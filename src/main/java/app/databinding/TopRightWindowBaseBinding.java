/*
 * Abstract binding holder for a top-right window row that exposes its name TextView and holds the
 * TopRightWindowBean to display. The concrete subclass sets the bean through setWindowBean and
 * copies it into the view on rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_common.view.TopRightWindowBean;

public abstract class TopRightWindowBaseBinding extends ViewDataBinding {

	public final TextView nameView;

	/**
	 * Read by the subclass's executeBindings; assigned only through setWindowBean so the dirty
	 * flag is raised with it.
	 */
	public TopRightWindowBean windowBean;

	public TopRightWindowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView nameView) {

		super(_bindingComponent, _root, _localFieldCount);
		this.nameView = nameView;
	}

	public abstract void setWindowBean(TopRightWindowBean windowBean);
}
