/*
 * Lists guide search results on top of BaseSearchListFragment. buildSearchBody sends searchWord
 * with the "guide" type, the optional language value that GuideFilterFragment places in
 * searchKeyword, the current pageNum and a page size of 10. parseResult takes the phmGuide list
 * and copies its isEnd flag into loaded. convertItem prefers highlighted text over plain fields
 * for each row. A click opens the guide introduction through IGuideService, stores a
 * browse-history entry and reports the click.
 */
package app.search.result

import android.widget.TextView
import app.log.SearchTracker
import app.util.ifNullOrEmpty
import app.util.views.gone
import app.util.views.setTextOrGone
import app.util.views.visible
import app.util2.JsonUtils
import cn.org.dalrifen.module_api.guide.IGuideService
import cn.org.dalrifen.module_api.guide.params.GuideIntroductionParams
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.SearchResultBean
import cn.org.dalrifen.module_search.bean.guide.GuideResultBean
import cn.org.dalrifen.module_search.body.MainSearchBody
import cn.org.dalrifen.module_search.ui.activity.MainSearchActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import highlight.setTextOrEmptyState
import listeners.TagTextHelper
import app.util3.ResourceUtils
import router.ServiceRouter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 指南搜索结果页
 */
class GuideResultFragment : BaseSearchListFragment<GuideResultBean>() {

    /**
     * Language filter value; null means no language restriction.
     */
    var searchKeyword: String? = null
    /**
     * Cleared by the parent filter when a language is picked and set again by the parent's
     * search(); it is what isRefreshEnabled reports.
     */
    var keywordEnabled: Boolean = true

    override fun getItemLayoutId(): Int = R.layout.search_item_guide_keyword

    override fun buildSearchBody(): MainSearchBody {
        val body = MainSearchBody(searchWord, ResourceUtils.singletonListOf("guide"), searchKeyword).apply {
            pageNum = this@GuideResultFragment.pageNum
            // Fixed page size of 10 per request.
            pageSize = 10
        }
        return body
    }

    override fun getPageName(): String {
        // The same list is labelled as a tab when hosted by MainSearchActivity, and as a
        // standalone result page otherwise.
        return if (activity is MainSearchActivity) {
            "指南搜索tab"
        } else {
            "搜索-指南搜索结果页"
        }
    }

    override fun getTabTitle() = "指南搜索tab"
    override fun getSearchType(): String {
        return "guide"
    }

    override fun isRefreshEnabled(): Boolean {
        return keywordEnabled
    }

    override fun parseResult(bean: SearchResultBean?): List<GuideResultBean> {
        val result = mutableListOf<GuideResultBean>()
        // A null bean or missing phmGuide gives an empty list and leaves loaded null.
        bean?.phmGuide?.list?.let { result.addAll(it) }
        loaded = bean?.phmGuide?.isEnd
        return result
    }

    override fun convertItem(holder: BaseViewHolder, item: GuideResultBean) {
        val tvKeyWord = holder.getView<TextView>(R.id.tvKeyWord)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvCreator = holder.getView<TextView>(R.id.tvCreator)
        val tvPublishTime = holder.getView<TextView>(R.id.tvPublishTime)
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        //指南体的标题、简介和作者 高亮问题
        val htitle = ifNullOrEmpty(item.htitle, item.title ?: "")
        TagTextHelper.setTagText(tvKeyWord, htitle, item.languageFlag, true)
        tvContent.setTextOrEmptyState(item.hbrief, item.brief)
        tvCreator.setTextOrEmptyState(item.hauthors, item.authors)
        // A publishDate of 0 hides the date row.
        if (item.publishDate == 0L) {
            tvPublishTime.gone()
        } else {
            tvPublishTime.visible()
            // 将时间戳转换为日期格式
            val date =
                SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date(item.publishDate * 1000L))
            tvPublishTime.text = getString(R.string.search_publish_time, date)
        }
        tvTag.setTextOrGone(item.type, null)
    }

    override fun loadData(currentPosition: Int) {
        val guide = items[currentPosition]
        // A missing uuid becomes an empty string, both here and in the history entry.
        val param = GuideIntroductionParams(
            guide.uuid ?: "",
            guide.linkUrl
        )
        // The navigation JSON is serialized here, before linkUrl is rewritten below, so the intro
        // page gets the link as received.
        ServiceRouter.getInstance()
            .getService(IGuideService::class.java)
            .startActivity("/guide/guide_intro", JsonUtils.toJson(param))
        //添加浏览记录
        param.linkUrl = viewModel.normalizeSource(param.linkUrl)
        viewModel.insertBrowseData(
            title = guide.title, contentType = 1, contentId = guide.uuid ?: "", domain = "guide",
            extra = JsonUtils.toJson(param)
        )
        //搜索跳转详情页埋点
        val bean = guide.trackClickBean
        // Tracking fields are written into the bean returned by trackClickBean before it is sent.
        bean.apply {
            searchType = "指南搜索tab"
            searchWord = this@GuideResultFragment.searchWord
            viewSource = host?.getViewSource()
        }
        // Positions are reported 1-based.
        SearchTracker.trackClickSearchResult(bean, currentPosition + 1)
    }

}
