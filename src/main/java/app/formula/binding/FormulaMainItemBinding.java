/*
 * Holds the two text views and the bound FormulaMainData of one layout; the subclass supplies
 * setFormulaMain and the code that writes the views.
 */
package app.formula.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_formula.main.FormulaMainData;

public abstract class FormulaMainItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView numberText;

  /**
   * Last value passed to setFormulaMain; read on each binding pass.
   */
  public FormulaMainData mFormulaMain;

  public FormulaMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView numberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.numberText = numberText;
  }

  public abstract void setFormulaMain(FormulaMainData formulaMain);
}
