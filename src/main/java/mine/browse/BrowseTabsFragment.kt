/*
 * Hosts the recently-browsed tabs. initView builds one list of titled type codes and feeds that
 * same list to a tab indicator and to a ViewPager2 adapter, so titles and pages line up by index,
 * then registers a page listener so page changes reach the indicator. Selection and visibility
 * events received as a RecordSelectListener are passed straight on to callback, and nothing
 * happens while it is null. getCurrentFragment gives callers the page currently shown.
 */
package mine.browse

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.util3.ResourceUtils
import callbacks.BaseFragment
import cn.org.dalrifen.module_mine.R
import listeners.IndicatorPageListenerV2
import listeners.ItemClickTitleAdapter
import literature.list.LiteratureTabAdapter
import mine.databinding.AbstractTabPagerBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class BrowseTabsFragment : BaseFragment<AbstractTabPagerBinding?>(), RecordSelectListener {
    private var pagerAdapter: LiteratureTabAdapter? = null
    /**
     * Set from the boolean argument "var1" in initView, and false when there are no arguments or
     * the key is absent.
     */
    var hasArguments = false
    /**
     * Receiver of the forwarded listener events; while it is null, every forwarded call is
     * dropped.
     */
    var callback: RecordSelectListener? = null

    override fun onVisibilityChanged(inVisible: Boolean) {
        callback?.onVisibilityChanged(inVisible)
    }

    override fun onHidden() {
        callback?.onHidden()
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_fragment_default_collect_browse
    }

    override fun initView(view: View) {
        hasArguments = arguments?.getBoolean("var1") ?: false
        // List order is tab order: code 0 for the combined list, then 1, 5, 2, 3, 4 and 9, each
        // the same type code that one single-type fragment binds with.
        val categories = ArrayList<BrowseTab>()
        categories.add(
            BrowseTab(
                ResourceUtils.getString(R.string.common_all),
                0
            )
        )
        categories.add(
            BrowseTab(
                ResourceUtils.getString(R.string.common_drug),
                1
            )
        )
        categories.add(
            BrowseTab(
                ResourceUtils.getString(R.string.common_evidence),
                5
            )
        )
        categories.add(
            BrowseTab(
                ResourceUtils.getString(R.string.mine_guide),
                2
            )
        )
        categories.add(
            BrowseTab(
                ResourceUtils.getString(R.string.common_formula),
                3
            )
        )
        categories.add(BrowseTab(ResourceUtils.getString(R.string.common_news), 4))
        categories.add(
            BrowseTab(
                ResourceUtils.getString(R.string.common_literature_trace),
                9
            )
        )
        // This must run after the binding is inflated, because TabIndicatorAdapter reads binding
        // in its constructor.
        val indicatorAdapter = TabIndicatorAdapter(this, categories)
        val magicIndicator = indicatorAdapter.magicIndicator
        val commonNavigator = CommonNavigator(magicIndicator.context)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = ItemClickTitleAdapter(indicatorAdapter)
        commonNavigator.leftPadding = 0
        commonNavigator.rightPadding = 0
        magicIndicator.navigator = commonNavigator
        val boundView = indicatorAdapter.getBoundView() as ViewPager2
        val listener = IndicatorPageListenerV2(indicatorAdapter.magicIndicator, null)
        boundView.registerOnPageChangeCallback(listener)


        val viewPager = binding!!.viewPager
        pagerAdapter = LiteratureTabAdapter(
            this,
            categories
        )
        viewPager.setAdapter(pagerAdapter)
        // With seven tabs, a limit of 6 on each side keeps every page alive, so switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(6)
    }


    /**
     * Returns null before initView has set pagerAdapter, or when no fragment is cached for the
     * current position; binding!! throws if the view binding is gone.
     */
    fun getCurrentFragment(): BrowseListFragment? {
        val adapter: LiteratureTabAdapter = pagerAdapter ?: return null
        val currentItem: Int = binding!!.viewPager.getCurrentItem()
        return adapter.getCachedFragment<BrowseListFragment?>(currentItem)
    }

    override fun onItemSelected(id: Long, isHasChild: Boolean) {
        callback?.onItemSelected(id, isHasChild)
    }
}
