/*
 * Supplies catalog tabs to a MagicIndicator through IndicatorHelper; the count and titles come
 * from the catalogs list. Each tab is a CommonPagerTitleView with an inflated layout. Its text
 * gets a click listener carrying the activity, title and index, plus a change listener that
 * recolours it when the navigator selects or deselects that tab. Normal and selected colours are
 * fixed common colour resources, and no bound view or indicator is returned.
 */
package topicdetail

import android.content.Context
import android.view.View
import cn.org.dalrifen.lib_ui.view.round.RoundTextView
import cn.org.dalrifen.module_home.R
import cn.org.dalrifen.lib_common.R as CommonR
import cn.org.dalrifen.module_home.topic.bean.TopicCatalogBean
import cn.org.dalrifen.module_home.topic.ui.activity.TopicDetailActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import listeners.IndicatorHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.util3.ResourceUtils
import app.util.views.setTextColorRes

class CatalogTitleAdapter(val indicator: MagicIndicator, private val catalogs: List<TopicCatalogBean>, private val activity: TopicDetailActivity) : IndicatorHelper {

    /**
     * Ignores superView and builds a new title view; index must be within catalogs or the lookup
     * throws.
     */
    override fun wrapTitleView(index: Int, superView: IMeasurablePagerTitleView): IMeasurablePagerTitleView {
        val pagerTitleView = CommonPagerTitleView(activity.baseContext)
        val catalogList = catalogs
        val detailActivity = activity
        pagerTitleView.setContentView(R.layout.home_item_topic_detail_catalog_indicator)
        val tvCatalog = pagerTitleView.findViewById<RoundTextView>(R.id.tvCatalog)
        val title = catalogList[index].catalogName
        tvCatalog.text = title
        // The click listener gets the tab's position; for example, the third tab passes 2.
        tvCatalog.setOnClickListener(CatalogClickListener(detailActivity, title, index))
        pagerTitleView.setOnPagerTitleChangeListener(CatalogPageChangeListener(tvCatalog))
        return pagerTitleView
    }

    override fun getTitle(index: Int): String? {
        return catalogs[index].catalogName
    }

    override fun getCount(): Int {
        return catalogs.size
    }

    override fun getNormalColorRes(): Int {
        return CommonR.color.color66
    }

    override fun getSelectedColorRes(): Int {
        return CommonR.color.color33
    }

    override fun getBoundView(): View? {
        return null
    }

    override fun createIndicator(context: Context): IPagerIndicator? {
        return null
    }

    /**
     * onDeselected paints grey text on a light background, and onSelected paints dark text on
     * white.
     */
    class CatalogPageChangeListener(private val textView: RoundTextView) : CommonPagerTitleView.OnPagerTitleChangeListener {

        /**
         * Starts at -1, so the first onSelected call always records its index.
         */
        private var currentIndex = -1

        override fun onDeselected(index: Int, totalCount: Int) {
            textView.setTextColorRes(R.color.color_8799B5)
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.color_E7ECF3))
        }

        override fun onSelected(index: Int, totalCount: Int) {
            textView.setTextColorRes(R.color.color_003A6F)
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.white))
            // Remember the last index passed in
            if (currentIndex != index) {
                currentIndex = index
            }
        }

        /**
         * The transition callbacks do nothing, so colours switch at once on selection instead of
         * blending during a swipe.
         */
        override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}
        override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {

        }

    }
}
