/*
 * Holds the SecondFormulaData bound to its layout; the subclass owns the views and implements
 * setSecondFormula.
 */
package app.formula.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_formula.second.SecondFormulaData;

public abstract class SecondFormulaItemBinding extends ViewDataBinding {
  public SecondFormulaData mSecondFormula;

  public SecondFormulaItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSecondFormula(SecondFormulaData secondFormula);
}
