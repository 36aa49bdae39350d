/*
 * Hosts a ViewPager with one page per search domain and a MagicIndicator tab strip above it.
 * onViewCreated reads the SearchParam and takes the domain list from the attached SearchCallback.
 * It then wires the indicator and pager together and jumps to the page that matches the starting
 * domain. SearchPageChangeListener writes the selected page's domain back into this fragment and
 * notifies the callback. changeTab and scrollToPage let other code switch pages. The callback
 * exists only while the fragment is attached to a context that implements SearchCallback, so
 * domains are empty without one.
 */
package app.search.result

import android.content.Context
import android.view.View
import android.view.WindowManager
import app.fragment.getParams
import androidx.viewpager.widget.ViewPager
import app.search.binding.IndicatorPagerBindingBase
import app.util.views.setBackgroundRes
import app.util.views.visibleOrGone
import binder.ViewPagerIndicatorBinder
import callbacks.BaseFragment
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.SearchDomainListBean
import cn.org.dalrifen.module_search.ui.listener.IChangeTab
import app.search.callback.SearchCallback
import contract.SearchChildHost
import listeners.ItemClickTitleAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pageradapter.SearchPagerAdapter

class SearchChildFragment : BaseFragment<IndicatorPagerBindingBase>(), SearchChildHost, IChangeTab {
    override fun getLayoutId(): Int = R.layout.search_main_fragment_search_child_result

    var pagerAdapter: SearchPagerAdapter? = null
    var searchType: String? = null
    var callback: SearchCallback? = null

    var keyword: String? = null
    /**
     * Current domain key: null for the "drug" and "ebm" search types, otherwise the search type,
     * and replaced with the page's domain on each page selection.
     */
    var domain: String? = null
    /**
     * Null when there are no arguments. If arguments exist but lack "domain", Bundle.getInt gives
     * 0.
     */
    private var domainId: Int? = null
    /**
     * Filled in onViewCreated; the tab navigator and SearchPageChangeListener read it by index, so
     * it must match the pager's pages.
     */
    var domains: MutableList<SearchDomainListBean> = mutableListOf()

    override fun scrollToPage(index: Int) {
        with(mBinding.viewPager) {
            // Passing false jumps straight to the page without the scroll animation.
            setCurrentItem(index, false)
        }
    }

    override fun onViewCreated(view: View) {
        val param: SearchParam? = getParams()
        searchType = param?.searchType
        domainId = arguments?.getInt("domain")

        // For example, "formula" gives domain "formula", while "ebm" gives null, so the initial
        // page is the domain entry whose domain is null, or page 0.
        domain = when (searchType) {
            "drug",
            "ebm" -> null
            else -> searchType
        }

        // With pan mode the soft keyboard pans the window instead of resizing this layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        with(mBinding.viewPager) {
            // Formula and guide results get a white card with rounded top corners. Global TCM,
            // new-drug and literature-tracking results get no background. Any other type keeps the
            // layout's own background.
            when(searchType) {
                "formula" -> {
                    setBackgroundRes(R.drawable.common_shape_corners_top_12_solid_white)
                }
                "gardaTra" -> {
                    this.background = null
                }
                "guide" -> {
                    setBackgroundRes(R.drawable.common_shape_corners_top_12_solid_white)
                }
                "newDrug" -> {
                    this.background = null
                }
                "literatureTrack" -> {
                    this.background = null
                }
                else -> {

                }
            }
        }

        domains.clear()
        // Clearing first keeps the list from growing with duplicates when the view is created
        // again. A missing callback gives an empty list.
        domains.addAll((callback?.getDomains() ?: mutableListOf()) as MutableList<SearchDomainListBean>)

        // With zero or one domain there is nothing to switch between, so the tab strip is hidden.
        mBinding.miIndicator.visibleOrGone(domains.size > 1)

        activity?.run {
            //为indicator 配置Navigator
            with(SearchTabNavigatorAdapter(this@SearchChildFragment)) {
                indicator.let { indicator ->
                    indicator.context.let { context ->
                        CommonNavigator(context).apply {
                            // Adjust mode is off, so each title keeps its own width instead of the
                            // strip being split evenly.
                            setAdjustMode(false)
                            adapter = ItemClickTitleAdapter(this@with)
                            leftPadding = 0
                            rightPadding = 0
                        }
                    }.let {
                        indicator.navigator = it
                    }
                }
                (getBoundView() as ViewPager).addOnPageChangeListener(
                    ViewPagerIndicatorBinder(indicator)
                )
            }

            SearchPagerAdapter(
                this,
                childFragmentManager,
                domains,
                keyword,
                searchType,
                domainId
            ).let {
                with(mBinding.viewPager) {
                    adapter = it
                    // Keeps up to six pages on each side of the current one alive, so switching
                    // tabs does not rebuild their lists.
                    offscreenPageLimit = 6
                    addOnPageChangeListener(
                        SearchPageChangeListener(this@SearchChildFragment)
                    )

                    // findDomainIndex looks the domain up in the callback's list, not in this
                    // fragment's copy, and falls back to page 0.
                    scrollToPage(findDomainIndex(domain))
                }
                pagerAdapter = it
            }
        }
    }

    /** A section's title row in the tab across sections shows that section's tab. */
    override fun changeTab(title: String?) {
        // Matches by display name; a title that no domain has is ignored.
        val index = domains.indexOfFirst { it.name == title }
        if (index >= 0) scrollToPage(index)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchCallback) {
            callback = context
        }
    }

    override fun onDetach() {
        // Cleared before super so nothing calls back into a detached host.
        callback = null
        super.onDetach()
    }

    /**
     * Returns the index of the first callback domain whose key equals domain, or 0 when nothing
     * matches or there is no callback. For example, with keys [null, "formula"], "formula" gives 1
     * and "guide" gives 0.
     */
    override fun findDomainIndex(domain: String?): Int {
        callback?.getDomains()?.forEachIndexed { index, s ->
            if (s.domain == domain) {
                return index
            }
        }
        return 0
    }
}
