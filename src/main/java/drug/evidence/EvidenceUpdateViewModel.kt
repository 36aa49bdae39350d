package drug.evidence

import androidx.databinding.m_2
import androidx.lifecycle.s_2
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
import drug.evidence.repo.UpdateAddListSuspend

class EvidenceUpdateViewModel(private val drugRepo: EvidenceMainRepository) :
    BaseListViewModel<EvidenceUpdateListBean>() {

    val apiSource by lazy {
        EvidenceCatalogRepository()
    }

    val cacheSource by lazy {
        EvidenceCache()
    }

    val sortList = s_2<ListData<EvidenceSortBean>>()
    val updateList = s_2<ListData<EvidenceUpdateBean>>()
    var keyword = m_2<String>("")
    var sortKey = m_2<String>("")
    var catalogs = ArrayList<EvidenceCatalogBean>()
    var updates = s_2<List<EvidenceUpdateBean>>()


    override suspend fun fetchData(
        param: ListBody
    ): BaseResult<out ListData<EvidenceUpdateListBean>> {
        // Each list page is loaded through UpdateAddListSuspend with the paging body passed
        // straight through.
        return drugRepo.execute(UpdateAddListSuspend(drugRepo, param, null))
    }

    override fun onDataLoaded(
        data: ListData<EvidenceUpdateListBean>?,
        isRefresh: Boolean
    ) {
        // The data is handed to UpdateFieldCollector with this view model. Whether a null or empty
        // list reaches it depends on checkNotEmpty.
        ResourceUtils.checkNotEmpty(data?.list, success = UpdateFieldCollector(
            this
        ))
    }

    companion object {
        fun onUpdateList(vm: EvidenceUpdateViewModel, list: List<EvidenceUpdateBean>?) {
            // A null or empty list returns early, so no EvidenceUpdateTask is launched.
            if (list.isNullOrEmpty()) {
                return
            }
            vm.launchUI(
                EvidenceUpdateTask(
                    list,
                    vm,
                    null
                )
            )
        }
    }
}
