/*
 * Backs an evidence detail page: it loads share content and the saved state for the item in param,
 * toggles that state, and shows the item's HTML, cached copy first, then the repository's reply.
 * param must be set before refreshDrugState or collection runs, since both read it.
 * refreshDrugState fills the collected flag from the server, and collection reads it to pick the
 * request and passes it to collectState. queryDrugHtml keeps a local success flag so that a later
 * empty or failed reply leaves an already shown cached page in place.
 */
package drug.evidence

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.base.result.ResultLiveData
import app.base.vm.BaseViewModel
import app.cache2.EvidenceCache
import app.user2.UserUtils
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBean
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBody
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlListBody
import cn.org.dalrifen.module_api.drug.param.EvidenceParam
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_drug.R
import drug.evidence.repo.EvidenceDetailRepository
import drug.evidence.repo.evidenceShare
import kotlinx.coroutines.Job

class EvidenceDetailViewModel(private val repo: EvidenceDetailRepository) : BaseViewModel() {

    lateinit var param: EvidenceParam
    lateinit var drugState: Job

    val cacheSource by lazy {
        EvidenceCache()
    }
    val apiSource = lazy {
        ApiService()
    }

    var isLoading = ObservableBoolean(false)
    val collected = ObservableBoolean()
    val loadingFlag = ObservableBoolean()
    val pageFlag = ObservableBoolean()

    var shareResult = ResultLiveData<ShareContentBean>()

    var htmlLiveData = MutableLiveData<EvidenceHtmlBean>()

    /**
     * Share content is requested whenever uuid has text, even with no user signed in; the
     * saved-state query runs only for a signed-in user, and a missing body or result counts as not
     * saved.
     */
    fun refreshDrugState() {
        val moreParam = param
        val uuid = moreParam.uuid
        if (!uuid.isNullOrBlank()) {
            launchUI {
                shareResult.value =
                    repo.execute {
                        repo.evidenceShare(uuid)
                    }
            }
        }
        if (UserUtils.currentUser == null) {
            return
        }
        launchResult {
            val result = repo.isCollected("EBM", selectId = param.uuid)
            collected.set(result.body?.result ?: false)
        }
    }

    fun collection() {
        // Sends the opposite of the current flag: state 1 when not yet saved, 0 when already
        // saved.
        launchUI {
            val curCollected = collected.get()
            val res = repo.collect(
                "EBM",
                state = if (!curCollected) 1 else 0,
                selectId = param.uuid
            )
            collectState(res, collected)
        }
    }

    fun queryDrugHtml(codes: String) {
        launchUI {
            // The set holds a single body. Its time is the cached copy's updateTime, or 0 when
            // there is no cache or the time is null; for example, a cached updateTime of 1700 with
            // codes A1 gives body (1700, A1).
            val listParam = HashSet<EvidenceHtmlBody>()
            val cached = cacheSource.detailGetCache(codes)
            // whether the cached page has already been shown
            var success = false
            if (cached == null) {
                listParam.add(EvidenceHtmlBody(0L, codes))
            } else {
                listParam.add(EvidenceHtmlBody(cached.updateTime ?: 0L, codes))
                // The cached page is shown at once only if its status is 0 or below (null counts
                // as 0) and codes is not empty; otherwise the error page shows while the request
                // runs.
                if ((cached.status ?: 0) <= 0 && codes.isNotEmpty()) {
                    success = true
                    htmlLiveData.value = cached
                } else {
                    showPageError(false)
                }
            }
            val raw = repo.execute {
                cacheSource.putCache(EvidenceHtmlListBody(ArrayList(listParam)))
            }
            handleData(raw).fold({
                ResourceUtils.ifNotEmpty(
                    it?.list,
                    onEmpty = {
                        showPageError(success)
                    },
                    block = {
                        val firstDrug = it[0]
                        if (ResourceUtils.hasText(firstDrug.uuid) && firstDrug.status == 0) {
                            htmlLiveData.value = firstDrug
                        } else {
                            showPageError(success)
                        }
                    }
                )
            }, {
                // A failed request shows the no-network page only when no cached page is on
                // screen.
                if (!success) {
                    uiState.showNoNetwork()
                }
            })
        }
    }

    private fun showPageError(success: Boolean){
        if (!success) {
            uiState.showError(
                ResourceUtils.getString(R.string.base_page_error_drug_msg),
                drawable = R.drawable.base_img_page_offine
            )
        }
    }
}
