/*
 * Hosts the guide search results as a child fragment and adds a language filter popup above them.
 * onViewCreated reads the keyword argument, builds the popup with three language options (the
 * first preselected) and puts a GuideResultFragment into layout_content. bindListeners attaches
 * the popup callbacks only if filterPopup is already non-null when it runs. A selection writes the
 * language value into the child, switches its keyword mode off and reloads the first page, while
 * search() switches keyword mode back on before delegating.
 */
package app.search.result

import android.view.View
import androidx.fragment.app.commit
import app.click.dispatch.ClickDispatcher
import app.databinding.AnalyticsTracker
import app.listener2.DispatchClickListener
import app.search.binding.PopupFilterBaseBinding
import app.util.views.gone
import app.util.views.setCompoundDrawablesRes
import app.util.views.setTextColorRes
import app.util.views.setVisibleOrGone
import callbacks.BaseFragment4
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.ui.FilterSearchBean
import app.search.callback.SearchListListener
import filter.FilterPopup
import app.util3.ResourceUtils

/**
 * 指南搜索结果页
 */
class GuideFilterFragment : BaseFragment4<PopupFilterBaseBinding>(), SearchListListener {
    companion object{
        /**
         * Pages are 1-based in practice: every load here passes START_PAGE + 1, which is page 1.
         */
        const val START_PAGE = 0
    }
    var filterPopup: FilterPopup? = null

    /**
     * Drives the arrow icon and text colour chosen in updateFilterLabel, and is reset to false
     * whenever the popup is dismissed.
     */
    var filterExpanded = false

    private var keyword: String? = null
    private var resultFragment: GuideResultFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.search_fragment_result_guide_filter
    }

    override fun bindListeners() {
        binding.vBg.setOnClickListener(DispatchClickListener(this, 22))
        filterPopup?.let { popup ->
            popup.onSelect = { bean ->
                resultFragment?.let {
                    // For the "全部" option the value is null, so the child searches without a
                    // language restriction.
                    it.searchKeyword = bean.value
                    // With this false the child's isRefreshEnabled returns false, so
                    // pull-to-refresh is off while a filter result is shown.
                    it.keywordEnabled = false
                    // pageNum is set before loadPage because the child's buildSearchBody copies
                    // pageNum into the request body.
                    it.pageNum = START_PAGE + 1
                    it.loadPage(START_PAGE + 1)
                }
                binding.tvLanguage.text = bean.name
                //埋点
                AnalyticsTracker.trackListOperate(
                    pageName = "指南搜索结果页",
                    filterType = "指南语种筛选",
                    choose = listOf(bean.name),
                )
            }

            // Dismissal restores the collapsed state: it hides the popup backdrop and repaints the
            // label with the unselected arrow and default colour.
            popup.onDismiss = {
                filterExpanded = false
                binding.vPopBg.gone()
                updateFilterLabel()
            }
        }
        binding.vPopBg.setOnClickListener(ClickDispatcher(this, 24))
    }

    /**
     * 更新语种筛选的箭头和文字颜色
     */
    fun updateFilterLabel() {
        binding.tvLanguage.apply {
            if (filterExpanded) {
                setCompoundDrawablesRes(
                    padding = 8,
                    right = R.drawable.common_ic_arrow_group_select
                )
            } else {
                setCompoundDrawablesRes(
                    padding = 8,
                    right = R.drawable.common_ic_arrow_group_unselect2
                )
            }

            setTextColorRes(if (filterExpanded) R.color.color_003A6F else R.color.color22)
        }
    }

    override fun onViewCreated(view: View) {
        this.keyword = arguments?.getString("var1")
        filterPopup = FilterPopup(requireActivity())
        //设置弹窗筛选数据
        val items = mutableListOf<FilterSearchBean>().apply {
            // The value is the language code sent as searchKeyword, and null means no filter; the
            // third argument marks the initially selected entry.
            add(FilterSearchBean("全部", null, true))
            add(FilterSearchBean("中文", "cn", false))
            add(FilterSearchBean("英文", "en", false))
        }
        if (items.isNotEmpty()) {
            filterPopup!!.config.apply {
                setItems(items)
                // Preselects the first entry, whose value is null, so the popup starts on "全部".
                setSelected(items[0].value)
            }
        }

        // 创建并添加结果页Fragment
        resultFragment = GuideResultFragment()

        // The child fragment manager is used so the result list lives and dies with this fragment.
        childFragmentManager.commit {
            replace(R.id.layout_content, resultFragment!!)
        }
        // The filter background is shown only when no keyword argument was passed, and the divider
        // line only when one was.
        binding.vFilterBg.setVisibleOrGone(keyword == null)
        binding.vLine.setVisibleOrGone(keyword != null)
    }

    override fun search(query: String, position: Int): Boolean {
        // Re-enables keyword mode, which a popup selection switched off, so a typed query can
        // refresh again.
        resultFragment?.keywordEnabled = true
        return resultFragment?.search(query, position) ?: false
    }
}
