/*
 * Loads formula groups for one category and publishes them. The query goes through the
 * repository's request wrapper into handleData. The fold then either hands the list on or shows
 * the fail page.
 */
package app.formula2

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import app.ext.handleList
import cn.org.dalrifen.module_formula.second.SecondFormulaBody
import cn.org.dalrifen.module_formula.second.SecondFormulaGroupData

class SecondFormulaViewModel(
    private val repository: SecondFormulaRepository,
) : BaseViewModel() {
    /**
     * Starts as an empty list, so observers never see null before the first load.
     */
    val formulaGroups: MutableLiveData<List<SecondFormulaGroupData>> = MutableLiveData(arrayListOf())
    fun secondFormulaList(keyword: String?) {
        launchUI {
            handleData(
                repository.request {
                    // The keyword is sent as the body's uuid.
                    repository.api.queryDrugFormulaByCategory(
                        SecondFormulaBody(
                            uuid = keyword
                        )
                    )
                }
            ).fold({
                // The first lambda shows the empty state. The block publishes the list to
                // formulaGroups.
                handleList(it?.list, { uiState.showEmpty() }) {
                    uiState.showEmpty()
                    formulaGroups.value = it
                }
            }, ::showFailPage)
        }
    }
}
