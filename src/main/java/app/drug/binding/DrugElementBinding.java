/*
 * Declares the name and description text views and the DrugElementBean slot for a drug element
 * layout. Implementations supply setDrugElement, and getDrugElement returns whatever is held in
 * mDrugElement.
 */
package app.drug.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_drug.drug.bean.DrugElementBean;

public abstract class DrugElementBinding extends ViewDataBinding {
	protected DrugElementBean mDrugElement;
	public final TextView tvDrugName;
	public final TextView tvDrugDesc;

	public DrugElementBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView imageView5
		, TextView tvDrugName
		, TextView tvDrugDesc
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvDrugName = tvDrugName;
		this.tvDrugDesc = tvDrugDesc;
	}

	public abstract void setDrugElement(DrugElementBean drugElement);

	public DrugElementBean getDrugElement() {
		return mDrugElement;
	}

}
