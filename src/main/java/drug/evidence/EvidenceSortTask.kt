/*
 * Loads the evidence sort list into sortList, or shows an error on failure, then refills catalogs
 * from apiSource.
 */
package drug.evidence

import drug.evidence.repo.evidenceSort

/**
 * 证据分类
 * [apiSource] 获取证据目录请求源
 */
suspend fun EvidenceUpdateViewModel.evidenceSortTask() {
    //分类列表
    val response = drugRepo.request { drugRepo.evidenceSort() }
    response
            .handleData()
            .fold({
                sortList.value = it
            }, {
                uiState.showError(it.msg, it.code)
            })
    //目录列表
    val s = apiSource.evidenceCategory()

    // Cleared first, so a null result from apiSource leaves catalogs empty.
    catalogs.clear()
    s?.let { list ->
        catalogs.addAll(list.filterNotNull())
    }
}
