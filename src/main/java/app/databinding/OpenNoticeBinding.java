/*
 * Binds the open-notice layout. mapBindings collects seven slots: the root at 0 and six ID-mapped
 * views in slots 1 to 6. The private constructor casts each slot to its widget type in the base
 * constructor's argument order, clears the root's tag and registers the binding. Because there are
 * no variables, invalidateAll only marks the binding dirty and executeBindings only clears that
 * mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_common.R;
import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public class OpenNoticeBinding extends OpenNoticeBaseBinding {

	/**
	 * Holds -1 before the constructor body runs, 1 after invalidateAll, and 0 after a rebind;
	 * hasPendingBindings tests it for non-zero.
	 */
	public long dirtyFlags = -1L;

	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Slot numbers decide the casts below: for example ivClose in slot 2 becomes
		// closeImageView, and tvGoOpen in slot 6 becomes goOpenButton.
		sViewsWithIds.put(R.id.tvOpenNotice, 1);
		sViewsWithIds.put(R.id.ivClose, 2);
		sViewsWithIds.put(R.id.tvOpenNoticeTip, 3);
		sViewsWithIds.put(R.id.ivOpenNotice, 4);
		sViewsWithIds.put(R.id.vBg, 5);
		sViewsWithIds.put(R.id.tvGoOpen, 6);
	}

	public OpenNoticeBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}

	private OpenNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments are ordered by the base constructor (close, notice image, go-open, notice
		// text, tip, background), so the slots read 2, 4, 6, 1, 3, 5.
		super(bindingComponent, root, 0,
				(ImageView) bindings[2], (ImageView) bindings[4], (RoundTextView) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (View) bindings[5]);

		((RoundConstraintLayout) bindings[0]).setTag(null);

		// Registers the binding on the root view before invalidateAll schedules the first rebind.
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
