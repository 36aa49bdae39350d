package drug.evidence

import drug.evidence.repo.EvidenceCenterListSuspend

/**
 * 证据中心列表
 */
suspend fun EvidenceMainViewModel.evidenceCenterListTask(
        scope: String
) {
    val response = drugRepo.request(
            EvidenceCenterListSuspend(drugRepo, scope)
    )
    // On success the list is stored in updates before onUpdateList receives it.
    response.handleListData(true, onSuccess = {
        updates.value = it
        onUpdateList(it)
    })
}
