/*
 * Supplies the evidence cache DAO from the shared tool database instance.
 */
package app.journal2

import app.cache.store.CacheDao
import cn.org.dalrifen.lib_common.db.ToolDatabase

object CacheDaoProvider : () -> CacheDao {
    override fun invoke(): CacheDao {
        return ToolDatabase.getInstance().evidenceDao
    }
}
