package drug.model

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.s_2
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean
import cn.org.dalrifen.module_api.drug.param.DrugParam
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_drug.R
import di.z0_2
import app.cache2.DrugCache
import app.base.vm.BaseViewModel
import app.user2.UserUtils
import app.util3.ResourceUtils
import app.loading.showErrorPage
import v1.ResultLiveData
import app.drug.DrugInstructionRepository
import y2.ApiService

class DrugInstructionViewModel(private val repo: DrugInstructionRepository) : BaseViewModel() {

    lateinit var param: DrugParam

    var pendingJob: z0_2? = null

    private val cacheLazy = lazy { DrugCache() }
    private val browserLazy = lazy { ApiService() }

    var loading = ObservableBoolean(false)
    val collected = ObservableBoolean()
    val shareFlag = ObservableBoolean()
    val busyFlag = ObservableBoolean()

    var shareContent = ResultLiveData<ShareContentBean>()
    var instructionHtml = s_2<DrugHtmlBean>()

    /**
     * When silent is true, no error page is shown.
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
        // The share content is requested only for a non-blank uuid.
        if (uuid != null && !uuid.isBlank()) {
            launchUI {
                val share = repo.shareDrug(uuid)
                shareContent.i(share)
            }
        }
        // The collection state is only queried for a signed-in user.
        if (UserUtils.currentUser == null) return
        launchResult({
            val cid = param.uuid
            val stateResult =
                repo.isCollected("DRUG", id = cid)
            // A missing body or result counts as not collected.
            val result = stateResult.body?.result ?: false
            collected.set(result)
        })
    }

    fun collection() {
        // The state is read when the coroutine runs, so it reflects the latest collected value.
        launchUI {
            // 1 collects, 0 removes an existing collection.
            val state = if (collected.b) 0 else 1
            collectState(repo.collect("DRUG", status = state, id = param.uuid), collected)
        }
    }

    fun browse(cid: String) {
        launchUI {
            browserLazy.value.browse(type = 1, id = cid)
        }
    }

}
