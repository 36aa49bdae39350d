/*
 * Loads a paged literature list whose source depends on params.pageType: 2 fetches a periodical's
 * literature, 3 a lately pushed periodical list, and any other value a collected-literature list.
 * params must be assigned before the first load, because createBody and fetchData read it. After
 * each page, the total and the subscribe flag are published through LiveData. Every reload also
 * launches a query of the read list.
 */
package app.literature.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseListViewModel
import app.cache.store.CacheRepository
import app.literature.repository.LatelyPeriodicalListCoroutine
import app.literature.repository.LiteratureCollectCoroutine
import app.literature.repository.LiteratureListRepository
import app.literature.repository.PeriodicalListCoroutine
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.literature.LiteratureBean
import cn.org.dalrifen.module_literature.literature.bean.PeriodicalLiteratureBean
import cn.org.dalrifen.module_literature.literature.body.LatelyPeriodicalLiteratureListBody
import cn.org.dalrifen.module_literature.literature.body.PeriodicalLiteratureListBody
import cn.org.dalrifen.module_literature.literature.params.LiteratureListParams

class LiteratureListViewModel(val repo: LiteratureListRepository) :
    BaseListViewModel<LiteratureBean>() {
    val dao by lazy(LazyThreadSafetyMode.NONE) { CacheRepository() }
    lateinit var params: LiteratureListParams

    var totalLiveData = MutableLiveData<Int>()
    var subscribeLiveData = MutableLiveData<Boolean>()
    val periodicalListBody = PeriodicalLiteratureListBody()
    val latelyListBody = LatelyPeriodicalLiteratureListBody()

    override fun createBody(): ListBody {
        return when (params.pageType) {
            2 -> {
                periodicalListBody
            }
            3 -> {
                latelyListBody
            }
            else -> {
                // Any other page type gets a new ListBody on each call, while types 2 and 3 reuse
                // one body held by the view model.
                ListBody()
            }
        }
    }

    override suspend fun fetchData(body: ListBody): BaseResult<ListData<LiteratureBean>> {
        return when (params.pageType) {
            2 -> {
                // Ids from params are copied into the reused body just before each request, so
                // changes to params take effect on the next fetch.
                periodicalListBody.sourceId = params.typeId
                repo.request(PeriodicalListCoroutine(repo, periodicalListBody))
            }
            3 -> {
                latelyListBody.pushTime = params.pushTime
                latelyListBody.recordId = params.recordId
                repo.request(LatelyPeriodicalListCoroutine(repo, latelyListBody))
            }
            else -> {
                repo.request(LiteratureCollectCoroutine(repo, body))
            }
        }
    }

    var selectedIdsField = ObservableField<List<Long>>()
    var deleteSuccessLiveData = MutableLiveData<Boolean>()


    override fun onDataLoaded(data: ListData<LiteratureBean>?, isRefresh: Boolean) {
        totalLiveData.value = data?.total ?: 0
        // The flag is true only when data is a PeriodicalLiteratureBean whose isSubscribe is true;
        // a null isSubscribe or any other data type gives false.
        if (data is PeriodicalLiteratureBean) {
            subscribeLiveData.value = data.isSubscribe ?: false
        } else {
            subscribeLiveData.value = false
        }
    }

    override fun reload(isRefresh: Boolean, isForce: Boolean) {
        launchUI { queryLiteratureReadList() }
        super.reload(isRefresh, isForce)
    }
}
