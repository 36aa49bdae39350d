/*
 * Loads journal subject tags from the server, caches them in the database on success and posts
 * them to typesLiveData.
 */
package app.journal2

import cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalTypeBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加载期刊标签
 */
class JournalTypesLoader(private val viewModel: JournalMainViewModel) {
    suspend fun load() {
        viewModel.uiState.showLoading()
        val result = viewModel.repository.request { 
            val result = viewModel.repository.service.querySubjectEnums()
            // Only a 200 response is cached; the save runs in a separate IO coroutine, so the
            // request does not wait for the write.
            if (result.code == 200) {
                val bean = CacheJournalTypeBean().apply {
                    list = result.body?.list as ArrayList<String>?
                }
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.repository.getCacheDao().saveJournalType(bean)
                }
            }
            result
        }.let { viewModel.handleData(it) }
        result.fold(
            { listData ->
                viewModel.uiState.hideLoading()
                val list = listData?.list ?: arrayListOf()
                viewModel.typesLiveData.postValue(list)
            },
            { fail ->
                viewModel.uiState.hideLoading()
                // Failure posts an empty list so observers still receive a value.
                viewModel.typesLiveData.postValue(arrayListOf())
            }
        )
    }
}
