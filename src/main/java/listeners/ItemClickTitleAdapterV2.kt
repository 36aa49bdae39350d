/*
 * Feeds a CommonNavigatorAdapter from an IndicatorHelper, building one HomePageTitleView per
 * position with the helper's colours and title and sending clicks to a MultiClickListener.
 */
package listeners

import android.content.Context
import cn.org.dalrifen.lib_common.view.HomePageTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.util3.ResourceUtils

/**
 * 点击滑动到相应的位置
 */
class ItemClickTitleAdapterV2(private val helper: IndicatorHelper) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return helper.getCount()
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return helper.createIndicator(context)
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val title = HomePageTitleView(context)
        // Colour resource ids from the helper are turned into colour values before use.
        title.setNormalColor(ResourceUtils.getColor(helper.getNormalColorRes()))
        title.setSelectedColor(ResourceUtils.getColor(helper.getSelectedColorRes()))
        title.textSize = 16F
        title.text = helper.getTitle(position)
        title.setOnClickListener(MultiClickListener(helper, position, 0))
        // The returned view is whatever the helper's wrapTitleView gives back, not necessarily the
        // title built here.
        return helper.wrapTitleView(position, title)
    }
}
