package app.cache2

import app.cache.detail.BaseDetailCache
import app.drug.dao.DrugDao
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlListBody

class DrugCache : BaseDetailCache() {



    private object DrugDaoProvider {
        fun dao(): DrugDao {
            return ToolDatabase.getInstance().guideDao
        }
    }

    /**
     * NONE skips locking. The first use fetches the dao from the ToolDatabase instance, and later
     * calls reuse it.
     */
    private val dao by lazy(LazyThreadSafetyMode.NONE) { DrugDaoProvider.dao() }

    fun drugDao(): DrugDao {
        return dao
    }

    /**
     * A null id never reaches the dao and returns null.
     */
    override suspend fun readCache(obj: String?): Any? {
        if (obj != null) {
            return drugDao().getById(obj)
        }
        return null
    }

    /**
     * Expects a non-null DrugHtmlBean; any other value makes the cast throw.
     */
    override fun touchAccessTime(test: Any?) {
        (test as DrugHtmlBean).accessTime = System.currentTimeMillis()
    }

    override suspend fun saveList(list: List<Any?>) {
        drugDao().insertAll(list)
    }

    override suspend fun saveBody(body: Any?): Any? {
        return getApi().save(body as DrugHtmlListBody)
    }

}
