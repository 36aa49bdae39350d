/*
 * Supplies the tab strip above the composition detail pager, with one tab per bean, titled by its
 * pureName and bound to the activity's viewPager. Each tab view is built from a layout with 12dp
 * side padding and recolors its own text when selected. A fixed-size line indicator marks the
 * current tab. The activity's binding must already be a MagicTabBindingBase when the adapter is
 * built.
 */
package app.interaction.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import app.drug.binding.MagicTabBindingBase
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.lib_common.R as CommonR
import cn.org.dalrifen.module_drug.interaction.bean.CompositionDetailBean
import cn.org.dalrifen.module_drug.interaction.view.activity.CompositionDetailListActivity
import listeners.IndicatorHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 配伍规则详情 — 顶部 MagicIndicator Tab 导航适配器。
 * 负责 IndicatorHelper 所需的字符串标题、Tab 点击绑定、线性指示器构建与数量回报。
 */
class CompositionTabAdapter(
    val activity: CompositionDetailListActivity,
    private val beans: ArrayList<CompositionDetailBean>,
) : IndicatorHelper {

    /**
     * This is read once at construction, so mBinding must be non-null and of this binding type by
     * then, or construction throws.
     */
    val indicator: MagicIndicator = (activity.mBinding!! as MagicTabBindingBase).indicator

    override fun getCount(): Int = beans.size

    /** 返回给定索引的 Tab 名称文本。 */
    override fun getTitle(index: Int): String? {
        // The index must be within beans, because no bounds check is made.
        return beans[index].pureName
    }

    override fun getBoundView(): View {
        return (activity.mBinding!! as MagicTabBindingBase).viewPager
    }

    /** 为指定位置的 Tab 定制视图，设置文字、边距、点击事件和颜色切换。 */
    override fun wrapTitleView(index: Int, titleView: IMeasurablePagerTitleView): IMeasurablePagerTitleView {
        // The titleView passed in is ignored, and a fresh CommonPagerTitleView is built for every
        // index.
        val ctx = activity
        val data = beans
        return CommonPagerTitleView(ctx).apply {
            setContentView(R.layout.common_indicator_search_result)
            val tvText = findViewById<TextView>(R.id.tvTitle)
            tvText.text = data[index].pureName
            tvText.setPadding(ViewUtils.dpToPx(12), tvText.getPaddingTop(), ViewUtils.dpToPx(12), tvText.getPaddingBottom())
            // Clicks are taken by the text view, and this adapter, the tab index and 0 are handed
            // to PagerClickListener.
            tvText.setOnClickListener(PagerClickListener(this@CompositionTabAdapter, index, 0))
            setOnPagerTitleChangeListener(TitleColorListener(tvText))
        }
    }

    override fun getNormalColorRes(): Int = CommonR.color.color66

    override fun getSelectedColorRes(): Int = R.color.color22

    /** 创建线形指示器，指定线高、线宽和颜色。 */
    override fun createIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            setMode(2)
            setLineHeight(ViewUtils.dpToPxFloat(2f))
            setLineWidth(ViewUtils.dpToPxFloat(24f))
            setColors(ResourceUtils.getColor(CommonR.color.color_003A6F))
        }
    }

    /** Tab 文字颜色切换监听，非选中灰色、选中主色。 */
    private class TitleColorListener(private val tvText: TextView) : CommonPagerTitleView.OnPagerTitleChangeListener {
        /**
         * Colors are applied directly by resource id on each select and deselect. onLeave and
         * onEnter do nothing, so no color blending happens during swipes.
         */
        override fun onDeselected(index: Int, total: Int) {
            ViewUtils.setTextColorRes(tvText, R.color.color99)
        }
        override fun onSelected(index: Int, total: Int) {
            ViewUtils.setTextColorRes(tvText, R.color.color22)
        }
        override fun onLeave(index: Int, total: Int, percent: Float, isTitle: Boolean) {}
        override fun onEnter(index: Int, total: Int, percent: Float, isTitle: Boolean) {}
    }
}
