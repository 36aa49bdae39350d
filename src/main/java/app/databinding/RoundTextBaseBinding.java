/*
 * Abstract binding holder for a layout with a label and a round button. The first TextView
 * argument is stored as labelView and the RoundTextView argument as actionButton, both public and
 * final.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class RoundTextBaseBinding extends ViewDataBinding {

	public final TextView labelView;

	public final RoundTextView actionButton;

	public RoundTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView nameView, RoundTextView iconView, TextView tvDes, TextView tvName) {

		super(_bindingComponent, _root, _localFieldCount);
		this.labelView = nameView;
		this.actionButton = iconView;
	}
}
