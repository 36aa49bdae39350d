/*
 * Holds the state for a drug instruction screen. param supplies the uuid, observable flags back
 * data binding, and LiveData carries share content and the instruction page. loadInstructionState
 * fetches share content and, for a signed-in user, the collected flag. collection toggles that
 * flag through repo.collect, and browse passes an id to ApiService.browse.
 */
package drug.model

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean
import cn.org.dalrifen.module_api.drug.param.DrugParam
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_drug.R
import kotlinx.coroutines.Job
import app.cache2.DrugCache
import app.base.vm.BaseViewModel
import app.user2.UserUtils
import app.util3.ResourceUtils
import app.loading.showErrorPage
import app.base.result.ResultLiveData
import app.drug.DrugInstructionRepository
import api.ApiService

class DrugInstructionViewModel(val repo: DrugInstructionRepository) : BaseViewModel() {

    /**
     * param must be set before loadInstructionState or collection runs, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var param: DrugParam

    var pendingJob: Job? = null

    val cacheLazy = lazy { DrugCache() }

    private val browserLazy = lazy { ApiService() }

    @JvmField
    var loading = ObservableBoolean(false)
    @JvmField
    val collected = ObservableBoolean()
    @JvmField
    val shareFlag = ObservableBoolean()
    @JvmField
    val busyFlag = ObservableBoolean()

    var shareContent = ResultLiveData<ShareContentBean>()
    var instructionHtml = MutableLiveData<DrugHtmlBean>()

    /**
     * When silent is true, nothing is shown. Both callback classes pass their flag here.
     */
    fun showOfflineError(silent: Boolean) {
        if (!silent) {
            uiState.showErrorPage(
                ResourceUtils.getString(R.string.base_page_error_drug_msg),
                imageRes = R.drawable.base_img_page_offine
            )
        }
    }

    fun loadInstructionState() {
        val uuid = param.uuid
        // A null or blank uuid skips only the share request. The collection query below still runs
        // with that uuid.
        if (uuid != null && !uuid.isBlank()) {
            launchUI {
                val share = repo.drugShare(uuid)
                shareContent.postValue(share)
            }
        }
        // The collection state is only queried for a signed-in user.
        if (UserUtils.currentUser == null) return
        launchResult({
            val cid = param.uuid
            val stateResult =
                repo.isCollected("DRUG", selectId = cid)
            // A missing body or result counts as not collected.
            val result = stateResult.body?.result ?: false
            collected.set(result)
        })
    }

    fun collection() =
        launchUI {

            // 1 collects, 0 removes an existing collection.
            val state = if (collected.get()) 0 else 1
            collectState(repo.collect("DRUG", state = state, selectId = param.uuid), collected)
        }

    fun browse(cid: String) {

        launchUI {
            // ApiService is created on the first browse call.
            browserLazy.value.browse(contentType = 1, contentId = cid)

        }
    }

}
