/*
 * Holds the state of a journal detail page: share content, the collected and praised flags and a
 * load-failure flag, each read by the UI. loadJournal starts separate coroutines. One fetches
 * share data, and when a user is signed in, one each runs the collected and praised queries.
 * collect and praise keep their last Job so that a tap while a request runs is dropped. The work
 * runs in CollectionCoroutine and PraiseCoroutine, which write back into collected and praised.
 * Each repository is created lazily on first use.
 */
package app.journal.html

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.base.vm.BaseViewModel
import app.cache2.JournalCache
import app.journal.JournalRepository
import app.loading.LoadingLiveData
import app.user2.UserUtils
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBean
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_h5.R
import collection.CollectionRepository
import kotlinx.coroutines.Job
import praise.PraiseRepository
import app.util3.ResourceUtils

class JournalHtmlViewModel : BaseViewModel() {
    val baseRepo by lazy { JournalCache() }
    val shareRepo by lazy { JournalRepository() }
    val collectionRepo by lazy { CollectionRepository() }
    val praiseRepo by lazy { PraiseRepository() }
    val htmlRepo by lazy { ApiService() }
    var journalLiveData = MutableLiveData<JournalHtmlBean>()
    var shareLiveData = MutableLiveData<ShareContentBean>()
    @JvmField
    val collected = ObservableBoolean()
    @JvmField
    val praised = ObservableBoolean()
    private var collectJob: Job? = null
    private var praiseJob: Job? = null
    /**
     * Starts false and is only set true by showErrorMessage.
     */
    var loadFailed = MutableLiveData<Boolean>(false)

    /**
     * Does nothing when load is true; otherwise it marks loadFailed and shows an error page. For
     * example, errorCode 4001 picks the journal message, while any other code, such as 500, picks
     * the information message.
     */
    fun showErrorMessage(errorCode: Int, load: Boolean) {
        if (!load) {
            loadFailed.postValue(true)
            val message = if (errorCode == 4001) {
                ResourceUtils.getString(R.string.base_page_error_journal_msg)
            } else {
                ResourceUtils.getString(R.string.base_page_error_information_msg)
            }
            uiState.showError(
                message,
                drawable = R.drawable.base_img_page_offine
            )
        }
    }

    fun loadJournal(id: Int, token: String?) {
        // Without a token nothing is requested, so neither share data nor the collected and
        // praised states load.
        if (token == null) return
        launchUI {
            handleData(shareRepo.request { shareRepo.journalShare(id, token) }).fold(
                { result -> shareLiveData.postValue(result) },
                { noHandleFail(it) }
            )
        }
        if (UserUtils.currentUser != null) {
            if (UserUtils.currentUser != null) {
                launchUI {
                    val body = collectionRepo.isCollected("NEWS", id, token)
                    // A missing body or result counts as not collected, so the flag falls back to
                    // false.
                    collected.set(body.body?.result ?: false)
                }
            }
            if (UserUtils.currentUser != null) {
                launchUI {
                    val body = praiseRepo.request { praiseRepo.isPraised(id, token) }
                    // As with collected, a missing body or result leaves praised false.
                    praised.set(body.body?.result ?: false)
                }
            }
        }
    }

    /**
     * After a login the share data and the collected and praised states are queried again for
     * the signed-in user.
     */
    fun reloadJournal(id: Int, token: String?) {
        loadJournal(id, token)
    }

    /**
     * Collects (true) or cancels (false) the article. A request still running is not started
     * again.
     */
    fun collect(id: Int, collect: Boolean, token: String) {
        // A job that is finished or was never started lets a new request through; a running one
        // makes this call return without effect.
        if (collectJob != null && !collectJob!!.isCompleted) return
        collectJob = launchUI { CollectionCoroutine(this@JournalHtmlViewModel, id, collect, token)() }
    }

    /**
     * Likes (true) or cancels the like (false). A request still running is not started again.
     */
    fun praise(id: Int, token: String, praise: Boolean) {
        // Same guard as collect, kept separately, so a like and a collect request can run at once.
        if (praiseJob != null && !praiseJob!!.isCompleted) return
        praiseJob = launchUI { PraiseCoroutine(this@JournalHtmlViewModel, id, token, praise)() }
    }
}
