/*
 * Fetches the evidence category list from the network and stores the latest successful result in
 * the local database. The stored copy can later be read back without a request.
 */
package app.evidence

import app.base.repo.BaseRepository
import app.retrofit.RetrofitClient
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.cache.evidence.CacheCatalogBean
import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean

class EvidenceCatalogRepository : BaseRepository() {

    val apiService = lazy { RetrofitClient.getInstance().create(EvidenceCatalogApi::class.java) }

    /**
     * NONE skips synchronisation, so the first access must not race across threads.
     */
    val cacheDao = lazy(LazyThreadSafetyMode.NONE) { ToolDatabase.getInstance().evidenceDao }

    suspend fun evidenceCategory(): List<EvidenceCatalogBean?>? {
        val data = safeApiCall { apiService.value.fetchCategoryList() }
        // Only a code of 200 with a non-null list is cached and returned. Any other outcome
        // returns null and leaves the stored copy unchanged.
        if (data.code == 200) {
            val list = data.body?.list
            if (list != null) {
                CacheCatalogBean().apply {
                    this.list = list
                }.also {
                    cacheDao.value.insertCatalog(it)
                }
                return list
            }
        }
        return null
    }

    suspend fun queryEvidenceCatalogList(): List<EvidenceCatalogBean?>? {
        return cacheDao.value.getCatalog()?.list
    }

}
