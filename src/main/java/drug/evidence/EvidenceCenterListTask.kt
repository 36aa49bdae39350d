/*
 * Requests the evidence center list for a scope, then publishes the handled list to updates and
 * passes it to onUpdateList.
 */
package drug.evidence

import drug.evidence.repo.evidenceCenterList

/**
 * 证据中心列表
 */
suspend fun EvidenceUpdateViewModel.evidenceCenterListTask(
        scope: String?
) {
    val response = drugRepo.request {
            drugRepo.evidenceCenterList(scope)
    }
    handleListData(response, true, action = {
        updates.value = it
        EvidenceUpdateViewModel.onUpdateList(this, it)
    })

}
