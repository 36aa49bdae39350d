/*
 * Fetches the home column list and news pages through HomeApi, wrapped by the inherited request.
 * Successful results are mirrored into the local database on a new IO coroutine, so the caller
 * gets the network result without waiting for the write.
 */
package home2

import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.cache.home.CacheColumnBean
import cn.org.dalrifen.lib_common.db.cache.news.CacheNewsBean
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.home.bean.HomeNewsData
import cn.org.dalrifen.module_home.home.icon.ColumnListBean

import app.cache2.JournalCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import home.HomeApi
import app.util3.ResourceUtils
import app.base.repo.BaseRepository

class HomeRepository(val service: HomeApi) : BaseRepository() {
    val daoFactory = lazy { JournalCache() }
    /**
     * The DAO is resolved on first use, without lazy's synchronization.
     */
    val dao by lazy(LazyThreadSafetyMode.NONE) {
        ToolDatabase.getInstance().evidenceDao
    }
    // 栏目列表，返回后写入本地缓存
    suspend fun columnList(): BaseResult<ColumnListBean> {
        return request { service.queryUserDistrict() }.apply {
            ResourceUtils.ifNotEmpty(body?.list) { list ->
                CoroutineScope(Dispatchers.IO).launch {
                    val bean = CacheColumnBean()
                    bean.list = list
                    dao.saveColumn(bean)
                }
            }
        }
    }

    // 资讯列表，首页成功时写入本地缓存
    suspend fun newsList(listBody: ListBody): BaseResult<ListData<HomeNewsData>> {
        return request { service.queryTodayNewsList(listBody) }.apply {
            // Only page 1 with code 200 is cached, so the cache holds the first screen of news and
            // later pages leave it untouched.
            if (listBody.pageNum == 1 && code == 200) {
                val bean = CacheNewsBean()
                // A null body gives a null list here instead of failing the cast.
                bean.list = body?.list as ArrayList<HomeNewsData>?
                CoroutineScope(Dispatchers.IO).launch {
                    dao.saveNews(bean)
                }
            }
        }
    }
}
