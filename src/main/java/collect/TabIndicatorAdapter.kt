/*
 * Builds the tab strip of CollectActivity's MagicIndicator from the tab item list. The count and
 * titles come from tabItems, and the strip is bound to the activity's viewPager. Each title is a
 * custom layout that recolours itself on select and deselect. A fixed-size line indicator marks
 * the current tab.
 */
package collect

import android.content.Context
import android.view.View
import android.widget.TextView
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.module_mine.R
import cn.org.dalrifen.module_mine.collect.CollectActivity
import collect.tab.CollectTabItem
import listeners.IndicatorHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 收藏类型标签适配器（MagicIndicator）
 */
class TabIndicatorAdapter(
    val activity: CollectActivity,
    private val tabItems: ArrayList<CollectTabItem>
) : IndicatorHelper {

    /**
     * This is read when the adapter is constructed, so the activity's binding must already exist
     * or the !! throws.
     */
    val indicator: MagicIndicator = activity.mBinding!!.magicIndicator

    override fun getCount(): Int = tabItems.size

    override fun getTitle(index: Int): String = tabItems[index].title

    override fun getNormalColorRes(): Int = cn.org.dalrifen.lib_common.R.color.color66

    override fun getSelectedColorRes(): Int = R.color.color_003A6F

    override fun getBoundView(): View = activity.mBinding!!.viewPager

    /**
     * Each title is inflated from its own layout with 16dp horizontal padding, while the layout's
     * vertical padding is kept. Tapping the text hands this tab's index to selectItem.
     */
    override fun wrapTitleView(index: Int, titleView: IMeasurablePagerTitleView): IMeasurablePagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(activity.baseContext)
        commonPagerTitleView.setContentView(R.layout.common_indicator_search_result)
        val textView = commonPagerTitleView.findViewById<TextView>(R.id.tvTitle)
        textView.text = tabItems[index].title
        textView.setPadding(ViewUtils.dpToPx(16), textView.paddingTop, ViewUtils.dpToPx(16), textView.paddingBottom)
        textView.setOnClickListener {
            selectItem(index)
        }
        commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                ViewUtils.setTextColorRes(textView, R.color.color_003A6F)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                ViewUtils.setTextColorRes(textView, R.color.color99)
            }

            // Leave and enter are left empty, so the colour switches at once on select and
            // deselect instead of fading while swiping.
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
        })

        return commonPagerTitleView
    }

    override fun createIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY makes lineWidth the real width, so the line stays 24dp wide and 2dp tall
        // under any title length.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = ViewUtils.dpToPxFloat(2f)
        indicator.lineWidth = ViewUtils.dpToPxFloat(24f)
        indicator.setColors(ResourceUtils.getColor(cn.org.dalrifen.lib_common.R.color.color_003A6F))
        return indicator
    }
}
