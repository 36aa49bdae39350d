/*
 * Backs the search screens: it reads, writes and deletes browse history through the repository's
 * history DAO, runs the main search, and warms the drug and evidence caches. Each operation starts
 * a coroutine through the base class and posts its outcome to one of the LiveData fields, so
 * observers receive results asynchronously rather than as return values. After a successful
 * search, separate coroutines collect the drug and evidence IDs from the results and write them
 * into the lazily created caches. A history insert also posts a BrowseHistoryChangedEvent after
 * the write.
 */
package search.viewmodel

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import org.greenrobot.eventbus.EventBus

import app.base.vm.BaseViewModel
import app.cache2.DrugCache
import app.cache2.EvidenceCache

import cn.org.dalrifen.lib_common.db.scan.ScanHistory
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBody
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlListBody
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBody
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlListBody
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_search.bean.SearchResultBean
import cn.org.dalrifen.module_search.bean.SearchSuggestBean
import cn.org.dalrifen.module_search.body.MainSearchBody

import search.event.BrowseHistoryChangedEvent

import okhttp3.HttpUrl.Companion.toHttpUrl

import search.repo.MainSearchFunction
import search.repo.SearchRepository

import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashSet

class BaseSearchViewModel(val homeRepository: SearchRepository):BaseViewModel() {
    /**
     * Both caches are built on first access, which happens only once a search returns drug or
     * evidence items.
     */
    val drugCache by lazy { DrugCache() }
    val evidenceCache by lazy { EvidenceCache() }
    val sourceParam = "source"
    val browseHistory = MutableLiveData<List<ScanHistory>>()
    val deleteResult = MutableLiveData<SearchMessage>()
    val insertResult = MutableLiveData<SearchMessage>()
    val searchResult = MutableLiveData<SearchResultBean>()
    val suggestResult = MutableLiveData<SearchSuggestBean>()

    /**
     * Associate types whose picked suggestions open the plain search rather than the full-word
     * search; none unless a page adds them.
     */
    val domains = HashSet<Int>()

    /**
     * A null name loads every history row. Otherwise only rows matched by queryHistoryByName are
     * loaded, and either list is posted to browseHistory.
     */
    fun loadBrowseHistory(name: String?=null){
        launchUI {
            val result = if (name==null) {
                homeRepository.historyDao.getAllHistory()
            }else{
                homeRepository.historyDao.queryHistoryByName(name)
            }
            browseHistory.postValue(result)
        }
    }

    // Replaces the link's source parameter with the browse-history source
    fun normalizeSource(source: String?): String?{
        // A null input gives null back, and any parse failure below returns the input unchanged.
        if (source==null){
            return null
        }
        var result = source
        try {
            // toHttpUrl throws for text that is not an http or https URL, and the empty catch
            // swallows that.
            val route = source.toHttpUrl()
            val url = route.toString()
            if (url!=null){
                val normalSource = Uri.parse("a://b/$url").getQueryParameter(sourceParam)
                if (normalSource!=null && normalSource!="搜索-搜索浏览记录"){
                    // The text is replaced only where the link spells the value exactly as
                    // URLEncoder encodes it. Every occurrence of that parameter text is replaced.
                    result = result.replace(
                        "$sourceParam=${URLEncoder.encode(normalSource, "UTF-8")}",
                        "$sourceParam=${URLEncoder.encode("搜索-搜索浏览记录", "UTF-8")}"
                    )
                }
            }
        }catch (_:Exception){

        }
        return result
    }

    fun insertBrowseData(
        title: String?,
        contentType: Int,
        contentId: String,
        domain: String?,
        extra: String?
    ){
        launchUI {
            val histDao = homeRepository.historyDao
            val histories = histDao.queryHistory(contentId, contentType, domain)
            // Reusing the first matching row means a repeat visit refreshes the title, extra and
            // updateTime instead of adding a second row.
            var history = if (histories.isNullOrEmpty()) ScanHistory() else histories[0]
            history.contentType = contentType
            history.contentId = contentId
            history.domain = domain
            history.contentTitle = title
            history.extra = extra
            history.updateTime = System.currentTimeMillis()
            // A row whose id is still 0 goes through insertHistory. A row that was read back goes
            // through insertHistories.
            if (history.id==0L) {
                histDao.insertHistory(history)
            }else{
                histDao.insertHistories(history)
            }
            EventBus.getDefault().post(BrowseHistoryChangedEvent())
            insertResult.postValue(
                SearchMessage(4, msg = "插入成功")
            )
        }
    }

