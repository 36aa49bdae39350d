/*
 * Drives a paged list of evidence updates on top of BaseListViewModel. fetchData loads each page
 * through the repository, and onDataLoaded passes each non-empty page to an UpdateFieldCollector
 * built with this view model. The companion's onUpdateList launches an EvidenceUpdateTask in the
 * given view model's UI scope, so work on an update list runs there. The remaining LiveData and
 * observable fields hold sort, update and search state.
 */
package drug.evidence

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseListViewModel
import app.cache2.EvidenceCache
import app.evidence.EvidenceCatalogRepository
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceSortBean
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateListBean
import drug.evidence.repo.EvidenceMainRepository
import drug.evidence.repo.updateAddList

class EvidenceUpdateViewModel(val drugRepo: EvidenceMainRepository) :
    BaseListViewModel<EvidenceUpdateListBean>() {

    val apiSource by lazy {
        EvidenceCatalogRepository()
    }

    val cacheSource by lazy {
        EvidenceCache()
    }

    val sortList = MutableLiveData<ListData<EvidenceSortBean>>()
    val updateList = MutableLiveData<ListData<EvidenceUpdateBean>>()
    /**
     * JvmField exposes keyword and sortKey as plain public fields rather than getter and setter
     * pairs. Both start as the empty string, not null.
     */
    @JvmField
    var keyword = ObservableField<String>("")
    @JvmField
    var sortKey = ObservableField<String>("")

    var catalogs = ArrayList<EvidenceCatalogBean>()
    var updates = MutableLiveData<List<EvidenceUpdateBean>>()


    override suspend fun fetchData(
        param: ListBody
    ): BaseResult<out ListData<EvidenceUpdateListBean>> {
        // Each list page is loaded through updateAddList with the paging body passed straight
        // through.
        return drugRepo.execute { drugRepo.updateAddList(param) }
    }

    override fun onDataLoaded(
        data: ListData<EvidenceUpdateListBean>?,
        isRefresh: Boolean
    ) {
        // The data is handed to UpdateFieldCollector with this view model; a null or empty list
        // never reaches it.
        ResourceUtils.ifNotEmpty(data?.list, block = UpdateFieldCollector(
            this
        ))
    }

    companion object {
        /**
         * Null or empty lists return before anything is launched, so EvidenceUpdateTask only ever
         * receives a non-empty list, together with the vm whose scope runs it.
         */
        fun onUpdateList(vm: EvidenceUpdateViewModel, list: List<EvidenceUpdateBean>?) {
            if (list.isNullOrEmpty()) {
                return
            }
            vm.launchUI(
                EvidenceUpdateTask(
                    list,
                    vm
                )
            )

        }
    }
}
