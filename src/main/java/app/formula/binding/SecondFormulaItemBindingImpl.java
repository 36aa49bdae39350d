/*
 * Shows a SecondFormulaData's title and brief in two text views held by this class.
 * setSecondFormula or invalidateAll sets a bit in mDirtyFlags and schedules a rebind;
 * executeBindings then takes and clears the flags under the object lock and, when bit 0x1 or 0x2
 * is set, writes both views from the current mSecondFormula.
 */
package app.formula.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import binding.TextViewBindings;

import cn.org.dalrifen.module_formula.second.SecondFormulaData;

public class SecondFormulaItemBindingImpl extends SecondFormulaItemBinding {

  /**
   * Bit 0x1 marks a new item, 0x2 a full refresh; the initial -1 lasts only until the
   * constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;
  public final TextView titleText;
  public final TextView briefText;

  public SecondFormulaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Slot 0 is the root LinearLayout, 1 the title view and 2 the brief view.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private SecondFormulaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          super(bindingComponent, root, 0
         );
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.briefText = (TextView) bindings[2];
    this.briefText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing; either bit rebinds both views, so a dropped 0x1 changes
        // nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

    @Override
    public void setSecondFormula(SecondFormulaData SecondFormula) {
        this.mSecondFormula = SecondFormula;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 通知 id 为 1 的绑定变量已变化
        notifyPropertyChanged(1);
        requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter call during the pass raises a new bit and
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SecondFormulaData secondFormula = mSecondFormula;
    String secondFormulaBrief = null;
    String secondFormulaTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both strings null, so both views are cleared.
                if (secondFormula != null) {
                    // read secondFormula.brief
                    secondFormulaBrief = secondFormula.getBrief();
                    // read secondFormula.title
                    secondFormulaTitle = secondFormula.getTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, secondFormulaTitle);
            TextViewBindings.setTextIfChanged(this.briefText, secondFormulaBrief);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // secondFormula is the layout's only variable, id 1 (the id setSecondFormula notifies).
    if (variableId == 1) {
      // A value of another type throws ClassCastException; null clears the views on the next pass.
      setSecondFormula((SecondFormulaData) variable);
      return true;
    }
    return false;
  }
}
