package drug.evidence

import drug.evidence.repo.EvidenceSortSuspend

/**
 * 证据分类
 * [apiSource] 获取证据目录请求源
 */
suspend fun EvidenceMainViewModel.evidenceSortTask() {
    //分类列表
    val response = drugRepo.request(EvidenceSortSuspend(drugRepo))
    response
            .handleData()
            .fold({
                sortList.value = it
            }, {
                // A failed sort request does not stop the catalog load below.
                uiState.showFailure(it.msg, it.code)
            })
    //目录列表
    val s = apiSource.value.evidenceCategory()
    // Cleared even when evidenceCategory returns null, which leaves catalogs empty.
    catalogs.clear()
    s?.let { list ->
        catalogs.addAll(list)
    }
}
