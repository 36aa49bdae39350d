/*
 * Supplies the collection screen's ViewPager2 pages, one per CollectTabItem, and picks each page's
 * fragment from that tab's tabType.
 */
package collect

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.org.dalrifen.module_mine.collect.CollectActivity
import collect.tab.CollectTabItem

/**
 * ViewPager2适配器
 */
class CollectPagerAdapter(
    activity: CollectActivity,
    private val tabs: List<CollectTabItem>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        // Any tabType not matched here, NEWS included, gets a NewsCollectFragment, so an unknown
        // type still yields a page.
        return when (tabs[position].tabType) {
            "DRUG" -> DrugBrowseFragment()
            "GUIDE" -> GuideCollectFragment()
            "EBM" -> EbmCollectFragment()
            "FORMULA" -> FormulaCollectFragment()
            "LITERATURE_TRACK" -> LiteratureCollectFragment()
            else -> NewsCollectFragment()
        }
    }
}
