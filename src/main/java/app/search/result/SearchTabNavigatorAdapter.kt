/*
 * Supplies the MagicIndicator tab strip for SearchChildFragment. The tab count and titles come
 * from the fragment's domains list, and the bound view is its ViewPager. Each title is inflated
 * from a custom layout and selects its own index when tapped. Title colours switch through
 * TabTitleColorListener, and the underline has a fixed width. The indicator is read from
 * fragment.mBinding when this object is built, so the binding must exist by then.
 */
package app.search.result

import android.content.Context
import android.view.View
import android.widget.TextView
import app.util.views.ViewUtils.dpToPx
import app.util.views.ViewUtils.dpToPxFloat
import app.util.views.setTextColorRes
import cn.org.dalrifen.module_search.R
import listeners.IndicatorHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.util3.ResourceUtils

class SearchTabNavigatorAdapter(val fragment: SearchChildFragment) : IndicatorHelper {

    val indicator: MagicIndicator= fragment.mBinding.miIndicator

    override fun getCount(): Int = fragment.domains.size

    override fun getSelectedColorRes(): Int = R.color.color22

    override fun getNormalColorRes(): Int = cn.org.dalrifen.lib_common.R.color.color66

    /**
     * Indexes domains directly, so index must be below getCount.
     */
    override fun getTitle(index: Int): String? = fragment.domains[index].name

    override fun getBoundView(): View = fragment.mBinding.viewPager

    /**
     * Builds a new CommonPagerTitleView from the search-result title layout. It places the domain
     * name there with 15dp horizontal padding, keeping the layout's vertical padding.
     */
    override fun wrapTitleView(index: Int, titleView: IMeasurablePagerTitleView): IMeasurablePagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(fragment.context).apply {
            setContentView(R.layout.common_indicator_search_result)
        }
        val tvText = commonPagerTitleView.findViewById<TextView>(R.id.tvTitle).apply {
            text = fragment.domains[index].name
            setPadding(
                dpToPx(15), paddingTop,
                dpToPx(15), paddingBottom
            )
            setOnClickListener {
                // A tap selects this title's own index.
                selectItem(index)
            }
        }
        commonPagerTitleView.setOnPagerTitleChangeListener(
            TabTitleColorListener(tvText)
        )

        return commonPagerTitleView
    }

    /**
     * Colours change only on select and deselect, to color22 and color99. The enter and leave
     * callbacks do nothing, so the colour switches at once instead of fading during a swipe.
     */
    class TabTitleColorListener(private val tvText: TextView) : CommonPagerTitleView.OnPagerTitleChangeListener {


        override fun onDeselected(index: Int, total: Int) {
            tvText.setTextColorRes(R.color.color99)
        }

        override fun onSelected(index: Int, total: Int) {
            tvText.setTextColorRes(R.color.color22)
        }

        override fun onEnter(
            index: Int,
            total: Int,
            enterPercent: Float,
            leftToRight: Boolean
        ) {
        }

        override fun onLeave(
            index: Int,
            total: Int,
            leavePercent: Float,
            leftToRight: Boolean
        ) {

        }
    }

    override fun createIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
        // MODE_EXACTLY draws the underline at the fixed 24dp lineWidth, whatever the title's
        // width.
        mode = LinePagerIndicator.MODE_EXACTLY
        //线条的高度为2dp
        lineHeight = dpToPxFloat(2f)
        lineWidth = dpToPxFloat(24f)
        setColors(ResourceUtils.getColor(cn.org.dalrifen.lib_common.R.color.color_003A6F))
    }
}
