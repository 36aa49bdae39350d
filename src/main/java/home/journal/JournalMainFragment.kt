/*
 * Home-page journal list built on BaseFragment2: binds JournalItemData rows, sizes their columns
 * from the screen width and opens an item's route on click. initData hands the keyword to
 * JournalMainListViewModel, asks for cached rows, then reloads. applyFilter rewrites the body's
 * categories and sort field before reloading. Load-more is disabled.
 */
package home.journal

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.router.RouteNavigator
import app.util3.ResourceUtils
import app.util.views.ViewUtils.dpToPx
import app.util2.ToolLog
import callbacks.BaseFragment2
import cn.org.dalrifen.module_api.home.bean.JournalItemData
import cn.org.dalrifen.module_home.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.scwang.smart.refresh.footer.ClassicsFooter
import decoration.DividerDecoration
import decoration.DividerDecoration.DividerProvider
import home.databinding.JournalItemBinding

// 首页 - 期刊列表
class JournalMainFragment : BaseFragment2<JournalItemData>() {

    /**
     * Used both as each row's side inset and as the amount the divider area reaches past the row,
     * and subtracted twice when computing column width.
     */
    private val horizontalMargin = dpToPx(12)
    // 列表每个Item的宽度
    private var itemWidth: Int = 0

    override fun getItemLayoutId(): Int {
        return R.layout.home_item_journal_main
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.refreshLayout.run {
            setEnableLoadMore(false)
        }
        binding.recyclerView.run {
            setBackgroundColor(ResourceUtils.getColor(R.color.transparent))
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupFooter() {
        // Assigns a class-level text on ClassicsFooter, so it changes the no-more-data label for
        // every such footer created afterwards, not only this list's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ResourceUtils.getString(R.string.common_no_more_data_tips)
    }

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(DividerDecoration(object : DividerProvider {

            private val offset = dpToPx(8)

            override fun getDividerColor(): Int {
                return ResourceUtils.getColor(R.color.transparent)
            }

            override fun hasHeader(position: Int): Boolean {
                return false
            }

            override fun hasDivider(position: Int): Boolean {
                return true
            }

            override fun getDividerBounds(outRect: Rect, view: View, position: Int) {
                // Left and right are widened by 12dp and top and bottom by 8dp, matching the
                // offsets below, so the transparent divider covers each row's inset.
                outRect.set(view.left - horizontalMargin, view.top - offset, view.right + horizontalMargin, view.bottom + offset)
            }

            override fun getItemOffsets(outRect: Rect, position: Int) {
                outRect.set(horizontalMargin, offset, horizontalMargin, offset)
            }

        }))
    }

    override fun initData(view: View?) {
        // Only the journal view model receives the keyword and a cache read; the cache read is
        // started before reload.
        when (val vm = viewModel) {
            is JournalMainListViewModel -> {
                // Missing params give a null keyword, and the view model then writes no cache
                // entry.
                val word = (params as ParcelableKeyword?)?.text
                vm.listBody.subjectArticle = word
                vm.readListCache()
            }
        }

        viewModel.reload()
    }

    // 绑定列表Item
    override fun convert(helper: BaseDataBindingHolder<*>, item: JournalItemData) {
        val binding = helper.dataBinding as JournalItemBinding? ?: return
        binding.run {
            journalItem = item
            // dataFlag 1 sizes only the category column; any other value also sizes the level
            // column and doubles the category width when an evidence grade exists, so 468 becomes
            // 936 px.
            when (item.dataFlag) {
                1 -> {
                    setViewWidth(categoryView, itemWidth)
                }
                else -> {
                    setViewWidth(levelView, itemWidth)
                    // 有证据等级时, 类型宽度加倍
                    setViewWidth(categoryView, if (!item.evidenceGrade.isNullOrEmpty()) itemWidth * 2 else itemWidth)
                }
            }
        }
    }

    override fun bindItemWidth(helper: BaseDataBindingHolder<*>, position: Int) {
        val context = context ?: return
        val binding = helper.dataBinding as JournalItemBinding? ?: return
        binding.run {
            // The width is computed once, on the first bound row, and reused for all later rows.
            if (itemWidth == 0) {
                var screenWidth = 0
                try {
                    context.resources?.displayMetrics?.let { metrics ->
                        screenWidth = metrics.widthPixels
                    }
                } catch (e: Exception) {
                    if (ToolLog.enabled) {
                        e.printStackTrace()
                    }
                }
                // Half the screen width left after both margins and both item paddings; 1080 px
                // with 36 px margins and 36 px padding gives (1080 - 72 - 72) / 2 = 468.
                itemWidth = ((screenWidth - horizontalMargin * 2 - resources.getDimension(R.dimen.common_journal_list_item_padding) * 2) / 2).toInt()
            }
            setViewWidth(periodicalView, itemWidth)
            setViewWidth(publishDateView, itemWidth)
            setViewWidth(factorView, itemWidth)
        }
    }

    override fun onItemClick(position: Int, item: JournalItemData?) {
        val data = item ?: return
        RouteNavigator.navigateByUrl(data.routeUrl)
    }

    // 应用筛选, 更新列表
    fun applyFilter(filters: List<String>, sortText: String) {
        // Calls made before the fragment is attached are dropped, not applied later.
        if (!isAdded) {
            return
        }
        when (val vm = viewModel) {
            is JournalMainListViewModel -> {
                vm.listBody.apply {
                    categorys.clear()
                    categorys.addAll(filters)
                    // The sort choice is matched by its displayed label: only the impact-factor
                    // label selects impactFactor, and any other text sorts by publishDate.
                    sortField = if (sortText == BaseApplication.getInstance().resources.getString(R.string.home_influence_factor)) {
                        "impactFactor"
                    } else {
                        "publishDate"
                    }
                }
                vm.reload()
            }
        }
    }

    private fun setViewWidth(view: View, width: Int) {
        val params = view.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }

}
