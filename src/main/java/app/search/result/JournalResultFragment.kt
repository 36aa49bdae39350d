/*
 * Shows journal-digest search results in a data-bound list backed by JournalSearchListViewModel.
 * The keyword comes from the "KEYWORDS" argument in restoreParams and later from search(), and
 * both push it into the view model. Load-more is turned off, so only the loaded results are shown.
 * bindItemWidth computes a half-row width once from the screen width and caches it in
 * cachedItemWidth. convert and bindItemWidth use that cached value to size the text columns. The
 * SearchCallback host is held only between onAttach and onDetach and supplies the view source for
 * both tracking events.
 */
package app.search.result

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.log.SearchTrackInfo
import app.log.SearchTracker
import app.search.binding.JournalItemBaseBinding
import app.util.views.ViewUtils.dpToPx
import app.util2.ToolLog
import callbacks.BaseFragment2
import cn.org.dalrifen.lib_base.R as BaseR
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.CacheH5Param
import cn.org.dalrifen.module_api.search.bean.JournalSearchResultItemData
import cn.org.dalrifen.module_search.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.search.callback.SearchCallback
import app.search.callback.SearchListListener
import decoration.DividerDecoration
import highlight.setTextOrEmptyState
import app.util3.ResourceUtils
import router.ServiceRouter
import search.viewmodel.JournalSearchListViewModel

/**
 * 顶刊精要搜索结果页
 */
class JournalResultFragment : BaseFragment2<JournalSearchResultItemData>(), SearchListListener {
    private var listener: SearchCallback? = null
    /**
     * The position passed to search(), reported as editWord in the result-tracking event.
     */
    private var sortType: Int = 0
    /**
     * 0 means not yet computed, and bindItemWidth computes it on first use. Until then, convert
     * assigns width 0 to the views it resizes.
     */
    private var cachedItemWidth = 0
    /**
     * Kept only for tracking; the query itself goes through the view model.
     */
    private var keyword = ""

    /**
     * Used both as the left and right item offset and in the width calculation, so the two stay
     * consistent.
     */
    private val horizontalPadding = dpToPx(12)

    /**
     * The caller's message and image are ignored; the empty state always shows the "change
     * keyword" text and the search-empty image.
     */
    override fun showEmpty(message: String?, imageRes: Int?) {
        super.showEmpty(
            ResourceUtils.getString(R.string.base_no_search_data_please_change_keyword),
            R.drawable.base_img_page_search_empty
        )
    }

