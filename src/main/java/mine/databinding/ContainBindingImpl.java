/*
 * Binds a layout that has no variables and no observables, so a bind pass has nothing to write to
 * the views. The constructor looks up the title bar and container by id, tags the root with this
 * binding, and sets one dirty bit. executeBindings only clears that bit, and the bit is all
 * hasPendingBindings reports.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;

public class ContainBindingImpl extends ContainBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // The root is slot 0, and the title bar and container take slots 1 and 2, which is why
    // mapBindings is given 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_title_bar, 1);
    sViewsWithIds.put(R.id.layout_contain, 2);
  }

  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 0x1 before any pass runs.
   */
  public long mDirtyFlags = -1L;

  public ContainBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private ContainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // _localFieldCount is 0 because nothing is observed. For the same reason, onFieldChange always
    // returns false.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2],
        (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables.
    return false;
  }
}
