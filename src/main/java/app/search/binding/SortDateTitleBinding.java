/*
 * Binds a header row with title, sort and date texts to AbstractFlexBoxBinding. mapBindings puts
 * the root in slot 0 and the three ids from sViewsWithIds in slots 1 to 3. The private constructor
 * passes them as date, sort, title, tags the root with this binding and calls invalidateAll. With
 * no variables declared, setVariable rejects every id and executeBindings only clears the flags.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.AbstractFlexBoxBinding;

import cn.org.dalrifen.module_search.R;

public class SortDateTitleBinding extends AbstractFlexBoxBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_sort, 2);
    sViewsWithIds.put(R.id.tv_date, 3);
  }

  /**
   * Starts at -1, so hasPendingBindings is true until the first pass sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public SortDateTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SortDateTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2],
        (TextView) bindings[1]);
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
