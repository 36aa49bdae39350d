/*
 * Base fragment for a search results list. The host activity supplies the keyword, associate type
 * and search start time, and search() decides whether a new query is due. loadPage() then sends
 * the shared view model a MainSearchBody built from searchWord, pageNum and a type list. Results
 * come back through viewModel.searchResult to a dispatcher bound to this fragment, and failures
 * only end the pull-to-refresh. Subclasses supply the item layout, the per-item binding in
 * convertItem and the conversion in parseResult; setupRecyclerView and createAdapter can be
 * overridden.
 */
package app.search.result

import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.dispatch.RetryCallback
import app.listener3.CallbackDispatcher
import app.listener3.CaseDispatchListener
import app.listener3.ClickDispatcher
import app.listener3.ItemActionHandler
import app.loading.observeLoadState
import app.search.binding.RefreshListBindingBase
import app.search.callback.SearchCallback
import app.search.callback.SearchListListener
import app.util3.ResourceUtils
import callbacks.BaseFragment4
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.SearchResultBean
import cn.org.dalrifen.module_search.body.MainSearchBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.viewmodel.BaseSearchViewModel

/**
 * 搜索列表页面基类，封装搜索的通用逻辑
 *
 * @param T 列表数据item的类型
 */
abstract class BaseSearchListFragment<T>() :
    BaseFragment4<RefreshListBindingBase>(), SearchListListener {

    // 宿主接口
    var host: SearchCallback? = null

    var loaded:Boolean? = null

    // 当前搜索关键词
    var searchWord: String = ""
    /**
     * Page sent in the next request. search() resets it to 1, and buildSearchBody reads this
     * field.
     */
    var pageNum: Int = 1
    /**
     * Stored by search() from the host's associate type. It is separate from getSearchType(),
     * which chooses the type list in buildSearchBody.
     */
    var searchType: Int = 0

    // 列表Adapter
    var adapter: BaseQuickAdapter<T, out BaseViewHolder>? = null
    /**
     * Scoped to this fragment through Koin's viewModel delegate.
     */
    val viewModel: BaseSearchViewModel by viewModel()
    /**
     * Backing list handed to the default adapter built in createAdapter.
     */
    var items: ArrayList<T> = ArrayList<T>()
    /**
     * elapsedRealtime of the last search that actually ran. It is compared with the host's search
     * start time so that at most one search runs per start.
     */
    var lastSearchTime: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.search_fragment_base_search_list
    }

    /**
     * setupRecyclerView runs before the LinearLayoutManager is assigned, so a layout manager set
     * in that hook is replaced; other settings made there are kept.
     */
    override fun initView(view: View) {
        mBinding!!.list.let { list ->
            setupRecyclerView(list)
            list.layoutManager = LinearLayoutManager(list.context)
            adapter = createAdapter()
            list.adapter = adapter
            // Any scroll away from idle hides the keyboard through the host activity.
            list.addOnScrollListener(SearchScrollListener(this as BaseSearchListFragment<Any>))
            adapter?.setOnItemClickListener(ClickDispatcher(this,10))
        }
        mBinding!!.refreshLayout.let {
            // Load-more is switched off, so the refresh layout only offers pull-to-refresh.
            it.setEnableLoadMore(false)
            it.setOnRefreshListener(CaseDispatchListener(this,15))
        }
    }

    /**
     * 设置 RecyclerView，子类可重写
     */
    open fun setupRecyclerView(view: RecyclerView) {
        // 默认无操作
    }

    open fun isRefreshEnabled() = true

    override fun observeData() {
        observeLoadState(this, viewModel.uiState, this)
        // A failure still ends the pull-to-refresh animation, passing true as the success flag.
        ResourceUtils.observeLiveData(this, viewModel.failData) {
            mBinding!!.refreshLayout.finishRefresh(true)
        }

        viewModel.searchResult.observe(this,CallbackDispatcher(this,18))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // host stays null when the activity does not implement SearchCallback. In that case
        // lazyLoad and reload do nothing, and search() returns false.
        if (context is SearchCallback) {
            host = context
        }
    }

    override fun onDetach() {
        // Dropped so the fragment keeps no reference to the activity after detaching.
        host = null
        super.onDetach()
    }

    /**
     * 搜索数据
     */
    override fun search(searchWord: String, searchType: Int): Boolean {
        // With no host the start time is 0. lastSearchTime is never below 0, so no search runs.
        val searchStartTime = host?.getSearchStartTime() ?: 0L
        // A search runs only for a changed word and only when the host's start time is later than
        // the last run, because lastSearchTime becomes the current time once a search runs.
        // Example: lastSearchTime 0, start 5000 and a new word gives a search and true; repeating
        // the same word returns false whatever the times are.
        if (searchWord != this.searchWord && lastSearchTime < searchStartTime) {
            lastSearchTime = SystemClock.elapsedRealtime()
            this.searchWord = searchWord
            this.searchType = searchType
            // Reset before loadPage because buildSearchBody reads this field, not loadPage's
            // argument.
            pageNum = 1
            loadPage(1)
            return true
        }
        return false
    }

    override fun showNoNetwork(code: Int?, msg: String?, extra: Int?) {
        if(getSearchType() == "gardaTra" || getSearchType()=="newDrug"){
            // For gardaTra and newDrug, the retry view also gets PLAIN_VIEW when the data is null or
            // empty.
            val datas = adapter?.data
            // A null adapter also counts as empty here.
            if(datas.isNullOrEmpty()){
                loadService?.showCallback(RetryCallback::class.java)
                loadService?.setCallBack(RetryCallback::class.java, ItemActionHandler.PLAIN_VIEW)
            }else{
                loadService?.showCallback(RetryCallback::class.java)
            }
        }else{
            loadService?.showCallback(RetryCallback::class.java)
        }
    }

    override fun loadPage(i: Int) {
        super.loadPage(i)
        // The requested page comes from pageNum, not from i.
        viewModel.mainSearch(buildSearchBody())
    }

    /**
     * Runs the host's current word; search() skips it when the word or start time has not changed.
     */
    override fun lazyLoad() {
        host?.let {
            search(it.getSearchWord(), it.getAssociateType())
        }
    }

    override fun reload() {
        host?.let {
            // When search() declines because the word or the start time is unchanged, the current
            // page is requested again with the same word.
            if (!search(it.getSearchWord(), it.getAssociateType())) {
                loadPage(pageNum)
            }
        }
    }


    /**
     * 获取页面标题
     */
    override fun getPageTitle(): String = "搜索-全部搜索结果页"

    /**
     * Item布局资源ID
     */
    @LayoutRes
    abstract fun getItemLayoutId(): Int

    /**
     * 加载数据
     *
     * @param page 页码
     */
    abstract fun loadData(page: Int)

    /**
     * 创建adapter
     */
    open fun createAdapter(): BaseQuickAdapter<T, out BaseViewHolder> {
        // The default adapter is built over items and hands every bind to convertItem.
        return object : BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId(), items){
            override fun convert(helper: BaseViewHolder, item: T) {
                convertItem(helper, item)
            }
        }
    }

    /**
     * 绑定ViewHolder数据的方法，在adapter的[BaseQuickAdapter.convert]中调用
     *
     * @param helper ViewHolder
     * @param item   对应数据类
     */
    abstract fun convertItem(helper: BaseViewHolder, item: T)

    /**
     * 列表数据转换，用于将接口中返回的类型转成当前fragment需要用到的数据类型
     *
     * @param result 接口返回的SearchResultBean
     */
    abstract fun parseResult(result: SearchResultBean?): List<T>

    open fun buildSearchBody(): MainSearchBody {
        val s: String? = searchWord
        // A null getSearchType() falls back to the four default types; otherwise the string is
        // split by ResourceUtils.splitToList.
        val types = getSearchType()?.let{
            ResourceUtils.splitToList(
                it
            )
        } ?: arrayListOf("guide", "drug", "formula", "ebm")
        val bodyInfo = MainSearchBody(s, types)
        bodyInfo.pageNum = pageNum
        // Page size is fixed at 10 items per request.
        bodyInfo.pageSize = 10
        return bodyInfo
    }

    companion object{
        const val INITIAL_STATE = 0
    }
}
