/*
 * Binds each SecondFormulaData to a row inflated from formula_item_second.
 */
package app.formula2

import androidx.databinding.ViewDataBinding
import app.adapter.BaseSimpleAdapter
import app.formula.binding.SecondFormulaItemBinding
import cn.org.dalrifen.module_formula.R
import cn.org.dalrifen.module_formula.second.SecondFormulaData

class SecondFormulaAdapter : BaseSimpleAdapter<SecondFormulaData, ViewDataBinding>(R.layout.formula_item_second) {
    /**
     * The cast assumes formula_item_second generates SecondFormulaItemBinding. Any other binding
     * type throws ClassCastException.
     */
    override fun convert(position: Int, binding: ViewDataBinding, item: SecondFormulaData) {
        (binding as SecondFormulaItemBinding).setSecondFormula(item)
    }
}
