/*
 * Shared ViewModel base that turns BaseResult responses into UI signals. handleData maps a result
 * to ExtData, Left on success or Right with a FailBean. handleListData also drives uiState and
 * loadStateData and then calls the caller's hooks. Failures surface through uiState messages or
 * fail codes, failData, and a LoadState. launchUI and launchResult start coroutines in
 * viewModelScope, so they end when the ViewModel is cleared.
 */
package app.base.vm

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.handleListResult
import androidx.lifecycle.viewModelScope
import app.loading.ChangeTrackingLiveData
import app.loading.LoadingBean
import app.loading.LoadingLiveData
import app.loading.postSafeValue
import app.util2.ToolLog
import cn.org.dalrifen.lib_base.R
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.lib_net.model.DataStatus
import cn.org.dalrifen.lib_net.model.ExtData
import cn.org.dalrifen.lib_net.model.FailBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    /**
     * Subclasses write to uiState directly too; for example, BaseListViewModel.refresh sets its
     * mode.
     */
    val uiState = LoadingLiveData()

    private val mutableFail = MutableLiveData<FailBean>()
    val failData: LiveData<FailBean> = mutableFail
    private val mutableLoadState = ChangeTrackingLiveData<LoadState>()
    val loadStateData: LiveData<LoadState> = mutableLoadState

    /**
     * Shown as the message when a refresh's empty-list path runs; null unless a subclass overrides
     * it.
     */
    protected open val loadingTitle: String?
        get() = null

    open fun postFail(apiError: FailBean) {
        // Uses setValue, so the caller must be on the main thread, as launchUI is.
        mutableFail.value = apiError
    }

    /** A failure the page handles: it goes to failData. */
    fun handleFail(fail: FailBean) = postFail(fail)

    /** A failure the page leaves alone: it is only logged. */
    fun noHandleFail(fail: FailBean) = logError(fail)

    /** A failed page load: the retry page ([showFailWithCode]). */
    fun showFailPage(fail: FailBean) = showFailWithCode(fail)

    /** A failure shown only as a toast of its message ([showError]). */
    fun failToast(fail: FailBean) = showError(fail)

    /**
     * block gets viewModelScope as its receiver, not the launched coroutine's scope, so coroutines
     * it launches are children of viewModelScope and are not cancelled with the returned Job.
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main) { block(viewModelScope) }

    /**
     * Runs on Dispatchers.IO, so a block here must not call setValue-based methods such as
     * postFail directly.
     */
    fun launchResult(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) { block(viewModelScope) }

    fun showError(fail: FailBean) {
        ToolLog.logDebug("${fail.code}, ${fail.msg}")
        uiState.showMessage(fail.msg)
    }

    fun showFailWithCode(fail: FailBean) {
        ToolLog.logDebug("${fail.code}, ${fail.msg}")
        uiState.showFailCode(code = fail.code)
    }

    fun loginInvalid(fail: FailBean) {
        // A null code skips the session check and falls through to the plain message.
        fail.code?.let { code ->
            // These codes mean the session is no longer valid and a new login is required
            if (code in listOf(
                    401,
                    -1011,
                    1001001013,
                    1404,
                    999,
                )
            ) {
                // Returning here means no message toast follows for these codes.
                uiState.postSafeValue(LoadingBean(128))
                return
            }
        }
        uiState.showMessage(fail.msg)
    }

    fun logError(fail: FailBean) {
        ToolLog.logDebug("${fail.code}, ${fail.msg}")
    }

    /**
     * isError wins over isNoData. For example, isRefresh=false, isNoData=true and isError=false
     * gives LoadMoreNotData.
     */
    fun setLoadState(isRefresh: Boolean, isNoData: Boolean, isError: Boolean) {
        when {
            isError -> mutableLoadState.value =
                if (isRefresh) LoadState.RefreshError else LoadState.LoadMoreError

            isRefresh -> mutableLoadState.value =
                if (isNoData) LoadState.RefreshNotData else LoadState.Refresh

            else -> mutableLoadState.value =
                if (isNoData) LoadState.LoadMoreNotData else LoadState.LoadMore
        }
    }

    /**
     * Only STATE_SUCCESS counts as success, and the body is cast unchecked, so a null body still
     * comes back as Left. A null msg falls back to the default text.
     */
    suspend fun <T> handleData(result: BaseResult<T>): ExtData<out T, FailBean> = coroutineScope {
        when (result.dataStatus) {
            DataStatus.STATE_SUCCESS -> ExtData.Left(result.body as T)
            else -> ExtData.Right(
                FailBean(
                    result.code,
                    result.msg ?: "\u52a0\u8f7d\u5931\u8d25"
                )
            )
        }
    }

    /**
     * [handleData] in the form result.handleData().
     */
    @JvmName("handleResultData")
    suspend fun <T> BaseResult<T>.handleData(): ExtData<out T, FailBean> = handleData(this)

    suspend fun <T> handleListData(
        result: BaseResult<out ListData<T>?>,
        isRefresh: Boolean,
        isShow: Boolean = true,
        isLogin: Boolean = false,
        action: (List<T>) -> Unit,
        action2: ((ListData<T>?, Boolean) -> Unit)? = null,
        onError: ((FailBean) -> Unit)? = null
    ) = coroutineScope {
        when (result.dataStatus) {
            DataStatus.STATE_SUCCESS -> {
                // showEmpty runs on every success, before the list is handed to handleListResult.
                uiState.showEmpty()
                result.body?.list.handleListResult(
                    action = action,
                    failAction = {
                        if (isRefresh) {
                            uiState.showLoadingMessage(loadingTitle)
                        }
                    }
                )
                action2?.invoke(result.body, isRefresh)
                // A null body or null isEnd counts as not ended; a true isEnd yields
                // RefreshNotData or LoadMoreNotData.
                setLoadState(isRefresh, result.body?.isEnd ?: false, false)
            }
            else -> {
                val apiError = FailBean(result.code, result.msg ?: "\u52a0\u8f7d\u5931\u8d25")
                // Only a refresh with isShow gets the fail-code page; load-more failures and
                // silent refreshes get a message only. With isLogin, loginInvalid runs and then
                // showFailWithCode still runs.
                if (isRefresh && isShow) {
                    if (isLogin) loginInvalid(apiError)
                    showFailWithCode(apiError)
                } else {
                    uiState.showMessage(apiError.msg)
                }
                setLoadState(isRefresh, false, true)
                // onError runs last, after uiState and the load state are already updated.
                onError?.invoke(apiError)
            }
        }
    }

    suspend fun collectState(result: BaseResult<String?>, isCollected: ObservableBoolean) {
        handleData(result).fold(
            {
                // The flag is flipped only on success, and the toast follows the new value: false
                // becomes true and shows base_collection_success. A failure goes to loginInvalid.
                isCollected.set(!isCollected.get())
                uiState.showToastRes(
                    if (isCollected.get()) {
                        R.string.base_collection_success
                    } else {
                        R.string.base_cancel_collection_success
                    }
                )
            },
            ::loginInvalid
        )
    }
}
