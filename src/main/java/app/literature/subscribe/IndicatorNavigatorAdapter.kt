/*
 * Supplies tab titles, colours, a line indicator and custom title views for a MagicIndicator tab
 * strip that lives in the host SubscribeFragment's binding and is bound to its view pager. The tab
 * count is the size of the given title list. Each title view is inflated from a layout, filled
 * with its title at 16sp, and recoloured when the navigator reports a selection change. Because
 * the indicator and pager are read through host.binding!!, the adapter can only be created and
 * used while the host's binding exists.
 */
package app.literature.subscribe

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.util.views.ViewUtils.dpToPxFloat
import app.util.views.setTextColorRes
import cn.org.dalrifen.module_literature.R
import listeners.IndicatorHelper
import listeners.TabClickListener
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import r3.getColorRes

class IndicatorNavigatorAdapter(
    @JvmField val host: SubscribeFragment,
    private val tabTitles: ArrayList<String>
) :
    IndicatorHelper {

    /**
     * Read once, at construction; a null binding at that moment throws.
     */
    private val indicator:MagicIndicator=host.binding!!.indicator

    override fun getCount(): Int {
        return tabTitles.size
    }

    fun getIndicator(): MagicIndicator {
        return indicator
    }

    override fun getTitle(index: Int): String {
        return tabTitles[index]
    }

    override fun getSelectedColorRes(): Int = R.color.color_003A6F

    override fun getNormalColorRes(): Int = cn.org.dalrifen.lib_common.R.color.color66

    /**
     * MODE_EXACTLY with a fixed 24dp width keeps the 2dp line the same width under every tab,
     * whatever the title's length.
     */
    override fun createIndicator(context: Context): IPagerIndicator? {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = dpToPxFloat(2f)
            lineWidth = dpToPxFloat(24f)
            setColors(getColorRes(cn.org.dalrifen.lib_common.R.color.color_003A6F))
        }
    }

    override fun getBoundView(): View? {
        return host.binding!!.viewPager
    }

    override fun wrapTitleView(
        pos: Int,
        view: IMeasurablePagerTitleView
    ): IMeasurablePagerTitleView {
        // The passed view is ignored and a fresh CommonPagerTitleView is built on the host
        // activity; its click listener carries this adapter and the tab position pos.
        return CommonPagerTitleView(host.requireActivity()).apply {
            setContentView(R.layout.common_indicator_search_result)
            val tvText = findViewById<TextView>(R.id.tvTitle)
            tvText.run {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                text = tabTitles[pos]
                setOnClickListener(TabClickListener(this@IndicatorNavigatorAdapter, pos, 1))
            }
            setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                // Colours switch all at once when a tab is selected or deselected; onLeave and
                // onEnter do nothing, so nothing fades during a swipe.
                override fun onDeselected(index: Int, totalCount: Int) {
                    tvText.setTextColorRes(R.color.color22)
                }

                override fun onSelected(index: Int, totalCount: Int) {
                    tvText.setTextColorRes(R.color.color_003A6F)
                }

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                }

                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                }
            })
        }
    }

}
