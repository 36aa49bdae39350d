/*
 * After the repository deletes the given literature ids with the given status, the list shows its
 * empty state, deleteSuccessLiveData is set to true and a success toast appears; failures go to
 * failToast.
 */
package app.literature.viewmodel

import app.literature.repository.DeleteLiteratureCoroutine
import cn.org.dalrifen.module_literature.R
import app.util3.ResourceUtils

suspend fun LiteratureListViewModel.deleteLiteratureCoroutine(
    status: Int,
    literatureIds: List<Long>
) {
    repo.request(DeleteLiteratureCoroutine(repo, status, literatureIds)).handleData().fold(
        {
            uiState.showEmpty()
            deleteSuccessLiveData.value = true
            uiState.showToast(ResourceUtils.getString(R.string.base_cancel_collection_success))
        },this::failToast
    )
}
