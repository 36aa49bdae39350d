/*
 * Binds a history header row (a click overlay, a title, a browse arrow, and delete-all text and
 * icon) to CardBaseBinding's fields. mapBindings fills six slots using sViewsWithIds, and the
 * private constructor casts them into the superclass and registers this binding on the root.
 * invalidateAll then queues one pass, which does no view work because no variables exist.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.CardBaseBinding;

import cn.org.dalrifen.module_search.R;

public class HistoryItemBinding extends CardBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_click, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.ivBrowseArrow, 3);
    sViewsWithIds.put(R.id.tv_delete_all, 4);
    sViewsWithIds.put(R.id.iv_delete_all, 5);
  }

  public long mDirtyFlags = -1L;

  public HistoryItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private HistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root sits in slot 0 and is passed as the card's content view, which is why the next line
    // clears the tag through this.content rather than through the array.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[5],
        (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[2],
        (View) bindings[1]);
    ((ConstraintLayout) this.content).setTag(null);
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
