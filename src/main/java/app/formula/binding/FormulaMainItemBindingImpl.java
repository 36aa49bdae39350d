/*
 * Shows a FormulaMainData's title and num in two text views. setFormulaMain or invalidateAll sets
 * a bit in mDirtyFlags and schedules a rebind; executeBindings then takes and clears the flags
 * under the object lock and, when bit 0x1 or 0x2 is set, writes both views from the current
 * mFormulaMain. The flags are the only state shared between the setter and the binding pass.
 */
package app.formula.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.TextViewBindings;

import cn.org.dalrifen.module_formula.main.FormulaMainData;

public class FormulaMainItemBindingImpl extends FormulaMainItemBinding {

  /**
   * Bit 0x1 marks a new item, 0x2 a full refresh; the initial -1 lasts only until the constructor
   * calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public FormulaMainItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Slot 0 is the root layout, 1 the title view and 2 the number view; the casts below rely on
      // this order.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private FormulaMainItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          super(bindingComponent, root, 0
         , (TextView) bindings[1]
         , (TextView) bindings[2]
         );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.numberText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing; a pending 0x1 is dropped, but either bit rebinds both views,
        // so the pass is the same.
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
    public void setFormulaMain(FormulaMainData FormulaMain) {
        this.mFormulaMain = FormulaMain;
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
      // Snapshot and clear happen together under the lock, so a setFormulaMain arriving mid-pass
      // raises a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int formulaMainNum = 0;
    FormulaMainData formulaMain = mFormulaMain;
    String formulaMainTitle = null;
    String numberTextValue;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves title null and num 0, so the title is cleared and the number
                // view shows an empty string; num 12 shows "12", num 0 or -3 shows nothing.
                if (formulaMain != null) {
                    // read formulaMain.num
                    formulaMainNum = formulaMain.getNum();
                    // read formulaMain.title
                    formulaMainTitle = formulaMain.getTitle();
                }

                // 数量大于 0 时显示数量，否则显示空串
                numberTextValue = formulaMainNum > 0 ? String.valueOf(formulaMainNum) : "";
    } else {
                numberTextValue = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, formulaMainTitle);
            TextViewBindings.setTextIfChanged(this.numberText, numberTextValue);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // formulaMain is the layout's only variable, id 1 (the id setFormulaMain notifies).
    if (variableId == 1) {
      // A value of another type throws ClassCastException; null is accepted and clears the views
      // on the next pass.
      setFormulaMain((FormulaMainData) variable);
      return true;
    }
    return false;
  }
}
