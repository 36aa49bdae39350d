/*
 * Binds a list layout with a root ConstraintLayout and one RecyclerView, and has no variables to
 * bind. The constructor maps both views into a two-slot array, hands the RecyclerView to the base
 * class and tags the root with this binding. A single dirty-flag field is the only state, and
 * executeBindings just clears it.
 */
package guide.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.module_guide.R;

public class GuideListBinding extends RecyclerBindingBase {
  /**
   * Maps R.id.rv_list to slot 1 of the bindings array, while slot 0 holds the root, which is why
   * mapBindings gets a size of 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rv_list, 1);
  }

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until its first execution.
   */
  public long mDirtyFlags = -1L;

  public GuideListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private GuideListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing the binding in the root's tag lets it be found later from that view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flag and then asks for a rebind, so executeBindings runs later and clears it.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Locking on this keeps the flag writes here consistent with the reads in hasPendingBindings.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so no change can ever require a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
