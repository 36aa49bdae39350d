/*
 * Saves a read record with model id 9 for a content id, but only when getReadRecord finds none, so
 * a repeated call for that id saves nothing.
 */
package app.literature.viewmodel

import app.util3.ResourceUtils.Companion.isNull
import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureReadeBean

internal suspend fun RecommendViewModel.insertLiteratureReadList(contentId: Long) {
    if (cacheDao.getReadRecord(9,contentId).isNull) {
        CacheLiteratureReadeBean().apply {
            this.modelId = 9
            this.contentId = contentId
        }.run {
            cacheDao.dao.saveReadRecord(this)
        }
    }
}
