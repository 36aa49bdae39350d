/*
 * Loads a paged list on top of BaseViewModel, with subclasses supplying only fetchData. loadData
 * cancels any running load, fetches with the shared ListBody and passes the result to
 * handleListData. Page-1 results go to listData and later pages to moreData. After each successful
 * load, onDataLoaded runs and pageNum advances, so the next loadData call fetches the following
 * page. reload rewinds to page 1, and a failure reaches onFail and then failData.
 */
package app.base.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.lib_net.model.FailBean
import kotlinx.coroutines.Job

abstract class BaseListViewModel<T> : BaseViewModel() {
    private val mutableList = MutableLiveData<List<T>>()
    val listData: LiveData<List<T>> = mutableList
    private val mutableMore = MutableLiveData<List<T>>()
    val moreData: LiveData<List<T>> = mutableMore

    protected open fun createBody(): ListBody = ListBody()
    /**
     * createBody runs once, on first access, and the pageNum of this single instance is the paging
     * cursor that loadData, refresh and reload all share.
     */
    protected val body: ListBody by lazy { createBody() }

    private var loadJob: Job? = null

    protected abstract suspend fun fetchData(body: ListBody): BaseResult<out ListData<T>?>

    protected open fun onFail(fail: FailBean) {}

    protected open fun onDataLoaded(lastPage: ListData<T>?, isRefresh: Boolean) {}

    open fun setList(list: List<T>) {
        mutableList.value = list
    }

    open fun loadData(
        body: ListBody = this.body,
        isShowError: Boolean = true,
        isLogin: Boolean = false,
    ) {
        // Cancelling the older job stops a slower earlier response from writing into the lists or
        // bumping pageNum after a newer request has started.
        loadJob?.cancel()
        loadJob = launchUI {
            val result = fetchData(body)
            val isRefresh = body.pageNum == 1
            // pageNum is incremented only on success, after onDataLoaded. From page 1, a success
            // fills listData and moves to 2, so the next call fills moreData. On failure pageNum
            // stays, so a retry fetches the same page.
            handleListData(
                result = result,
                isRefresh = isRefresh,
                isShow = isShowError,
                isLogin = isLogin,
                action = { data ->
                    when {
                        body.pageNum == 1 -> mutableList.value = data
                        else -> mutableMore.value = data
                    }
                },
                action2 = { lastPage, isRefresh ->
                    onDataLoaded(lastPage, isRefresh)
                    body.pageNum++
                },
                onError = { apiError ->
                    onFail(apiError)
                    postFail(apiError)
                }
            )
        }
    }

    open fun refresh() {
        // refresh keeps the current pageNum and loads whatever page body points to; reload is the
        // call that returns to page 1.
        uiState.mode = 4
        loadData(body)
    }

    open fun reload(
        isShowError: Boolean = true,
        isLogin: Boolean = false,
    ) {
        body.pageNum = 1
        loadData(
            body,
            isShowError,
            isLogin
        )
    }
}
