package drug.model

import kotlinx.coroutines.CoroutineScope

/**
 * 加载药品主页的热门分类，结果发布到 [DrugMainViewModel.hotSortLiveData]。
 *
 * The main page has no failure view for this section, so a failed load is only logged and the
 * section keeps what it showed.
 */
class HotSortListCoroutine(private val viewModel: DrugMainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.drugRepo.hotSort()
        viewModel.handleData(result).fold({
            viewModel.hotSortLiveData.value = it
        }, viewModel::logError)
    }
}
