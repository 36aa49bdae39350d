/*
 * Shows search-as-you-type suggestions under a search box and opens the result page for a tapped
 * suggestion. When the hosting activity implements SearchCallback, it supplies the tab type. That
 * tab type decides the domains sent with each association request and the order in which each
 * domain's suggestions are merged. onKeywordsChanged allows at most one immediate search per 200
 * ms and parks later calls on a Handler; doSearch clears the list and asks the shared view model,
 * and observeData refills it from suggestResult. Each suggestion bean logs one exposure event the
 * first time it is bound.
 */
package app.search.result

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.log.SearchTrackInfo
import app.log.SearchTracker
import app.search.binding.RecyclerBindingBase
import app.ui.util.CommonUtils
import app.search.callback.SearchCallback
import callbacks.BaseFragment
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.SuggestBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import search.viewmodel.BaseSearchViewModel
import app.util3.ResourceUtils

class SearchInputFragment : BaseFragment<RecyclerBindingBase>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set only when the attached context implements SearchCallback and cleared on detach. While it
     * is null, the tab type reads as null, which selects the four-domain list and the "all"
     * labels.
     */
    private var host: SearchCallback? = null
    private val viewModel: BaseSearchViewModel by sharedViewModel()
    /**
     * Time of the last immediate search. Delayed searches do not update it.
     */
    private var lastSearchTime: Long = 0

    private lateinit var delayRunnable: Runnable
    val suggestions = ArrayList<SuggestBean>()
    /**
     * Bound to the looper of the thread that constructs the fragment. If that thread has none,
     * this is null and throttled calls are dropped rather than delayed.
     */
    private val handler = Looper.myLooper()?.run { Handler(this) }
    var keywords = ""
    override fun getLayoutId(): Int = R.layout.search_frag_search_input
    /**
     * Starts true. Setting it to false swallows exactly one following onKeywordsChanged call,
     * after which it is reset to true.
     */
    var ignoreNextInput = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchCallback) {
            host = context
        }
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-empty keywords are saved. On restore the arguments win, and saved state is read
        // only if the arguments yield an empty string.
        if (keywords.isNotEmpty()) {
            outState.putString("KEYWORDS", keywords)
        }
    }

    override fun onStop() {
        // Drops any pending delayed search so it cannot fire while the fragment is stopped.
        handler?.removeCallbacks(delayRunnable)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            keywords = getString("KEYWORDS", "")
        }
        if (keywords.isEmpty() && savedInstanceState != null) {
            keywords = savedInstanceState.getString("KEYWORDS", "")
        }
        // A null tab type gives drug, guide, ebm and formula; "drug" also adds ebm; any other tab
        // type uses only itself.
        domains.clear()
        domains.addAll(
            when (val tabType = host?.getTabType()) {
                "drug" -> {
                    arrayListOf(
                        "drug",
                        "ebm"
                    )
                }
                null -> {
                    arrayListOf(
                        "drug",
                        "guide",
                        "ebm",
                        "formula"
                    )
                }
                else -> {
                    arrayListOf(
                        tabType
                    )
                }
            }
        )
        mBinding.list.layoutManager = LinearLayoutManager(context)
        mBinding.list.adapter = object :
            BaseQuickAdapter<SuggestBean, BaseViewHolder>(
                R.layout.search_item_main_search_keyword,
                suggestions
            ) {
            override fun convert(holder: BaseViewHolder, item: SuggestBean) {
                val view = holder.getView<TextView>(R.id.tvKeyWord)
                activity?.run {
                    CommonUtils.setTextOrEmptyState(
                        view,
                        item.hkeyWord,
                        item.hkeyWord,
                    )
                }
                // The flag lives on the bean, so rebinding the same suggestion object does not
                // report it again.
                if (!item.isTrackShow) {
                    item.isTrackShow = true
                    SearchTrackInfo().apply {
                        searchType = getTabName()
                        activeType = "曝光"
                        editWord = keywords
                        searchWord = item.keyWord
                        // Reported position is 1-based.
                        locationNum = getItemPosition(item) + 1
                        viewSource = ((activity as? SearchCallback)?.getViewSource())
                        SearchTracker.trackSearchAssociate(this)
                    }
                }
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                val item = suggestions[position - headerLayoutCount]
                val keywords = item.hkeyWord
                // Checks the view model's own domains, not this fragment's domains list, for
                // DEFAULT_FLAG. That check chooses between the open-search page and the
                // full-snippet page.
                if (viewModel.domains.contains(DEFAULT_FLAG)) {
                    activity?.startSearchResultPage(
                        pageType = SearchPageType.OPEN_SEARCH,
                        searchKeyword = keywords,
                        rawWord = item.keyWord,
                        defuzzifiedWordType = item.defuzzifiedWordType,
                        defuzzifiedWord = keywords,
                        rank = position + 1,
                        originalWord = this@SearchInputFragment.keywords,
                        type = item.type,
                        viewSource = (activity as? SearchCallback)?.getViewSource()
                    )
                } else {
                    activity?.startSearchResultPage(
                        pageType = SearchPageType.OPEN_FULL_SNIPPET,
                        searchKeyword = keywords,
                        rawWord = item.keyWord,
                        defuzzifiedWordType = item.defuzzifiedWordType,
                        defuzzifiedWord = item.hkeyWord,
                        rank = position + 1,
                        originalWord = this@SearchInputFragment.keywords,
                        type = item.type,
                        pageFrom = SearchType.FROM_NORMAL,
                        viewSource = (activity as? SearchCallback)?.getViewSource()
                    )
                }
            }
        }
        // Reads the keywords property when it runs, so a delayed search uses the latest text
        // rather than the text at posting time.
        delayRunnable = Runnable { doSearch(keywords) }
        // Sends the initial keywords through the throttle, so ignoreNextInput applies to them too.
        onKeywordsChanged(keywords)
    }

    private val domains = ArrayList<String>()

    /**
     * Maps the tab type to a page title, and any unlisted or null type gets the "all" title.
     */
    override fun getPageTitle(): String {
        return when (host?.getTabType()) {
            "formula" -> "搜索-公式搜索联想页"
            "gardaTra" -> "搜索-药物警示搜索联想页"
            "ebm" -> "搜索-循证用药搜索联想页"
            "drug" -> "搜索-药品搜索联想页"
            "guide" -> "搜索-指南搜索联想页"
            "newDrug" -> "搜索-全球新药搜索联想页"
            "literatureTrack" -> "搜索-文献追踪搜索联想页"
            else -> "搜索-全部搜索联想页"
        }
    }

    override fun observeData() {
        ResourceUtils.observeLiveData(this, viewModel.suggestResult) {
            suggestions.clear()
            // Merges results in domain order, so with a null tab type the drug results come first,
            // then guide, ebm and formula. A domain with no branch here adds nothing, and null
            // lists are skipped.
            domains.forEach { domain ->
                when (domain) {
                    "drug" -> {
                        // 药品检索
                        it.phmDrugSuggest?.list?.run {
                            suggestions.addAll(this)
                        }
                    }
                    "formula" -> {
                        // 公式检索
                        it.phmFormulaSuggest?.list?.run {
                            suggestions.addAll(this)
                        }
                    }
                    "gardaTra" -> {
                        // 药物警示检索
                        it.phmGardaTraSuggest?.list?.run {
                            suggestions.addAll(this)
                        }
                    }
                    "guide" -> {
                        //指南
                        it.phmGuideSuggest?.list?.run {
                            suggestions.addAll(this)
                        }
                    }
                    "newDrug" -> {
                        //全球新药
                        it.phmNewDrugSuggest?.list?.run {
                            suggestions.addAll(this)
                        }
                    }
                    "literatureTrack" -> {
                        //文献追踪
                        it.phmLiteratureTrackSuggest?.list?.run {
                            suggestions.addAll(this)
                        }
                    }
                    "ebm" -> {
                        //循证用药
                        it.phmEbmSuggest?.list?.run {
                            suggestions.addAll(this)
                        }
                    }
                }
            }
            // Refreshes the whole list once, after every domain has been merged.
            mBinding.list.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Does nothing once the fragment is detached. An empty keyword only clears the list and sends
     * no request, and the binding check lets the list be cleared even after the view is gone.
     */
    fun doSearch(keyword: String) {
        if (!isAdded) {
            return
        }
        suggestions.clear()
        if (_binding != null) {
            mBinding.list.adapter?.notifyDataSetChanged()
        }
        if (keyword.isNotEmpty() && isAdded) {
            viewModel.loadWordAssociation(
                keyword,
                domains
            )
        }
    }

    fun onKeywordsChanged(
        keywords: String,
    ) {
        if (!ignoreNextInput) {
            ignoreNextInput = true
            return
        }
        this.keywords = keywords
        val nowTime = System.currentTimeMillis()
        val time = nowTime - lastSearchTime
        when {
            // Calls at 0, 50 and 120 ms give an immediate search at 0 and one delayed search at
            // 200 ms. A call at 260 ms then runs at once, because lastSearchTime is still 0.
            time >= 200 -> {
                lastSearchTime = nowTime
                doSearch(keywords)
            }
            else -> {
                // Any pending search is replaced, with a delay equal to the time left until 200 ms:
                // 50 ms after the last search the delay is 150 ms.
                handler?.run {
                    removeCallbacks(delayRunnable)
                    postDelayed(delayRunnable, 200 - time)
                }
            }
        }
    }

    /**
     * Maps the tab type to the label used in tracking events. "news" has a label here, and any
     * unlisted or null type gets the "all" label.
     */
    fun getTabName(): String {
        return when (host?.getTabType()) {
            "formula" -> {
                "医学公式搜索tab"
            }
            "gardaTra" -> {
                "药物警示搜索tab"
            }
            "ebm" -> {
                "循证用药搜索tab"
            }
            "drug" -> {
                "药品搜索tab"
            }
            "news" -> {
                "顶刊精要搜索tab"
            }
            "guide" -> {
                "指南搜索tab"
            }
            "newDrug" -> {
                "全球新药搜索tab"
            }
            "literatureTrack" -> {
                "文献追踪搜索tab"
            }
            else -> {//全部
                "全部搜索tab"
            }
        }
    }
}