    /**
     * The keyword must reach the view model before the base class restores state, which may start
     * a load.
     */
    override fun restoreParams(savedInstanceState: Bundle?): Parcelable? {
        // 获取传入的关键词
        keyword = arguments?.getString("KEYWORDS") ?: ""
        // 更新ViewModel的关键词
        (viewModel as? JournalSearchListViewModel)?.updateKeyWord(keyword)
        return super.restoreParams(savedInstanceState)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        //不允许上拉加载
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.color_F4F5F9))
    }

    override fun setupRecyclerView(view: RecyclerView) {
        // Dividers are transparent, so the decoration only adds space: 12dp on each side and 8dp
        // above and below every item, giving 16dp between neighbours.
        binding.recyclerView.addItemDecoration(
            DividerDecoration(object : DividerDecoration.DividerProvider {
                private val spacing = dpToPx(8)

                override fun getDividerColor() = ResourceUtils.getColor(BaseR.color.transparent)

                // No divider area is drawn; spacing comes only from getItemOffsets.
                override fun getDividerBounds(bounds: Rect, view: View, position: Int) {
                }

                override fun getItemOffsets(outRect: Rect, position: Int) {
                    outRect.set(horizontalPadding, spacing, horizontalPadding, spacing)
                }

                override fun hasDivider(position: Int) = true
                override fun hasHeader(position: Int) = false
            }))
    }

    override fun onDataLoaded(isFirstVisible: Boolean, data: List<*>) {
        // Result tracking fires only for a first-visible load.
        if (isFirstVisible) {
            val size = data.size
            SearchTrackInfo(null, null, null).apply {
                viewSource = listener?.getViewSource()
                searchType = "顶刊精要搜索tab"
                searchWord = keyword
                // locationNum carries the number of items returned, such as 10 for a full list of
                // 10.
                locationNum = size
                editWord = sortType.toString()
                SearchTracker.trackSearchResult(this)
            }
        }
    }
    override fun convert(holder: BaseDataBindingHolder<*>, item: JournalSearchResultItemData) {
        val item = item as JournalSearchResultItemData
        val itemBinding = holder.dataBinding as JournalItemBaseBinding?
        itemBinding?.let { binding ->
            binding.setItem(item)
            var itemTitle = item.htitle
            // The short title is used when either its highlighted or plain form exists, shown
            // highlighted with the plain short title as fallback. Otherwise the full title is
            // shown the same way.
            if (item.hshortTitle.isNullOrEmpty() && item.shortTitle.isNullOrEmpty()) {
                binding.tvTitle.setTextOrEmptyState(itemTitle, item.title)
            } else {
                itemTitle = item.hshortTitle
                binding.tvTitle.setTextOrEmptyState(itemTitle, item.shortTitle)
            }
            // 优先显示高亮的临床内容
            val clinical = item.hclinical
            val content = item.clinical ?: ""
            // Highlighted clinical text wins unless it is blank; the plain text defaults to "" so
            // fromHtml never gets null.
            if (!clinical.isNullOrBlank()) {
                binding.tvClinical.text = Html.fromHtml(clinical)
            } else {
                binding.tvClinical.text = Html.fromHtml(content)
            }
            //循证分级
            if (item.dataFlag != 1) {
                setViewWidth(binding.tvGrade, this.cachedItemWidth)
                if (item.evidenceGrade.isNullOrEmpty()) {
                    setViewWidth(binding.tvType, this.cachedItemWidth)
                } else {
                    setViewWidth(binding.tvType, this.cachedItemWidth * 2)
                }
            } else {
                setViewWidth(binding.tvType, this.cachedItemWidth)
            }
        }
    }

    /**
     * 顶刊精要搜索列表item
     */
    override fun getItemLayoutId() = R.layout.search_item_journal_result

    override fun onItemClick(position: Int, data: JournalSearchResultItemData?) {
        (data as JournalSearchResultItemData?)?.let { item ->
            ServiceRouter.getInstance().getService(IH5Service::class.java).startJournalDetail(
                context, CacheH5Param(
                    bpViewSource = item.bpViewSource,
                    uuid = item.uuid, navigationTitle = item.title
                )
            )
            //搜索跳转详情页埋点
            SearchTrackInfo(
                item.uuid, item.title, "顶刊精要详情页"
            ).apply {
                searchType = "顶刊精要搜索tab"
                // The tracked keyword is read back from the view model's search body, not from the
                // keyword field.
                searchWord = (viewModel as? JournalSearchListViewModel)?.searchBody?.keyWord
                viewSource = listener?.getViewSource()
                // Positions are reported 1-based.
                SearchTracker.trackClickSearchResult(this, position + 1)
            }

        }
    }

    override fun bindItemWidth(holder: BaseDataBindingHolder<*>, position: Int) {
        context?.apply {
            (holder.dataBinding as JournalItemBaseBinding?)?.let { binding ->
                //根据屏幕宽度计算出来的动态宽度
                if (cachedItemWidth == 0) {
                    var screenWidth = 0
                    try {
                        // Any failure reading the display metrics leaves screenWidth at 0, and the
                        // stack trace is printed only when ToolLog logging is enabled.
                        screenWidth = getResources()?.getDisplayMetrics()?.widthPixels ?: 0
                    } catch (e: Exception) {
                        if (ToolLog.enabled) {
                            e.printStackTrace()
                        }
                    }
                    // Half of the screen width minus both 12dp outer offsets and twice the item
                    // padding dimension. For example, with 1080px, 36px per offset and 24px
                    // padding: (1080 - 72 - 48) / 2 = 480.
                    cachedItemWidth =
                        ((screenWidth - this@JournalResultFragment.horizontalPadding * 2 - this@JournalResultFragment.resources.getDimension(
                            R.dimen.common_journal_list_item_padding
                        ) * 2) / 2f).toInt()
                }
                // Periodical, time and factor each take one half-row width.
                setViewWidth(binding.tvPeriodicals, cachedItemWidth)
                setViewWidth(binding.tvTime, cachedItemWidth)
                setViewWidth(binding.tvFactor, cachedItemWidth)
            }
        }
    }

    private fun setViewWidth(view: View, width: Int) {
        // Views without layout params are left unchanged.
        val layoutParams = view.layoutParams ?: return
        layoutParams.width = width
        // The params are reassigned so the view applies the new width.
        view.layoutParams = layoutParams
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement SearchCallback leaves listener null, so the tracked view
        // source is null.
        if (context is SearchCallback) {
            listener = context
        }
    }

    override fun onDetach() {
        // Cleared before super so no callback outlives the attachment.
        this.listener = null
        super.onDetach()
    }

    /**
     * 根据关键词搜索
     */
    override fun search(query: String, position: Int): Boolean {
        // Stored for tracking before the view model is updated.
        keyword = query
        sortType = position
        // This returns false when the view model is not a JournalSearchListViewModel.
        return (viewModel as? JournalSearchListViewModel)?.updateKeyWord(query) ?: false
    }

    override fun getPageName() = "搜索-顶刊精要搜索结果页"
    override fun getTabTitle() = "顶刊精要搜索tab"
}
