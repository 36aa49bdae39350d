/*
 * Feeds the journal tab indicator with titles, colours, the bound ViewPager and custom title
 * views. createIndicator returns null, so no underline indicator is drawn. Each title view
 * inflates common_home_indicator and moves the pager to its own index when tapped. When a title
 * becomes selected, its text is enlarged and coloured and its image is shown. On a fresh
 * selection, the view model's filter items are also reset and an ALL / publishDate filter is
 * applied to the current page's fragment. Deselection shrinks and greys the text and hides the
 * image.
 */
package cn.org.dalrifen.module_home.journal

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import cn.org.dalrifen.module_home.R
import cn.org.dalrifen.module_home.journal.filter.JournalTypeData

import app.journal.filter.JournalPublishTimeItem
import app.journal2.JournalPagerAdapter
import listeners.IndicatorHelper
import app.util.views.ViewUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class JournalTitleAdapter(val activity: JournalMainActivity, val titles: List<String>): IndicatorHelper {
    override fun getSelectedColorRes() = R.color.color_003A6F
    override fun getTitle(index: Int) = titles[index]

    /**
     * This is read once when the adapter is constructed, so the activity's binding must already
     * exist by then.
     */
    val indicator = activity.mBinding.indicator

    override fun getNormalColorRes() = cn.org.dalrifen.lib_common.R.color.color66

    override fun getCount(): Int = titles.size

    override fun getBoundView() = activity.mBinding.viewPager

    override fun createIndicator(context: Context): IPagerIndicator? {
        return null
    }

    override fun wrapTitleView(index: Int, titleView: IMeasurablePagerTitleView): IMeasurablePagerTitleView {
        // The titleView argument is ignored; a new CommonPagerTitleView is built and returned for
        // each index.
        return CommonPagerTitleView(activity.baseContext).apply {
            setContentView(R.layout.common_home_indicator)
            val textView = findViewById<TextView>(R.id.tvTitle).apply {
                setPadding(
                    ViewUtils.dpToPx(15),
                    resources.getDimension(R.dimen.home_journal_home_filter_margin_top).toInt(),
                    ViewUtils.dpToPx(8),
                    ViewUtils.dpToPx(2)
                )
                text = titles[index]

                setOnClickListener {
                    activity.mBinding.viewPager.currentItem = index
                }
            }
            val imageView = findViewById<ImageView>(R.id.iv_image)
            // 选中状态变化时改变文字样式和图片显示
            setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                // Holds the index of the last selection this title handled, with -1 meaning
                // deselected. It lets onSelected restyle on every call but reset the filters only
                // once per selection.
                var selectedIndex = -1

                override fun onSelected(index: Int, totalCount: Int) {
                    ViewUtils.setVisible(imageView)
                    //选中时改变文字颜色
                    ViewUtils.setTextColorRes(
                        textView,
                        R.color.color_003A6F
                    )

                    //选中时放大字体
                    textView.textSize = 20F
                    // A repeated onSelected for an already selected title returns here after
                    // restyling, so the filter reset and fragment update below run only on a fresh
                    // selection.
                    if (selectedIndex == index) return
                    selectedIndex = index
                    val viewModel = activity.viewModel
                    // filterItems is walked by position, counting every item: only the
                    // JournalTypeData at position 1 becomes selected, and every other
                    // JournalTypeData is cleared. Every JournalPublishTimeItem is given the
                    // default home_publish_time text. Example: [type, type, time] ends as
                    // [unselected, selected, default text].
                    if (viewModel.filterItems.isNotEmpty()) {
                        var i = 0
                        viewModel.filterItems.forEach {
                            if (it is JournalTypeData) {
                                it.isSelected = i == 1
                            } else if (it is JournalPublishTimeItem) {
                                it.publishTimeText = activity.getString(R.string.home_publish_time)
                            }
                            i++
                        }
                    }
                    val adapter = activity.mBinding.viewPager.adapter as? JournalPagerAdapter
                    // This targets the fragment at the pager's currentItem. If the adapter is not
                    // a JournalPagerAdapter, or it has no fragment at that position, no filter is
                    // applied.
                    adapter?.getFragmentAt(activity.mBinding.viewPager.currentItem)?.applyFilter(listOf("ALL"), "publishDate")
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    //非选中时改变文字颜色
                    ViewUtils.setTextColorRes(textView, R.color.color99)
                    //变小字体
                    textView.textSize = 16f
                    ViewUtils.setGone(imageView)
                    // Resetting to -1 lets the next selection of this title run the filter reset
                    // again.
                    selectedIndex = -1
                }

                // Scroll progress is ignored, so the style switches at once on select and deselect
                // rather than animating while the pager is dragged.
                override fun onEnter(
                    index: Int,
                    totalCount: Int,
                    enterPercent: Float,
                    leftToRight: Boolean
                ) {
                }

                override fun onLeave(
                    index: Int,
                    totalCount: Int,
                    leavePercent: Float,
                    leftToRight: Boolean
                ) {
                }
            })
        }
    }
}
