/*
 * Drives the drug main page by paging the dated update list through the BaseListViewModel hooks
 * fetchData and onDataLoaded, and by binding one date section into two observable header fields.
 * The hot-category and recent-update results are published through LiveData that other coroutines
 * write. Whenever update data arrives, cacheDetail pairs each drug uuid with its cached update
 * time and sends the set to DrugCache.putCache, so stored instructions can be refreshed. The
 * DrugCache is created only on the first cacheDetail call and is reused after that.
 */
package drug.model

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseListViewModel
import app.cache2.DrugCache
import app.drug.DrugMainRepository
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBody
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlListBody
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_drug.drug.bean.HotSortListBean
import cn.org.dalrifen.module_drug.drug.bean.UpdateBean
import cn.org.dalrifen.module_drug.drug.bean.UpdateDateListBean
import cn.org.dalrifen.module_drug.drug.bean.UpdateListBean

class DrugMainViewModel(val drugRepo: DrugMainRepository) : BaseListViewModel<UpdateDateListBean>() {

    private val repoLazy = lazy { DrugCache() }

    val hotSortLiveData = MutableLiveData<HotSortListBean?>()

    val updateLiveData = MutableLiveData<UpdateListBean?>()

    @JvmField
    var searchText:ObservableField<String> = ObservableField("")

    @JvmField
    var sortText:ObservableField<String> = ObservableField("")

    /**
     * Shows the date section of [bean] in the update list's pinned header: its date in
     * [searchText] and its added/updated summary in [sortText].
     */
    fun bindItem(bean: UpdateBean) {
        searchText.set(bean.updateDate)
        sortText.set(bean.updateDataText)
    }


    override suspend fun fetchData(listBody: ListBody): BaseResult<ListData<UpdateDateListBean>> {
        return drugRepo.updateAddList(listBody)
    }

    override fun onDataLoaded(listData: ListData<UpdateDateListBean>?, refresh: Boolean) {
        // Flattens every date group's drugUpdateFieldList into one list; groups with a null or
        // empty list add nothing.
        ResourceUtils.ifNotEmpty(listData?.list) {

            val arrayList = ArrayList<UpdateBean>()
            for (bean in it) {
                bean.drugUpdateFieldList?.apply {
                    if (isNotEmpty()) {
                        arrayList.addAll(this)
                    }
                }
            }
            cacheDetail(arrayList)
        }
    }

    /**
     * @description: 更新说明书
     */
    internal fun cacheDetail(list: List<UpdateBean>?) {
        if (list.isNullOrEmpty()) return
        launchUI {
            val bodySet = HashSet<DrugHtmlBody>()
            // Any exception from reading or writing the cache is swallowed, so a caching failure
            // never reaches the page state.
            try {
                list.forEach {
                    // Entries without a uuid cannot be keyed in the cache, so they are skipped.
                    if (it.drugUuid == null) return@forEach
                    val drugUuid = it.drugUuid
                    // A drug with no cached copy sends 0L, the same value the instruction query
                    // uses to force a fresh copy.
                    val update_time = repoLazy.value.readCache(drugUuid!!)?.updateTime ?: 0L
                    bodySet.add(DrugHtmlBody(update_time, drugUuid))
                }
                //请求页面更新
                repoLazy.value.putCache(DrugHtmlListBody(ArrayList(bodySet)))
            } catch (e: Exception) {
                //缓存失败时忽略
            }
        }
    }
}
