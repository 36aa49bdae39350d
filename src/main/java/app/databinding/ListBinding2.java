/*
 * Binds a layout that holds one RecyclerView under a ConstraintLayout root. mapBindings returns
 * two slots: the root at 0 and rv_list at 1. The private constructor hands slot 1 to the base
 * class as listView. It then clears the root's tag, registers the binding and marks it dirty.
 * Nothing is data-bound, so executeBindings just sets the flag back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_common.R;

public class ListBinding2 extends ListBaseBinding {

	/**
	 * Initial -1 is replaced by 1 in the constructor's invalidateAll call; it returns to 0 only
	 * when executeBindings runs.
	 */
	public long dirtyFlags = -1L;

	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// rv_list maps to slot 1 because slot 0 always holds the root, giving an array size of 2.
		sViewsWithIds.put(R.id.rv_list, 1);
	}

	public ListBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private ListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(RecyclerView) bindings[1]);

		((ConstraintLayout) bindings[0]).setTag(null);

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
