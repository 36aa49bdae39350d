package drug.evidence

import androidx.databinding.l_2
import androidx.lifecycle.s_2
import app.api.ApiService
import app.base.result.ResultLiveData
import app.base.state.showError
import app.base.state.showNetError
import app.base.vm.BaseViewModel
import app.cache2.EvidenceCache
import app.user2.UserUtils
import app.utils.ResourceUtils
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBean
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBody
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlListBody
import cn.org.dalrifen.module_api.drug.param.EvidenceParam
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_drug.R
import di.z0_2
import drug.evidence.repo.EvidenceDetailRepository
import drug.evidence.repo.EvidenceShareSuspend

class EvidenceDetailViewModel(private val repo: EvidenceDetailRepository) : BaseViewModel() {

    lateinit var param: EvidenceParam
    lateinit var drugState: z0_2

    val cacheSource by lazy {
        EvidenceCache()
    }
    val apiSource by lazy {
        ApiService()
    }

    var isLoading = l_2(false)
    val collected = l_2()
    val loadingFlag = l_2()
    val pageFlag = l_2()

    var shareResult = ResultLiveData<ShareContentBean>()

    var htmlLiveData = s_2<EvidenceHtmlBean>()

    fun refreshDrugState() {
        val moreParam = param
        val uuid = moreParam.uuid
        // Share content loads only for a non-blank uuid, and it runs even when no user is signed
        // in.
        if (!uuid.isNullOrBlank()) {
            launchUI {
                shareResult.i(
                    repo.execute(
                        EvidenceShareSuspend(repo, uuid, null)
                    )
                )
            }
        }
        // A signed-out user gets no collected-state request, so collected keeps its earlier value.
        if (UserUtils.currentUser == null) {
            return
        }
        launchResult {
            val result = repo.isCollected("EBM", uuid = param.uuid)
            collected.f(result.body?.result ?: false)
        }
    }

    fun collection() {
        launchUI {
            // The request asks for the opposite of the current state: 1 when not collected, 0 when
            // collected.
            val curCollected = collected.b
            val res = repo.collect(
                "EBM",
                state = if (!curCollected) 1 else 0,
                uuid = param.uuid
            )
            collectState(res, collected)
        }
    }

    fun queryDrugHtml(codes: String) {
        launchUI {
            val listParam = HashSet<EvidenceHtmlBody>()
            val cached = cacheSource.getCached(codes) as EvidenceHtmlBean?
            // whether the cached page has already been shown
            var success = false
            // With no cached page the update time is sent as 0L; otherwise the cached updateTime
            // goes with the request.
            if (cached == null) {
                listParam.add(EvidenceHtmlBody(0L, codes))
            } else {
                listParam.add(EvidenceHtmlBody(cached.updateTime ?: 0L, codes))
                // A null status counts as 0, so the cached page is shown at once and later errors
                // do not replace it.
                if ((cached.status ?: 0) <= 0 && codes.isNotEmpty()) {
                    success = true
                    htmlLiveData.i(cached)
                } else {
                    showPageError(false)
                }
            }
            val raw = repo.execute {
                cacheSource.fetchAndCache(EvidenceHtmlListBody(ArrayList(listParam)))
            }
            // Only the first list entry is used, and it is shown only when it has a uuid and
            // status is exactly 0.
            raw.handleData().fold(onSuccess = {
                ResourceUtils.checkList(
                    it?.list,
                    failed = {
                        showPageError(success)
                    },
                    success = {
                        val firstDrug = it[0]
                        if (ResourceUtils.hasText(firstDrug.uuid) && firstDrug.status == 0) {
                            htmlLiveData.i(firstDrug)
                        } else {
                            showPageError(success)
                        }
                    }
                )
            }, onFailed = {
                if (!success) {
                    // A network failure leaves an already shown cached page in place.
                    pageState.showNetError()
                }
            })
        }
    }

    /**
     * Does nothing when success is true, so a page already on screen is never covered by the error
     * state.
     */
    private fun showPageError(success: Boolean){
        if (!success) {
            pageState.showError(
                ResourceUtils.getString(R.string.base_page_error_drug_msg),
                imageRes = R.drawable.base_img_page_offine
            )
        }
    }
}
