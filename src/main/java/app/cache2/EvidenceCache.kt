package app.cache2

import app.cache.detail.BaseDetailCache
import app.evidence.dao.EvidenceHtmlDao
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBean
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlListBody

class EvidenceCache : BaseDetailCache() {

    private object EvidenceDaoProvider {
        fun dao(): EvidenceHtmlDao {
            return ToolDatabase.getInstance().homeDao
        }
    }

    /**
     * No locking. The dao is looked up on first use and then reused.
     */
    private val dao by lazy(LazyThreadSafetyMode.NONE) { EvidenceDaoProvider.dao() }

    fun evidenceDao(): EvidenceHtmlDao {
        return dao
    }

    /**
     * A null id never reaches the dao. Otherwise the dao's result for that id is returned.
     */
    override suspend fun readCache(obj: String?): Any? {
        if (obj != null) {
            return evidenceDao().getById(obj)
        }
        return null
    }

    /**
     * Expects a non-null EvidenceHtmlBean; anything else makes the cast throw.
     */
    override fun touchAccessTime(test: Any?) {
        (test as EvidenceHtmlBean).accessTime = System.currentTimeMillis()
    }

    override suspend fun saveList(list: List<Any?>) {
        evidenceDao().insertAll(list)
    }

    /**
     * Only an EvidenceHtmlListBody passes this cast; other bodies throw.
     */
    override suspend fun saveBody(body: Any?): Any? {
        return getApi().save(body as EvidenceHtmlListBody)
    }
}
