/*
 * Binds the update-content layout under a ConstraintLayout root. mapBindings fills three slots:
 * the root at 0, v1 at 1 and tv_update_content at 2. The private constructor passes those slots to
 * the base class in its argument order, clears the root's tag, registers the binding and marks it
 * dirty. No variables are declared, so executeBindings does nothing but clear the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;

public class UpdateContentBinding extends UpdateContentBaseBinding {

	/**
	 * -1 until the constructor's invalidateAll sets 1; executeBindings returns it to 0, which ends
	 * hasPendingBindings reporting true.
	 */
	public long dirtyFlags = -1L;

	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// tv_update_content is in slot 2 yet is the first view argument, so slot 2 becomes
		// updateContentView and v1 in slot 1 is passed second.
		sViewsWithIds.put(R.id.v1, 1);
		sViewsWithIds.put(R.id.tv_update_content, 2);
	}

	public UpdateContentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private UpdateContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(TextView) bindings[2], (TextView) bindings[1]);

		((ConstraintLayout) bindings[0]).setTag(null);

		// Tagging the root before invalidateAll lets the scheduled rebind find this binding from
		// the view.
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
