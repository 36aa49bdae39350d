/*
 * Loads the user's collection list and passes each loaded page on for detail caching. The request
 * always uses recordBody, and its collectType at load time picks the tab whose data is cached.
 */
package collect

import app.base.vm.BaseListViewModel
import app.cache2.DrugCache
import app.cache2.EvidenceCache
import app.cache2.JournalCache
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_mine.R
import cn.org.dalrifen.module_mine.collect.bean.CollectRecordBody
import r3.toResString
import app.util3.ResourceUtils
import minehome.MineRepository

class CollectViewModel(
    private val collectRepo: MineRepository
) : BaseListViewModel<AllTypeBean>() {

    val journalRepo: JournalCache by lazy {
        JournalCache()
    }
    val cacheRepo: DrugCache by lazy {
        DrugCache()
    }
    val bookmarkRepo: EvidenceCache by lazy {
        EvidenceCache()
    }

    /**
     * Both fetchData and createBody use this one object, so changing its fields changes the next
     * request.
     */
    var recordBody = CollectRecordBody("")

    override val loadingTitle: String
        get() = R.string.common_empty_collection_hint.toResString()

    /**
     * The body argument is not read here; the request is always sent with recordBody.
     */
    override suspend fun fetchData(body: ListBody): BaseResult<out ListData<AllTypeBean>> {
        return collectRepo.getCollectList(recordBody)
    }

    override fun createBody(): ListBody = recordBody

    override fun onDataLoaded(data: ListData<AllTypeBean>?, isRefresh: Boolean) {
        val currentTabType = recordBody.collectType
        // The collect type is read when the data arrives, so a tab switched after loading sends
        // the new type with the old list.
        ResourceUtils.ifNotEmpty(data?.list, block = CacheDrugDetailAction(currentTabType, this))
    }
}
