/*
 * Binds a popup filter panel (backgrounds, a language label, a divider and a content frame) to
 * PopupFilterBaseBinding. mapBindings finds seven slots from sViewsWithIds, with the root in slot
 * 0. The private constructor casts them and tags the root, and invalidateAll queues a pass that
 * only clears the dirty state because the layout has no variables.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_search.R;

public class PopupFilterBinding extends PopupFilterBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_bg, 1);
    sViewsWithIds.put(R.id.v_filter_bg, 2);
    sViewsWithIds.put(R.id.tv_language, 3);
    sViewsWithIds.put(R.id.v_line, 4);
    sViewsWithIds.put(R.id.layout_content, 5);
    sViewsWithIds.put(R.id.v_pop_bg, 6);
  }

  public long mDirtyFlags = -1L;

  public PopupFilterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private PopupFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The FrameLayout in slot 5 goes first to match the superclass parameter order, ahead of the
    // language text in slot 3 and the four plain views.
    super(bindingComponent, root, 0, (FrameLayout) bindings[5], (TextView) bindings[3],
        (View) bindings[1], (View) bindings[2], (View) bindings[4], (View) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
