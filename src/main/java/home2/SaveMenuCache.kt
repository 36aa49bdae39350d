/*
 * Stores the given column list through the repository's dao, where HomeViewModel.readCache later
 * reads it back.
 */
package home2

import cn.org.dalrifen.lib_common.db.cache.home.CacheColumnBean
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean

suspend fun saveMenuCache(repository: HomeRepository, list: ArrayList<HomeColumnBean>) {
    val columnBean = CacheColumnBean()
    columnBean.list = list
    repository.dao.saveColumn(columnBean)
}
