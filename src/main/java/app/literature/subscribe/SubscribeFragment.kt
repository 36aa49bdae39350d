/*
 * Hosts two tabs, subscribed periodicals and all periodicals, in a ViewPager2 under a
 * MagicIndicator title bar. initView wires the navigator and a page-change listener, then installs
 * the tab adapter with a PageSwitcher for the binding's pager. Finally it opens the tab named in
 * the arguments, and selectTab reloads the subscribed tab first when that tab flagged an empty
 * result.
 */
package app.literature.subscribe

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import callbacks.BaseFragment
import cn.org.dalrifen.module_literature.R
import h5.web.PageScrollTask
import listeners.IndicatorPageListenerV2
import listeners.ItemClickTitleAdapter
import literature.databinding.TabPagerBinding
import literature.list.LiteratureTabAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.util3.ResourceUtils

class SubscribeFragment : BaseFragment<TabPagerBinding>() {
    var adapter: LiteratureTabAdapter? = null

    companion object {
        const val defaultIndex = 0
    }

    override fun getLayoutId(): Int =
            R.layout.literature_fragment_subscribe

    override fun initView(view: View) {
        val titles = ArrayList<String>()
        titles.add(ResourceUtils.getString(R.string.literature_subscribed))
        titles.add(ResourceUtils.getString(R.string.literature_all_periodical))

        val navigatorSource = IndicatorNavigatorAdapter(this, titles)
        val magicIndicator = navigatorSource.getIndicator()
        val indicatorNavigator = CommonNavigator(magicIndicator.context)
        indicatorNavigator.setAdjustMode(true)
        indicatorNavigator.setAdapter(ItemClickTitleAdapter(navigatorSource))
        indicatorNavigator.setLeftPadding(0)
        indicatorNavigator.setRightPadding(0)
        magicIndicator.setNavigator(indicatorNavigator)
        // This cast throws at runtime if the bound view is not a ViewPager2.
        val pager = navigatorSource.getBoundView() as ViewPager2
        val indicator = navigatorSource.getIndicator()
        val indicatorPageListener =
                IndicatorPageListenerV2(indicator, null)
        pager.registerOnPageChangeCallback(indicatorPageListener)
        val viewPager = binding!!.viewPager
        // PageSwitcher lets the adapter's pages move this pager to another index.
        val adapter = LiteratureTabAdapter(this, titles, PageSwitcher(viewPager))
        this.adapter = adapter
        viewPager.adapter = adapter

        // The tab index comes from the int argument var1; missing arguments or a missing key give
        // 0, the subscribed tab.
        selectTab(arguments?.getInt("var1", defaultIndex) ?: defaultIndex)
    }

    fun reloadFirstTab() {
        // Only a cached first-tab fragment that is a PeriodicalFragment with needsReload set is
        // reloaded. If that fragment has not been created yet, nothing happens.
        val tab = adapter?.getCachedFragment<Fragment?>(0)
        (tab as? PeriodicalFragment)?.takeIf { it.needsReload }?.loadPage(2)
    }

    fun selectTab(index: Int) {
        if (index == 0) reloadFirstTab()
        val binding = this.binding
        if (binding != null) {
            // Posting runs the scroll on a later pass of the main thread's message queue. Without
            // a binding no scroll happens, though the reload check above still runs.
            binding.viewPager.post(PageScrollTask(binding.viewPager, index, 1))
        }
    }
}
