/*
 * Declares the text view and the bean slot for a layout that shows one composition name. An
 * implementation of setCompositionName stores the bean in mCompositionName, and getCompositionName
 * returns that field.
 */
package app.drug.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameBean;

public abstract class CompositionNameBinding extends ViewDataBinding {
	protected CompositionNameBean mCompositionName;
	public final TextView tvCompositionName;

	public CompositionNameBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView tvCompositionName
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvCompositionName = tvCompositionName;
	}

	public abstract void setCompositionName(CompositionNameBean compositionName);

	public CompositionNameBean getCompositionName() {
		return mCompositionName;
	}

}
