package drug.evidence

import drug.evidence.repo.EvidenceUpdateSuspend

suspend fun EvidenceMainViewModel.updateAdd() {
    val result = drugRepo.request(EvidenceUpdateSuspend(drugRepo))
    // Runs before the result is checked, so it may receive null.
    onUpdateList(result.body?.list)
    result.handleData().fold({
        updateList.value = it
    }, ::noHandleFail)
}
