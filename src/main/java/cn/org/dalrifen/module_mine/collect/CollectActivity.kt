/*
 * Shows a titled pager with one page per collection category and a tab indicator over it. All
 * setup runs in parseArguments. It builds a list of six CollectTabItem entries, each pairing a
 * string-resource title with a type code, and gives that same list to both TabIndicatorAdapter and
 * CollectPagerAdapter. A CommonNavigator is wired into the indicator, and a page-change listener
 * is registered on the view the indicator adapter is bound to. The title bar's left action
 * finishes the activity.
 */
package cn.org.dalrifen.module_mine.collect

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_mine.R
import collect.CollectPagerAdapter
import collect.TabIndicatorAdapter
import collect.tab.CollectTabItem
import com.alibaba.android.arouter.facade.annotation.Route
import mine.databinding.IndicatorPagerBinding
import listeners.IndicatorPageListenerV2
import listeners.ItemClickTitleAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.util3.ResourceUtils

@Route(path = "/mine/mine_collect")
class CollectActivity : BaseContentActivity<IndicatorPagerBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.mine_activity_browser_activity
    }

    override fun parseArguments(bundle: Bundle?) {
        // The order here sets both the tab order and the page order, because both adapters receive
        // this one list. The second argument of each item is the category code string, for example
        // "DRUG".
        val tabs = arrayListOf<CollectTabItem>()
        tabs.add(
            CollectTabItem(
                ResourceUtils.getString(R.string.common_drug),
                "DRUG"
            )
        )
        tabs.add(
            CollectTabItem(
                ResourceUtils.getString(R.string.common_evidence),
                "EBM"
            )
        )
        tabs.add(
            CollectTabItem(
                ResourceUtils.getString(R.string.mine_guide),
                "GUIDE"
            )
        )
        tabs.add(
            CollectTabItem(
                ResourceUtils.getString(R.string.common_formula),
                "FORMULA"
            )
        )
        tabs.add(CollectTabItem(ResourceUtils.getString(R.string.common_news), "NEWS"))
        tabs.add(
            CollectTabItem(
                ResourceUtils.getString(R.string.common_literature_trace),
                "LITERATURE_TRACK"
            )
        )

        val indicatorAdapter = TabIndicatorAdapter(this, tabs)
        val magicIndicator = indicatorAdapter.indicator
        val commonNavigator = CommonNavigator(magicIndicator.context)
        // With adjust mode off, the titles are not spread evenly across the bar, so all six tabs
        // can scroll instead of being squeezed.
        commonNavigator.setAdjustMode(false)
        commonNavigator.adapter = ItemClickTitleAdapter(indicatorAdapter)
        commonNavigator.leftPadding = 0
        commonNavigator.rightPadding = 0
        magicIndicator.navigator = commonNavigator

        // This cast throws ClassCastException if the indicator adapter is bound to anything other
        // than a ViewPager2.
        val viewPager = indicatorAdapter.getBoundView() as ViewPager2
        viewPager.registerOnPageChangeCallback(IndicatorPageListenerV2(magicIndicator, null))
        // binding!! throws if the binding is still null, so this code depends on the layout being
        // bound before parseArguments runs.
        binding!!.viewPager.apply {
            adapter = CollectPagerAdapter(this@CollectActivity, tabs)
            // There are six tabs, and a limit of 6 pages on each side keeps every page within
            // range from any position.
            offscreenPageLimit = 6//不销毁所有页面
        }
        with(binding!!.titleBar) {
            setTitle(R.string.mine_my_collection)
            setOnLeftClickListener { finish() }
        }
    }

    override fun getActivityName(): String {
        return ""
    }
}
