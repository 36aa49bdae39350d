/*
 * Adapts an IndicatorHelper to a CommonNavigatorAdapter: count and indicator come straight from
 * the helper, and each tab is a HomePageTitleView coloured and titled from it. Clicks go to a
 * TabClickListener for that position.
 */
package listeners

import android.content.Context
import cn.org.dalrifen.lib_common.view.HomePageTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.util3.ResourceUtils

class ItemClickTitleAdapter(private val helper: IndicatorHelper) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return helper.getCount()
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return helper.createIndicator(context)
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val title = HomePageTitleView(context)
        // The helper returns colour resource ids, which are resolved to colour values here.
        title.setNormalColor(ResourceUtils.getColor(helper.getNormalColorRes()))
        title.setSelectedColor(ResourceUtils.getColor(helper.getSelectedColorRes()))
        title.textSize = 16F
        title.text = helper.getTitle(position)
        title.setOnClickListener(TabClickListener(helper, position, 0))
        // The helper may decorate or replace the title view before it reaches the navigator.
        return helper.wrapTitleView(position, title)
    }
}
