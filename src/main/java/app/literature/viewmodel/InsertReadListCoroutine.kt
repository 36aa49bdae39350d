/*
 * Records that a literature item was read, saving a new record only when none exists for that
 * model and id, so repeated calls store one record.
 */
package app.literature.viewmodel

import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureReadeBean
import app.util3.ResourceUtils.Companion.isNull

suspend fun LiteratureListViewModel.insertReadListCoroutine(literatureId: Long) {
    val record = dao.getReadRecord(9, literatureId)
    if (record.isNull) {
        val cacheLiteratureReadeBean = CacheLiteratureReadeBean().apply {
            modelId = 9
            contentId = literatureId
        }
        dao.dao.saveReadRecord(cacheLiteratureReadeBean)
    }
}
