package drug.model

import kotlinx.coroutines.CoroutineScope

/**
 * 加载药品主页的近期更新，结果发布到 [DrugMainViewModel.updateLiveData]，并刷新这些药品已缓存的说明书。
 *
 * As for the hot categories, a failed load is only logged.
 */
class UpdateAddCoroutine(private val viewModel: DrugMainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.drugRepo.updateAdd()
        viewModel.handleData(result).fold({
            viewModel.updateLiveData.value = it
            viewModel.cacheDetail(it?.list)
        }, viewModel::logError)
    }
}