    /**
     * With no name and no history, the code calls deleteBrowseHistory(null, null) and posts code
     * 1. With only a history, it posts code 2 carrying that row. With a name set, it posts code 3,
     * and any history passed alongside is not used.
     */
    fun deleteHistory(
        name: String?=null,
        history: ScanHistory? = null
    ){
        launchUI {
            if (name==null){
                if (history==null){
                    homeRepository.deleteBrowseHistory(null, null)
                    deleteResult.postValue(
                        SearchMessage(1, msg = "删除成功")
                    )
                }else{
                    homeRepository.deleteBrowseHistory(null, history)
                    deleteResult.postValue(
                        SearchMessage(2, arrayListOf(history), "删除成功")
                    )
                }
            }else{
                homeRepository.deleteBrowseHistory(name, null)
                deleteResult.postValue(
                    SearchMessage(3, msg = "删除成功")
                )
            }

        }
    }


    fun mainSearch(mainSearchBody: MainSearchBody){
        // A null or empty keyword returns before any request, so no LiveData or UI state changes.
        if (mainSearchBody.keyWord.isNullOrEmpty()){
            return
        }
        launchResult {
            val result: BaseResult<SearchResultBean> = homeRepository.request(MainSearchFunction(homeRepository, mainSearchBody))
            handleData(result).fold(
                {
                    uiState.showEmpty()
                    // A successful response with null data still posts an empty SearchResultBean,
                    // so observers always get a value.
                    searchResult.postValue(it?: SearchResultBean())

                    if (!it?.phmDrug?.list.isNullOrEmpty()){
                        launchUI {
                            try {
                                // Each UUID is paired with its cached updateTime, or 0 when
                                // nothing is cached. The bodies go into a HashSet and are then
                                // copied into the list body for putCache. Exceptions are swallowed
                                // so that cache work never affects the posted search result.
                                val drugList =
                                    it!!.phmDrug!!.list!!.mapNotNull { d -> d.uuid }.mapNotNull {
                                    val bean = drugCache.readCache(it)
                                    DrugHtmlBody(
                                        updateTime = bean?.updateTime ?: 0,
                                        drugUuid = it
                                    )
                                }.toCollection(HashSet())
                                drugCache.putCache(
                                    body = DrugHtmlListBody(
                                        queryDrugInfoHTMLDTOList = ArrayList(drugList)
                                    )
                                )
                            }catch (_:Exception){
                            }
                        }
                    }

                    if (!it?.phmEbm?.list.isNullOrEmpty()){
                        launchUI {
                            try {
                                val evidenceList =
                                    it!!.phmEbm!!.list!!.mapNotNull { e -> e.ebmId?.toLong() }.mapNotNull {
                                        val bean = evidenceCache.readCache(
                                            it.toString()
                                        )
                                        EvidenceHtmlBody(
                                            updateTime = bean?.updateTime?: 0,
                                            uuid = it.toString()
                                        )
                                    }.toCollection(HashSet())
                                evidenceCache.putCache(
                                    body = EvidenceHtmlListBody(
                                        queryEbmInfoHTMLDTOList = ArrayList(evidenceList)
                                    )
                                )
                            }catch (_:Exception){
                            }
                        }
                    }
                },
                {
                    // The error state is shown only for the first page. A failure on a later page
                    // reaches postFail alone.
                    if (mainSearchBody.pageNum==1){
                        uiState.showError()
                    }
                    postFail(it)
                }
            )
        }
    }


    /**
     * Loads the suggestions for [keyword] in [domains] into suggestResult; failures are not shown.
     */
    fun loadWordAssociation(keyword: String, domains: List<String>) {
        launchResult {
            wordAssociationSuspend(keyword, domains)
        }
    }

    /**
     * The code identifies the operation: 1 clears all history, 2 deletes the single row in
     * histories, 3 deletes by name, and 4 is an insert.
     */
    inner class SearchMessage(
        val code: Int? = null,
        var histories: List<ScanHistory>? = null,
        val msg: String,
        var position: Int = 0
    )


}
