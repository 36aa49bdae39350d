/*
 * Reads cached read records through cacheDao and publishes their content ids, in record order, to
 * literatureReadIds; a null list leaves the ids as they were.
 */
package app.literature.viewmodel

import app.util.ContainerUtil
import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureReadeBean

suspend fun RecommendViewModel.queryLiteratureReadList() {
    val ls = cacheDao.loadReadRecords(9)
    ls?.let {
        ContainerUtil.handleList(ls) {
            val ids = ArrayList<Long>()
            it.forEach { icon: CacheLiteratureReadeBean ->
                ids.add(icon.contentId)
            }
            literatureReadIds.set(ids)
        }
    }
}
