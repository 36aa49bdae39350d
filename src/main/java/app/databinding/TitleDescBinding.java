/*
 * Binds the title-and-description layout, whose root is a FrameLayout. mapBindings returns three
 * slots: the root at 0, tv_title at 1 and tv_des at 2. The private constructor hands the root
 * itself to the base class as containerLayout and clears its tag through that field. It then
 * registers the binding and invalidates it. There are no variables, so executeBindings only resets
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;

public class TitleDescBinding extends TitleDescBaseBinding {

	/**
	 * Starts at -1, becomes 1 through invalidateAll in the constructor, and is zeroed by
	 * executeBindings.
	 */
	public long dirtyFlags = -1L;

	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// tv_des sits in slot 2 but is the second view argument, so it becomes descriptionView
		// while tv_title in slot 1 becomes titleView.
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.tv_des, 2);
	}

	public TitleDescBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private TitleDescBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(FrameLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);

		// Safe to use the field here because super() has already assigned containerLayout from
		// slot 0.
		containerLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {

		synchronized (this) {
			dirtyFlags = 0;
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
			dirtyFlags = 1L; }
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
