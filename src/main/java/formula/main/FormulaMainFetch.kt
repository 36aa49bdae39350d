/*
 * Loads all formula categories, then unwraps the result with handleData. The list inside is passed
 * to handleList, which fills formulaList. A failure shows the fail page.
 */
package formula.main

import app.ext.handleList

class FormulaMainFetch(val viewModel: FormulaMainViewModel) {

    suspend operator fun invoke() {
        viewModel.repository.formulaList().let {
            viewModel.handleData(it).fold({
                handleList(it?.list, {
                    viewModel.uiState.showEmpty()
                }) { list ->
                    viewModel.uiState.showEmpty()
                    viewModel.formulaList.value = list
                }
            }, viewModel::showFailPage)
        }

    }
}
