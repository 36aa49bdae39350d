/*
 * Binds a layout with a title bar, an indicator and a pager, and no variables or observables. The
 * constructor finds the three views by id and tags the root with this binding. invalidateAll sets
 * a single dirty bit, and executeBindings only clears it, so hasPendingBindings is true only
 * between construction or invalidation and the next pass.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;

public class IndicatorPagerBindingImpl extends IndicatorPagerBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, and the three ids fill slots 1 to 3, hence the 4 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_title_bar, 1);
    sViewsWithIds.put(R.id.miIndicator, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  /**
   * The initial -1 is replaced by 0x1 in the constructor.
   */
  public long mDirtyFlags = -1L;

  public IndicatorPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private IndicatorPagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // _localFieldCount is 0 because no observable is registered. onFieldChange therefore never
    // marks a bit.
    super(bindingComponent, root, 0, (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[1],
        (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2],
        (androidx.viewpager2.widget.ViewPager2) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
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
      // Assignment rather than OR is enough here, because 0x1 is the only bit this class uses.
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
