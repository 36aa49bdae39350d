/*
 * Loads category types from the server and builds the journal filter list. Loading is shown while
 * the request runs through the repository. On success the view model's shared filter list is
 * rebuilt and posted to filterLiveData; on failure loading is hidden and the error is reported.
 */
package app.journal2

import app.journal.filter.JournalFactorItem
import app.journal.filter.JournalPublishTimeItem
import cn.org.dalrifen.module_home.journal.filter.JournalTypeData
import app.util3.ResourceUtils
import cn.org.dalrifen.module_home.R

/**
 * 加载筛选类型
 */
class JournalFilterTypesLoader(private val viewModel: JournalMainViewModel) {
    suspend fun load() {
        viewModel.uiState.showLoading()
        val result = viewModel.repository.request {
            viewModel.repository.service.queryCategoryTypes()
        }.let { viewModel.handleData(it) }
        result.fold(
            { listData ->
                viewModel.uiState.hideLoading()
                // Cleared first so repeated loads do not duplicate entries; final order is factor
                // item, selected ALL, server types, publish-time item, with a null list leaving
                // only the three fixed items.
                viewModel.filterItems.clear()
                viewModel.filterItems.add(JournalFactorItem())
                val allItem = JournalTypeData(ResourceUtils.getString(R.string.common_all), "ALL").apply {
                    isSelected = true
                }
                viewModel.filterItems.add(allItem)
                val list = listData?.list ?: arrayListOf()
                viewModel.filterItems.addAll(list)
                viewModel.filterItems.add(JournalPublishTimeItem())
                viewModel.filterLiveData.postValue(viewModel.filterItems)
            }, 
            { fail ->
                viewModel.uiState.hideLoading()
                viewModel.showError(fail)
            }
        )
    }
}
