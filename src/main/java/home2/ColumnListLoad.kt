package home2

import kotlinx.coroutines.CoroutineScope

/**
 * 金刚位列表：请求服务端栏目并刷新首页（不读缓存，缓存由 readCache 先行展示）
 */
class ColumnListLoad(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.homeRepository.columnList()
        // Same handling as the request in readCache: a failure keeps whatever columns are shown.
        viewModel.handleData(result).fold({ data ->
            viewModel.columnLoaded = true
            viewModel.columnsLiveData.value = data?.list
        }, { viewModel.noHandleFail(it) })
    }
}
