/*
 * Deletes push history for one category and id list through the repository, then passes the
 * handled response to one of two UI branches.
 */
package mine.browse

import app.util3.ResourceUtils
import cn.org.dalrifen.module_mine.R

class DelPushHistoryJob(
    private val viewModel: BrowseViewModel,
    private val categoryId: Int,
    private val ids: List<Long>
) {
    suspend fun run() {
        viewModel.repository.request { viewModel.repository.deletePushHistory(categoryId, ids) }
            .let { viewModel.handleData(it) }.fold(
            {
                // This branch shows the empty state, sets deleteSuccess and shows the
                // delete-success toast.
                viewModel.uiState.showEmpty()
                viewModel.deleteSuccess.value = true
                viewModel.uiState.showToast(ResourceUtils.getString(R.string.common_delete_success))
            },
            {
                // The other branch's value goes to failToast.
                viewModel.failToast(it)
            }
        )
    }
}
