/*
 * Evidence-detail cache on BaseDetailCache with the same hooks as the drug cache. Reads by id,
 * stamps access time on hits, bulk-inserts fetched pages and downloads through
 * api.queryEvidenceDetail. Its DAO is ToolDatabase's homeDao, resolved lazily on first use.
 */
package app.cache2

import app.cache.detail.BaseDetailCache
import app.evidence.dao.EvidenceHtmlDao
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.cache.detail.base.CacheList
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBean
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlListBody
import cn.org.dalrifen.lib_net.model.BaseResult

class EvidenceCache : BaseDetailCache<EvidenceHtmlListBody, EvidenceHtmlBean>() {

    private object EvidenceDaoProvider {
        fun dao(): EvidenceHtmlDao {
            return ToolDatabase.getInstance().homeDao
        }
    }

    /**
     * Resolved on first access without locking; every later call returns this same DAO.
     */
    private val dao by lazy(LazyThreadSafetyMode.NONE) { EvidenceDaoProvider.dao() }

    fun evidenceDao(): EvidenceHtmlDao {
        return dao
    }

    override suspend fun readCache(obj: String?): EvidenceHtmlBean? {
        if (obj != null) {
            return evidenceDao().getById(obj)
        }
        return null
    }

    /**
     * Sets the time on the returned bean only, leaving persistence to whoever saves it.
     */
    override fun onCacheHit(item: EvidenceHtmlBean) {
        item.accessTime = System.currentTimeMillis()
    }

    override suspend fun saveList(list: List<EvidenceHtmlBean>) {
        evidenceDao().insertAll(list)
    }

    /**
     * The result wraps a CacheList, which the base class turns into entries for saveList.
     */
    override suspend fun fetchRemote(body: EvidenceHtmlListBody): BaseResult<CacheList<EvidenceHtmlBean>> {
        return api.queryEvidenceDetail(body)
    }
}
