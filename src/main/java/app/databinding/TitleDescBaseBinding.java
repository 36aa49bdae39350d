/*
 * Abstract binding holder that exposes a FrameLayout container plus description and title
 * TextViews as public final fields, all supplied by the concrete subclass's constructor in that
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleDescBaseBinding extends ViewDataBinding {

	public final FrameLayout containerLayout;

	public final TextView descriptionView;
	public final TextView titleView;

	public TitleDescBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout containerLayout, TextView tvDes, TextView tvTitle) {

		super(_bindingComponent, _root, _localFieldCount);
		this.containerLayout = containerLayout;
		this.descriptionView = tvDes;
		this.titleView = tvTitle;
	}
}
