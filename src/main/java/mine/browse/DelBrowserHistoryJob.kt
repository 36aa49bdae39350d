/*
 * Asks the repository to delete browse history for one category, source type and id list. The
 * response is routed through the view model's handleData, and the outcome is folded into UI state
 * updates.
 */
package mine.browse

import app.util3.ResourceUtils
import cn.org.dalrifen.module_mine.R

class DelBrowserHistoryJob(
    private val viewModel: BrowseViewModel,
    private val categoryId: Int,
    private val sourceType: Int,
    private val ids: List<Long>
) {
    suspend fun run() {
        viewModel.repository.request {
            viewModel.repository.deleteBrowseHistory(
                categoryId,
                sourceType,
                ids
            )
        }.let { viewModel.handleData(it) }.fold(
            {
                // This branch shows the empty state, raises deleteSuccess and toasts the
                // delete-success string resource.
                viewModel.uiState.showEmpty()
                viewModel.deleteSuccess.value = true
                viewModel.uiState.showToast(ResourceUtils.getString(R.string.common_delete_success))
            },
            {
                // The other branch hands its value to the view model's failToast.
                viewModel.failToast(it)
            }
        )
    }
}
