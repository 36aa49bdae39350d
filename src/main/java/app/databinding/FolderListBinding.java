/*
 * Binds the folder-list layout. mapBindings fills a five-slot array: slot 0 is the root and four
 * ID-mapped views sit in slots 1 to 4. The private constructor casts those slots into the base
 * constructor's argument order and clears the root's tag. It then registers the binding on the
 * root and requests a rebind. No variables exist, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_common.R;
import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;

public class FolderListBinding extends FolderListBaseBinding {

	/**
	 * -1 until construction finishes, then 1 from invalidateAll, then 0 after executeBindings; any
	 * non-zero value means a rebind is pending.
	 */
	public long dirtyFlags = -1L;

	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The numbers are array slots, not display order: rv_list goes to slot 4 yet is the second
		// view argument, and iv_close in slot 1 becomes closeImageView.
		sViewsWithIds.put(R.id.iv_close, 1);
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.tv_complete, 3);
		sViewsWithIds.put(R.id.rv_list, 4);
	}

	public FolderListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private FolderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow the base constructor's parameter order (close, list, complete, title),
		// which is why the slots appear as 1, 4, 3, 2.
		super(bindingComponent, root, 0,
				(ImageView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);

		((RoundConstraintLayout) bindings[0]).setTag(null);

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
