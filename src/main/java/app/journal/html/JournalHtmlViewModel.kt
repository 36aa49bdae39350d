package app.journal.html

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.s_2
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
import di.z0_2
import praise.PraiseRepository
import resources.ResourceUtils

class JournalHtmlViewModel : BaseViewModel() {
    val baseRepo by lazy { JournalCache() }
    val shareRepo by lazy { JournalRepository() }
    val collectionRepo by lazy { CollectionRepository() }
    val praiseRepo by lazy { PraiseRepository() }
    val htmlRepo by lazy { ApiService() }
    var journalLiveData = s_2<JournalHtmlBean>()
    var shareLiveData = s_2<ShareContentBean>()
    val collected = ObservableBoolean()
    val praised = ObservableBoolean()
    private var collectJob: z0_2? = null
    private var praiseJob: z0_2? = null
    var loadFailed = s_2<Boolean>(false)

    fun showErrorMessage(errorCode: Int, load: Boolean) {
        // Reports only when load is false: sets loadFailed and shows the error page with the
        // offline icon.
        if (!load) {
            loadFailed.i(true)
            // Code 4001 gets the journal-specific message; every other code gets the general one.
            val message = if (errorCode == 4001) {
                ResourceUtils.getString(R.string.base_page_error_journal_msg)
            } else {
                ResourceUtils.getString(R.string.base_page_error_information_msg)
            }
            LoadingLiveData.showError(
                uiState,
                message,
                iconRes = R.drawable.base_img_page_offine
            )
        }
    }

    fun loadJournal(id: Int, token: String?) {
        // Without a token, no request is made at all, including the share request.
        if (token == null) return
        launchUI {
            // Login failures on the share request go to noHandleFail rather than loginInvalid.
            handleData(shareRepo.request { shareRepo.shareJournal(id, token) }).fold(
                success = { result -> shareLiveData.i(result) },
                loginInvalid = { noHandleFail(it) }
            )
        }
        // Collected and praised states are queried only while UserUtils.currentUser is non-null.
        if (UserUtils.currentUser != null) {
            if (UserUtils.currentUser != null) {
                launchUI {
                    val body = collectionRepo.isCollected("NEWS", id, token)
                    // A missing body or result counts as not collected.
                    collected.set(body.body?.result ?: false)
                }
            }
            if (UserUtils.currentUser != null) {
                launchUI {
                    val body = praiseRepo.request { praiseRepo.isPraised(id, token) }
                    // Likewise, a missing body or result counts as not praised.
                    praised.set(body.body?.result ?: false)
                }
            }
        }
    }
}
