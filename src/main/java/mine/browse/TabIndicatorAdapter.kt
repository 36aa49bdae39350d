/*
 * Supplies the look and behaviour of the browse tabs' indicator. Titles come from the shared
 * category list, each tab is a custom title view that recolours itself on selection and sends
 * clicks through PagerClickListener, and a fixed-width line marks the current tab. The
 * MagicIndicator and ViewPager2 are both read from the owning fragment's binding, so this adapter
 * must be created after that binding exists.
 */
package mine.browse

import android.content.Context
import android.view.View
import android.widget.TextView
import app.interaction.ui.PagerClickListener
import app.util3.ResourceUtils
import app.util.views.dp
import app.util.views.dpF
import app.util.views.setTextColorRes
import cn.org.dalrifen.module_mine.R
import listeners.IndicatorHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TabIndicatorAdapter(
    val fragment: BrowseTabsFragment,
    private val categories: ArrayList<BrowseTab>
) : IndicatorHelper {
    /**
     * Captured once at construction; binding!! throws if the fragment's view binding is not set
     * yet.
     */
    private val indicator: MagicIndicator = fragment.binding!!.indicator
    override fun getSelectedColorRes(): Int {
        return R.color.color_003A6F
    }

    override fun getNormalColorRes(): Int {
        return cn.org.dalrifen.lib_common.R.color.color66
    }

    override fun getTitle(index: Int): String {
        return categories[index].title
    }

    override fun getBoundView(): View {
        return fragment.binding!!.viewPager
    }

    /**
     * The titleView argument is not used: each tab gets a fresh view with 16dp side padding, and
     * its text colour changes only on selection, because onEnter and onLeave do nothing.
     */
    override fun wrapTitleView(index: Int, titleView: IMeasurablePagerTitleView): IMeasurablePagerTitleView {
        val view = CommonPagerTitleView(fragment.requireActivity())
        view.setContentView(R.layout.common_indicator_search_result)
        val tv = view.findViewById<TextView>(R.id.tvTitle)
        tv.text = categories[index].title
        tv.setPadding(16.dp, tv.getPaddingTop(), 16.dp, tv.getPaddingBottom())
        tv.setOnClickListener(PagerClickListener(this, index, 2))
        view.setOnPagerTitleChangeListener(TabTitleChangeListener(tv))

        return view
    }

    override fun createIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context) // 指示器类型对象: 线条、箭头等
        // MODE_EXACTLY makes the line use lineWidth, so it stays 24dp wide and 2dp tall whatever
        // the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = 2f.dpF
        indicator.lineWidth = 24f.dpF
        indicator.setColors(ResourceUtils.getColor(cn.org.dalrifen.lib_common.R.color.color_003A6F))
        return indicator
    }

    override fun getCount(): Int {
        return categories.size
    }

    /**
     * Deselected titles turn color99 and the selected one color_003A6F; textView!! throws if null
     * was passed in.
     */
    class TabTitleChangeListener(private val textView: TextView?) : CommonPagerTitleView.OnPagerTitleChangeListener {
        override fun onEnter(index: Int, total: Int, enterPercent: Float, leftToRight: Boolean) {
        }

        override fun onLeave(index: Int, total: Int, leavePercent: Float, leftToRight: Boolean) {
        }

        override fun onDeselected(index: Int, total: Int) {
            textView!!.setTextColorRes(R.color.color99)
        }

        override fun onSelected(index: Int, total: Int) {
            textView!!.setTextColorRes(R.color.color_003A6F)
        }
    }

    val magicIndicator: MagicIndicator
        get() = indicator
}
