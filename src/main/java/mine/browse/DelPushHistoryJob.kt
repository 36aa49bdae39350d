package mine.browse

import app.util3.ResourceUtils
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.lib_net.model.ExtData
import cn.org.dalrifen.module_mine.R

/**
 * Deletes push history by category and ids; no source type is sent.
 */
class DelPushHistoryJob(
    private val viewModel: BrowseViewModel,
    private val categoryId: Int,
    private val ids: List<Long>
) {
    suspend fun run() {
        // On success the whole list is shown empty, whichever ids were removed.
        viewModel.repository.request<BaseResult<ExtData?>>(
            service = { viewModel.repository.api.deletePushHistory(DeletePushHistoryBody(categoryId, ids)) },
        ).let { viewModel.handleData(it) }.fold(
            onSuccess = {
                viewModel.uiState.showEmpty()
                viewModel.deleteSuccess.value = true
                viewModel.uiState.showToast(ResourceUtils.getString(R.string.common_delete_success))
            },
            failAction = {
                viewModel.failToast(it)
            }
        )
    }
}
