/*
 * Binds the search tips screen, a tips text and two RecyclerViews for tips and watch records, to
 * SearchTipsBaseBinding. mapBindings fills four slots through sViewsWithIds, and the private
 * constructor hands them over, clears the root's tag and registers this binding. invalidateAll
 * then queues a pass that just zeroes mDirtyFlags, since no variables are declared.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.module_search.R;

public class SearchTipsBinding extends SearchTipsBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTips, 1);
    sViewsWithIds.put(R.id.rv_search_tips_list, 2);
    sViewsWithIds.put(R.id.rvWatchRecord, 3);
  }

  public long mDirtyFlags = -1L;

  public SearchTipsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SearchTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root itself and becomes rootLayout, which is why its tag is cleared through
    // that field on the next line.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2],
        (RecyclerView) bindings[3], (TextView) bindings[1]);
    this.rootLayout.setTag(null);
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
