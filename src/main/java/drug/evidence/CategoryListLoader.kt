/*
 * Loads the evidence catalog list and hands it to resolveCatalogTree. Unless parseList is true, a
 * null or empty levelList shows the empty state at once. The repository query is tried first, and
 * the cached evidenceCategory list is used only when that query returns null or empty.
 */
package drug.evidence

import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean

suspend fun EvidenceCategoryViewModel.loadCategoryList(
    parseList: Boolean?,
    levelList: ArrayList<Int>?,
    catalogId: Long?
) {
    if (true == parseList) {
        // parseList 为 true 时不检查层级下标
    } else {
        if (levelList == null || levelList.isEmpty()) {
            uiState.showEmpty()
            return
        }
    }
    val queryEvidenceCatalogList = categoryRepo.queryEvidenceCatalogList()
    if (queryEvidenceCatalogList != null && queryEvidenceCatalogList.isNotEmpty()) {
        resolveCatalogTree(catalogId, levelList, queryEvidenceCatalogList as java.util.ArrayList<EvidenceCatalogBean>)
        return
    }
    val cachedList = categoryRepo.evidenceCategory()
    if (cachedList.isNullOrEmpty()) {
        uiState.showEmpty()
    } else {
        resolveCatalogTree(catalogId, levelList, cachedList as java.util.ArrayList<EvidenceCatalogBean>)
    }
}
