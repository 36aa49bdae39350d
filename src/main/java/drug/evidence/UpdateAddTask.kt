/*
 * Fetches evidence updates and passes the raw body list to onUpdateList before the result is
 * checked, then stores handled data in updateList.
 */
package drug.evidence

import drug.evidence.repo.evidenceUpdate

suspend fun EvidenceUpdateViewModel.updateAdd() {
    val result = drugRepo.request { drugRepo.evidenceUpdate() }
    EvidenceUpdateViewModel.onUpdateList(this, result.body?.list)

    result.handleData().fold({
        updateList.value = it
    }, ::noHandleFail)
}
