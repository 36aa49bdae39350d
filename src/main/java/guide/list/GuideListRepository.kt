/*
 * Fetches paged guide lists from GuideApi through request. For the two newest-list queries, it
 * also saves a successful first page to the evidenceDao cache under a fixed key.
 * QueryNewestListCoroutine later reads the cache back by that same key.
 */
package guide.list

import app.base.repo.BaseRepository
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.cache.guide.CacheNewestBean
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.guide.bean.GuideBean
import cn.org.dalrifen.module_guide.list.GuideListBody
import guide.di.GuideApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GuideListRepository(private val service: GuideApi) : BaseRepository() {

    /**
     * Resolved on first access without locking. Both the IO save coroutines and
     * QueryNewestListCoroutine's read go through it.
     */
    val cacheLazy = lazy(LazyThreadSafetyMode.NONE) { ToolDatabase.getInstance().evidenceDao }

    suspend fun newestGuideList(body: ListBody): BaseResult<ListData<GuideBean>> {
        val result = request {
            service.queryGuideNewestPageList(body)
        }
        // Only the first page is cached
        if (result.code == 200 && body.pageNum == 1) {
            val bean = CacheNewestBean()
            // Read back by QueryNewestListCoroutine for any listType other than 2.
            bean.key = "guide_newest_list"
            // A null body gives a null list to store.
            bean.guideList = result.body?.list as ArrayList<GuideBean>?
            CoroutineScope(Dispatchers.IO).launch {
                cacheLazy.value.saveNewest(bean)
            }
        }
        return result
    }

    suspend fun newestMainList(body: ListBody): BaseResult<ListData<GuideBean>> {
        val result = request {
            service.queryGuideRecentUpdatesList(body)
        }
        // Only the first page is cached
        if (result.code == 200 && body.pageNum == 1) {
            val bean = CacheNewestBean()
            // Read back by QueryNewestListCoroutine when listType is 2.
            bean.key = "guide_main_list"
            bean.guideList = result.body?.list as ArrayList<GuideBean>?
            CoroutineScope(Dispatchers.IO).launch {
                cacheLazy.value.saveNewest(bean)
            }
        }
        return result
    }

    /**
     * Typed pages go straight to the service and are never cached.
     */
    suspend fun guideList(body: GuideListBody): BaseResult<ListData<GuideBean>> {
        return request {
            service.queryGuidePageByType(body)
        }
    }
}
