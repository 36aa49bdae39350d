/*
 * Binds a single-TextView layout to a TopRightWindowBean. setWindowBean stores the bean, sets flag
 * bit 1 and requests a rebind. executeBindings snapshots and clears the flags under the lock, then
 * reads the bean's name and icon. It pushes them into nameView only when bit 1 or 2 is set.
 * invalidateAll sets bit 2, so the first rebind writes the view even before any bean is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import binding.TextViewBindings;
import cn.org.dalrifen.lib_common.view.TopRightWindowBean;

public class TopRightWindowBinding extends TopRightWindowBaseBinding {

	/**
	 * Bit 1 marks a new bean and bit 2 a full invalidation. -1 is replaced by 2 in the
	 * constructor, and setWindowBean ORs in 1, giving 3.
	 */
	public long dirtyFlags = -1L;

	public TopRightWindowBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0,
				(TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);

		nameView.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setWindowBean(TopRightWindowBean value) {

		this.windowBean = value;

		synchronized (this) {
			dirtyFlags |= 1; }
		// Notifies observers of property id 1 before scheduling the rebind.
		notifyPropertyChanged(1);
		requestRebind();
	}

	@Override
	public void executeBindings() {

		String name = null;
		long dirtyFlags;

		Drawable icon = null;

		// Copying then zeroing the flags under the lock means changes made during the rest of this
		// method set new bits and trigger another rebind.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0; }

		TopRightWindowBean windowBean = this.windowBean;

		// Mask 3 covers both bits: after construction the flags are 2 and 2 & 3 = 2, so the view
		// is updated. With a null bean, name and icon stay null and null is passed on.
		if ((dirtyFlags & 3) != 0)
			if (windowBean != null) {
				name = windowBean.getName();
				icon = windowBean.getImageIcon(); }

		if ((dirtyFlags & 3) != 0) {
			TextViewBindings.setStartDrawable(nameView, icon);
			TextViewBindings.setTextIfChanged(nameView, name);
		}
	}

	@Override
	public boolean hasPendingBindings() {

		synchronized (this) {
			return dirtyFlags != 0; }
	}

	@Override
	public void invalidateAll() {

		synchronized (this) {
			// Sets 2, not 1, so a full invalidation is distinguishable from a bean change; both
			// fall inside the mask of 3.
			dirtyFlags = 2L; }
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable of this layout is set by id; callers use the typed setters.
		return false;
	}
}
