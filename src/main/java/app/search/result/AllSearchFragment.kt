/*
 * Shows one combined search list covering several content sections. It sends one request for all
 * the sections in typeList through searchViewModel, and the rows go into resultList, which
 * SearchAllResultAdapter displays. The host's word arrives through search, which clears the list
 * and reloads only when the word has changed. typeList is computed once, so it follows the tabType
 * read in onViewCreated only if it is first read after that point. Tapping a section's title row
 * asks the parent fragment to switch to the tab with that title.
 */
package app.search.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.loading.observeUiState
import app.listener3.CallbackDispatcher
import app.search.binding.RefreshListBindingBase
import callbacks.BaseFragment4
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.BaseSearchResultBean
import cn.org.dalrifen.module_search.bean.ResultTitleBean
import cn.org.dalrifen.module_search.body.MainSearchBody
import cn.org.dalrifen.module_search.ui.listener.IChangeTab
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.search.callback.SearchCallback
import app.search.callback.SearchListListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.viewmodel.BaseSearchViewModel

class AllSearchFragment : BaseFragment4<RefreshListBindingBase>(),
    SearchListListener {
    /**
     * Set in onAttach only when the activity implements SearchCallback; while it is null, tab
     * selection does not load anything.
     */
    var listener: SearchCallback? = null
    /**
     * Holds the same SearchAllResultAdapter as binding.list once onViewCreated has run; before
     * that it is null, so search skips the notify.
     */
    var adapter: BaseQuickAdapter<BaseSearchResultBean, BaseViewHolder>? = null
    var searchMode: Int = 0
    var tabType: String? = null
    var tabChangeListener: IChangeTab? = null

    companion object {
        const val INITIAL_PAGE = 0
    }

    val searchViewModel: BaseSearchViewModel by viewModel()
    /**
     * The list handed to the adapter; search empties it, and the click handler reads rows back
     * from it by adapter position.
     */
    val resultList = ArrayList<BaseSearchResultBean>()

    /**
     * Starts empty, so the first non-empty word from the host always counts as a change and starts
     * a load.
     */
    var searchWord: String = ""
    override fun getSearchType(): String? {
        return tabType
    }

    /**
     * The order sets the section order of the request: tabType "ebm" gives [ebm, drug], while null
     * or any other value gives drug, guide, ebm and formula.
     */
    val typeList: ArrayList<String> by lazy {
        val arrayListOf = arrayListOf<String>()
        when (tabType) {
            "drug" -> {
                arrayListOf.add("drug")
                arrayListOf.add("ebm")
            }

            "ebm" -> {
                arrayListOf.add("ebm")
                arrayListOf.add("drug")
            }

            else -> {
                arrayListOf.add("drug")
                arrayListOf.add("guide")
                arrayListOf.add("ebm")
                arrayListOf.add("formula")
            }
        }
        arrayListOf
    }

    override fun getLayoutId(): Int {
        return R.layout.search_fragment_base_search_list
    }

    override fun onViewCreated(view: View) {
        // This must run before typeList is first read, because the lazy list is fixed on first
        // use.
        tabType = arguments?.getString("var1")
        binding.refreshLayout.apply {
            // Paging and pull-to-refresh are both off, since this list only shows the first page
            // of each section.
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, adapter refers to the RecyclerView's property, so the next line copies
            // it into the fragment's own field.
            adapter = SearchAllResultAdapter(this@AllSearchFragment, resultList)
            this@AllSearchFragment.adapter = adapter as SearchAllResultAdapter
            addOnScrollListener(SearchResultScrollListener(this@AllSearchFragment))
        }
        // Only title rows respond to clicks here; tapping a result row does nothing in this
        // handler.
        adapter?.setOnItemClickListener { _, _, position ->
            val item = resultList[position]
            if (item is ResultTitleBean) {
                tabChangeListener?.changeTab(item.title)
            }
        }
    }

    override fun observeData() {
        observeUiState(searchViewModel.uiState, this)
        // Each section found becomes a title row and its results (CallbackDispatcher).
        searchViewModel.searchResult.observe(this, CallbackDispatcher(this, 17))
    }

    override fun loadPage(showLoading: Int) {
        super.loadPage(showLoading)
        // Asks for page 1 with pageSize 3 for every section in typeList at once, so each section
        // is a short preview.
        searchViewModel.mainSearch(MainSearchBody(searchWord, typeList).apply {
            pageNum = 1
            pageSize = 3

        })
    }


    // Shown for the first time: catches up with the host's word, as the other tabs' lazyLoad does.
    override fun lazyLoad() = refreshOnTabSelected()

    override fun refreshOnTabSelected() {
        listener?.let {
            // Reloads only if the host's word differs from searchWord; see search.
            search(it.getSearchWord(), it.getAssociateType())
        }
    }

    /**
     * This also goes through search, so reselecting the tab with an unchanged word triggers no
     * reload.
     */
    override fun refreshOnTabReselected() {
        listener?.let {
            search(it.getSearchWord(), it.getAssociateType())
        }
    }


    override fun getTabTitle(): String = when (tabType) {
        "ebm" -> "循证用药搜索tab"
        "drug" -> "药品搜索tab"
        else -> "全部搜索tab"
    }

    override fun getPageName(): String {
        return "搜索-全部搜索结果页"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchCallback) {
            this.listener = context
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        (parentFragment as? IChangeTab)?.let {
            // Title-row clicks are forwarded to this parent; if the parent does not implement
            // IChangeTab, they are dropped.
            tabChangeListener = it
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun search(word: String, mode: Int) :Boolean{
        // Example: searching "aspirin" twice returns false the second time and leaves the list
        // alone. A new word clears the old rows before loading, so stale results never sit under
        // the new word. The return value tells the caller whether a reload started.
        if (word!=searchWord) {
            this.searchWord = word
            this.searchMode = mode
            resultList.clear()
            adapter?.notifyDataSetChanged()
            loadPage(1)
            return true
        }
        return false
    }

}
