/*
 * Drug-detail cache built on BaseDetailCache: looks up a stored page by id, stamps access time on
 * a hit, bulk-inserts downloaded pages, and downloads through api.queryDrugDetail. The DAO comes
 * lazily from ToolDatabase's guideDao.
 */
package app.cache2

import app.cache.detail.BaseDetailCache
import app.drug.dao.DrugDao
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.cache.detail.base.CacheList
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlListBody
import cn.org.dalrifen.lib_net.model.BaseResult

class DrugCache : BaseDetailCache<DrugHtmlListBody, DrugHtmlBean>() {



    private object DrugDaoProvider {
        fun dao(): DrugDao {
            return ToolDatabase.getInstance().guideDao
        }
    }

    /**
     * NONE skips synchronization, so the first read is expected from one thread at a time; later
     * reads reuse the same DAO.
     */
    private val dao by lazy(LazyThreadSafetyMode.NONE) { DrugDaoProvider.dao() }

    fun drugDao(): DrugDao {
        return dao
    }

    /**
     * A null id returns null without touching the database.
     */
    override suspend fun readCache(obj: String?): DrugHtmlBean? {
        if (obj != null) {
            return drugDao().getById(obj)
        }
        return null
    }

    /**
     * Only the in-memory bean is changed here; nothing in this method writes the new time back.
     */
    override fun onCacheHit(item: DrugHtmlBean) {
        item.accessTime = System.currentTimeMillis()
    }

    override suspend fun saveList(list: List<DrugHtmlBean>) {
        drugDao().insertAll(list)
    }

    override suspend fun fetchRemote(body: DrugHtmlListBody): BaseResult<CacheList<DrugHtmlBean>> {
        return api.queryDrugDetail(body)
    }

}
