/*
 * Holds the repository and formulaList, which starts as an empty list and is filled by
 * FormulaMainFetch.
 */
package formula.main

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import cn.org.dalrifen.module_formula.main.FormulaMainData

class FormulaMainViewModel(val repository: FormulaMainRepository) : BaseViewModel() {

    val formulaList = MutableLiveData<List<FormulaMainData>>(mutableListOf())

}
