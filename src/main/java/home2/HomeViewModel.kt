/*
 * Drives the home screen by loading the column tabs, paging the news list through the base list
 * view model and fetching unread feedback and the logo. Results reach the UI through LiveData and
 * databinding observables. Each loaded news page is also written to the journal cache.
 */
package home2

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseListViewModel
import app.cache2.JournalCache
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean
import cn.org.dalrifen.module_api.home.bean.HomeNewsData
import cn.org.dalrifen.module_home.LogoBean
import cn.org.dalrifen.module_home.home.FeedbackBean
import kotlinx.coroutines.launch

class HomeViewModel(val homeRepository: HomeRepository)
 : BaseListViewModel<HomeNewsData>() {

    /**
     * readCache sets this twice. It first gets any non-empty cached column list, then the server
     * list, which may be null.
     */
    var columnsLiveData = MutableLiveData<List<HomeColumnBean>>()
    var feedbackList = ObservableArrayList<FeedbackBean>()
    var feedbackIndex = ObservableInt(0)
    var routeUrl = ObservableField("")
    /**
     * This becomes true only after the server column request succeeds; showing cached columns
     * alone leaves it false.
     */
    var columnLoaded = false
    /**
     * Set from the menu-edit result: true when the returned columns differ in number or order.
     */
    var reorderFlag = false

    fun readCache() {
        viewModelScope.launch {
            val bean = homeRepository.dao.getColumn()
            ResourceUtils.ifNotEmpty(bean?.list, null, { list ->
                columnsLiveData.value = list
            })
            // The cached columns are shown before this request, and a successful response replaces
            // them.
            launchUI {
                val result = homeRepository.columnList()
                result.handleData().fold({ data ->
                    columnLoaded = true
                    columnsLiveData.value = data?.list
                }, { noHandleFail(it) })
            }
        }
    }

    override suspend fun fetchData(body: ListBody): BaseResult<ListData<HomeNewsData>> {
        return homeRepository.newsList(body)
    }

    /**
     * Every non-empty page is cached, whether or not it came from a refresh. The cast needs
     * daoFactory.value to be a JournalCache, or it throws.
     */
    override fun onDataLoaded(data: ListData<HomeNewsData>?, isRefresh: Boolean) {
        ResourceUtils.ifNotEmpty(data?.list) { list ->
            launchUI {
                (homeRepository.daoFactory.value as JournalCache).homeListCache(list)
            }
        }
    }

    fun feedbackInfo() {
        viewModelScope.launch {
            val result = homeRepository.request { homeRepository.service.queryUnreadMessages() }
            val bean = result.body as ListData<FeedbackBean>?
            ResourceUtils.ifNotEmpty(bean?.list, {
                feedbackList.clear()
                feedbackIndex.set(0)
                routeUrl.set("")
            }, {
                feedbackList.clear()
                feedbackList.addAll(it)
                // The first unread message drives the banner: its type goes to feedbackIndex and
                // its route, or "", to routeUrl. It is then removed, so with three messages the
                // list keeps the other two.
                feedbackIndex.set(it[0].type)
                val item = it[0].routeUrl?: ""
                routeUrl.set(item)
                feedbackList.removeAt(0)
            })

        }
    }

    var logoLiveData = MutableLiveData<LogoBean>()
    fun logoUrl() {
        viewModelScope.launch {
            val result = homeRepository.request { homeRepository.service.getLogo() }
            result.handleData().fold({ data ->
                logoLiveData.value = data
            }, { noHandleFail(it) })
        }
    }
}
