/*
 * Binds the collect-folder layout. The public constructor lets mapBindings collect the view tree
 * into a three-slot array: the root plus two ID-mapped views. The private constructor casts those
 * slots into the base-class fields, tags the root and marks the binding dirty. No variables are
 * bound, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;
import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;

public class CollectFolderBinding extends CollectFolderBaseBinding {

	/**
	 * Starts at -1 (all bits set), is set to 1 by invalidateAll in the constructor, and drops to 0
	 * once executeBindings runs; hasPendingBindings reports whether it is non-zero.
	 */
	public long dirtyFlags = -1L;

	public static final SparseIntArray sViewsWithIds;
	static {
		// Maps each view ID to its slot in the bindings array; slot 0 is reserved for the root,
		// which is why the array size passed to mapBindings is 3.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_collect_tip, 1);
		sViewsWithIds.put(R.id.tv_join_folder, 2);
	}

	public CollectFolderBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private CollectFolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(TextView) bindings[1], (TextView) bindings[2]);

		((RoundConstraintLayout) bindings[0]).setTag(null);

		// Stores this binding on the root view so it can be found again from the view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {

		// Locked because invalidateAll can write the flag from another call path while a rebind
		// resets it.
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
