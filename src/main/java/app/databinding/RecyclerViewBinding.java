/*
 * Binds a layout containing only a RecyclerView inside a ConstraintLayout root. The public
 * constructor maps the tree into two slots: the root at 0 and rv_list at 1. The private
 * constructor passes rv_list up as listView, clears the root's tag, registers the binding on the
 * root and invalidates it. executeBindings has no views to update and only zeroes the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_common.R;

public class RecyclerViewBinding extends RecyclerViewBaseBinding {

	/**
	 * -1 at field initialization, 1 after the constructor's invalidateAll, 0 after
	 * executeBindings.
	 */
	public long dirtyFlags = -1L;

	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Only one ID is mapped, so the array has two slots with the root in slot 0.
		sViewsWithIds.put(R.id.rv_list, 1);
	}

	public RecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private RecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(RecyclerView) bindings[1]);

		((ConstraintLayout) bindings[0]).setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {

		// Clearing the flag under the lock keeps hasPendingBindings consistent with a concurrent
		// invalidateAll.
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
