/*
 * Runs a fuzzy search and posts the query text paired with its suggestions.
 */
package app.drug.interaction

import app.interaction.SearchInputLambda

/**
 * 发起模糊搜索查询
 */
class QuerySearchInputCoroutine(private val viewModel: InteractionMainViewModel, private val searchValue: String) {

    fun load() = viewModel.launchResult {
        val result = viewModel.repository.request(SearchInputLambda(viewModel.repository, searchValue))
        viewModel.handleData(result).fold({
            // A missing suggestion list is posted as an empty list.
            viewModel.searchInputLiveData.postValue(Pair(searchValue, it?.phmComponentSuggest?.list ?: ArrayList()))
        }, {
            viewModel.noHandleFail(it)
        })
    }

}
