package app.cache.store

import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureReadeBean
import app.user2.UserUtils

class CacheRepository {
    private val recordDao by lazy(LazyThreadSafetyMode.NONE) {
        ToolDatabase.getInstance()
            .evidenceDao
    }


    /**
     * With no current user, uid -1 is used, so only rows saved under uid -1 match.
     */
    suspend fun loadReadRecords(num: Int): MutableList<CacheLiteratureReadeBean?> {
        return recordDao
            .listReadRecords(UserUtils.getCurrentUser()?.uid ?: -1, num)
    }

    /**
     * Uses the same -1 uid fallback as loadReadRecords.
     */
    suspend fun getReadRecord(type: Int, mid: Long): CacheLiteratureReadeBean? {
        return recordDao
            .findReadRecord(UserUtils.getCurrentUser()?.uid ?: -1, type, mid)
    }
}
