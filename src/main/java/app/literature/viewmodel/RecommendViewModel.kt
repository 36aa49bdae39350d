/*
 * Drives the recommend literature screen. The paged list comes from fetchData, while the read ids,
 * the periodicals and a cached page load alongside it. Each reload starts three separate
 * coroutines and then the parent reload, so the cached page may fill the list before the network
 * page arrives. A refreshed page is saved under CACHE_RECOMMEND_LITERATURE_LIST, the same key
 * queryLiteratureList reads on the next reload.
 */
package app.literature.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseListViewModel
import app.cache.store.CacheRepository
import app.literature.repository.AllUpdateLiteratureCoroutine
import app.literature.repository.LiteratureTraceRepository
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureBean
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.literature.LiteratureBean
import cn.org.dalrifen.module_literature.literature.bean.PeriodicalBean
import kotlinx.coroutines.Job

class RecommendViewModel(val repository: LiteratureTraceRepository):BaseListViewModel<LiteratureBean>() {

    internal val cacheDao by lazy { CacheRepository() }

    val periodicalLiveData = MutableLiveData<Triple<MutableList<PeriodicalBean>,MutableList<PeriodicalBean>,MutableList<PeriodicalBean>>>()

    val subscribeLiveData = MutableLiveData<Triple<Boolean,Boolean,Int>>()

    var subscribeJob: Job? = null

    val literatureReadIds = ObservableField<MutableList<Long>>()

    companion object {
        const val CACHE_RECOMMEND_LITERATURE_LIST = "CACHE_RECOMMEND_LITERATURE_LIST"
    }

    fun subscribePeroidical(subscribe: Boolean, id: Long?,index:Int,relate_type : String? = null,show_type_page : String? = null) {
        // A new subscribe request starts only when no earlier one is still active, so taps made
        // during a request are dropped, not queued.
        if(subscribeJob?.isActive != true) {
            subscribeJob = launchUI {
                repository.subscribePeriodical(subscribe,id,relate_type,show_type_page)
                    .handleData().fold({
                        // Posts the requested state, the firstSub flag (false when absent) and the
                        // item index, so the observer can tell which row changed.
                        subscribeLiveData.postValue(Triple(subscribe,it?.firstSub ?: false,index))
                    },{
                        loginInvalid(it)
                    })
            }
        }
    }

    /**
     * Records the literature as read (once per id), so the list shows it in the read colour.
     */
    fun insertReadRecord(contentId: Long) {
        launchUI { insertLiteratureReadList(contentId) }
    }

    /**
     * 获取列表数据
     */
    override suspend fun fetchData(body: ListBody): BaseResult<ListData<LiteratureBean>> = repository.request(AllUpdateLiteratureCoroutine(repository, body))

    /**
     * Both arguments are ignored: the parent reload is always called with refresh and progress set
     * to false.
     */
    override fun reload(refresh: Boolean,isProgress: Boolean) {
        /**
         * 已读文献
         */
        launchUI {
            queryLiteratureReadList()
        }
        /**
         * 期刊列表
         */
        launchUI {
            periodicalList()
        }

        /**
         * 查缓存
         */
        launchUI {
            queryLiteratureList(CACHE_RECOMMEND_LITERATURE_LIST)
        }

        /**
         * 父类刷新
         */
        super.reload(false,false)
    }

    override fun onDataLoaded(data: ListData<LiteratureBean>?, refresh: Boolean) {
        /**
         * 刷新的时候缓存
         */
        if(refresh) data?.list.notEmpty {
            // Only a refreshed page is saved, so the cache holds a first page and never an
            // appended later page.
            launchUI {
                CacheLiteratureBean().apply {
                    key = CACHE_RECOMMEND_LITERATURE_LIST
                    literatureList = data?.list as ArrayList<LiteratureBean>?
                }.run {
                    saveLiterature(this)
                }
            }
        }
    }
}
