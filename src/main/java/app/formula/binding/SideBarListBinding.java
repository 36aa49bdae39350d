/*
 * Binds a layout with a title bar, a side bar and an included base_fragment_layout_list, with no
 * variables of its own; its work is forwarding to the included binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to baseLayoutList,
 * and a whole-object change reported by that child marks this binding dirty through onFieldChange.
 */
package app.formula.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.base.binding.BaseFragmentLayoutListBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.SideBarView;
import cn.org.dalrifen.module_formula.R;

public class SideBarListBinding extends SideBarTitleBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Five view slots: the include inside slot 1 (the FrameLayout) is bound into slot 2, and the
    // title bar and side bar are found by id into slots 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"base_fragment_layout_list"},
            new int[] {2},
            new int[] {cn.org.dalrifen.lib_base.R.layout.base_fragment_layout_list});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btv_title, 3);
    sViewsWithIds.put(R.id.sidebar, 4);
  }

  public long mDirtyFlags = -1L;

  public SideBarListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SideBarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // A local field count of 1 lets this binding watch the included binding as local field
          // 0, which onFieldChange handles.
          super(bindingComponent, root, 1
         , (BaseTitleView) bindings[3]
         , (BaseFragmentLayoutListBinding) bindings[2]
         , (SideBarView) bindings[4]
         );
    if (baseLayoutList != null) {
        // Makes this the child's container, so rebinds the child requests are scheduled through
        // this binding.
        setContainedBinding(baseLayoutList);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((FrameLayout) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full refresh also redraws the included layout.
    baseLayoutList.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked after the lock is released; true if either this binding or the child has work
    // pending.
    if (baseLayoutList.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passed on so the included binding follows the same lifecycle as this one.
      baseLayoutList.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeBaseLayoutList((BaseFragmentLayoutListBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBaseLayoutList(BaseFragmentLayoutListBinding BaseLayoutList, int fieldId) {
    // fieldId 为 0 时表示被包含的绑定整体发生变化
    if (fieldId == 0) {
      synchronized(this) {
              // Any other fieldId returns false and leaves the flags untouched.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions of its own, so clearing the flags and running the child's pending bindings
      // is the whole pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(baseLayoutList);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }
}
