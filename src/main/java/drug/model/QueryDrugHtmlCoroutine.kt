/*
 * Loads one drug's instruction html for the detail screen. A usable local copy is shown at once,
 * and the server is then always asked through putCache with the local update time, or 0L when no
 * copy exists. allowHandle records whether the local copy was shown. Only when it was not does the
 * network result decide the screen: the first returned entry is shown, and an empty or failed
 * result shows the offline error.
 */
package drug.model

import app.ext.handleList
import cn.org.dalrifen.lib_common.db.cache.detail.base.CacheList
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBody
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlListBody

/**
 *查询说明书
 *1.如果先从本地查询说明，如果有，直接向详情页返回当前说明书，如果没有，加载中。
 *2.去接口抓说明书，
 *3.如果1是有页面，不做处理。如果1没页面，处理2的回调。
 */
suspend fun DrugInstructionViewModel.queryDrugHtmlCoroutine(drugUuid: String) {
    val repository = cacheLazy.value
    val bodyHashSet = HashSet<DrugHtmlBody>()
    //本地说明书是否已返回给详情页
    var allowHandle = true
    //从本地获取数据
    val cache = repository.detailGetCache(drugUuid)
    if (cache != null) {
        //带上本地说明书的update_time，由接口判断是否需要更新
        bodyHashSet.add(DrugHtmlBody(cache.updateTime, drugUuid))
        // For example, a cached status of 0 is shown at once, while a status of 1 shows the
        // offline error and leaves the outcome to the network result.
        if (cache.status <= 0 && drugUuid.isNotEmpty()) {
            instructionHtml.value = cache
        } else {
            showOfflineError(false)
            allowHandle = false
        }
    } else {
        //本地没有说明书，update_time置0，强制更新
        bodyHashSet.add(DrugHtmlBody(0L, drugUuid))
        allowHandle = false
    }
    //强制刷新列表
    val result = repo.request { repository.putCache(DrugHtmlListBody(ArrayList(bodyHashSet))) }
    //处理网络结果
    handleData(result).fold(
        { cacheList: CacheList<DrugHtmlBean>? ->
            handleList(cacheList?.list, {
                //本地说明书已返回时，不提示错误
                if (!allowHandle) {
                    showOfflineError(false)
                }
            }) { list ->
                //本地说明书不可用时，使用接口返回的说明书
                if (!allowHandle) {
                    instructionHtml.value = list.first()
                }
            }
        },
        {
            if (!allowHandle) {
                showOfflineError(false)
            }
        }
    )

}
