/*
 * Stores one cached literature entry through the view model's cache DAO.
 */
package app.literature.viewmodel

import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureBean

suspend fun RecommendViewModel.saveLiterature(kanji: CacheLiteratureBean) {
    cacheDao.dao.saveLiterature(kanji)
}
