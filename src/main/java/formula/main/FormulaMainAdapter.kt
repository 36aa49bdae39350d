/*
 * Inflates formula_item_main for each FormulaMainData and sets the bean into the binding; the
 * holder position is not used.
 */
package formula.main

import app.adapter.BaseSimpleAdapter
import app.formula.binding.FormulaMainItemBinding
import cn.org.dalrifen.module_formula.R
import cn.org.dalrifen.module_formula.main.FormulaMainData

class FormulaMainAdapter : BaseSimpleAdapter<FormulaMainData, FormulaMainItemBinding>(R.layout.formula_item_main) {

    override fun convert(holder: Int, mBinding: FormulaMainItemBinding, bean: FormulaMainData) {
        mBinding.setFormulaMain(bean)
    }

}
