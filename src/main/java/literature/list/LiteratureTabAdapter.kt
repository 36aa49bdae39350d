package literature.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.literature.subscribe.AllPeriodicalFragment
import app.literature.subscribe.PeriodicalFragment
import mine.browse.BrowseAllFragment
import mine.browse.BrowseDrugFragment
import mine.browse.BrowseEvidenceFragment
import mine.browse.BrowseFormulaFragment
import mine.browse.BrowseGuideFragment
import mine.browse.BrowseLiteratureFragment
import mine.browse.BrowseNewsFragment
import mine.browse.BrowseTab
import mine.browse.RecordSelectListener

/**
 * Pages of a ViewPager2 tab host. The recent-browse host passes its tabs and gets one browse list
 * per record type, each reporting its selection to the host; the literature subscribe host passes
 * its two titles and gets the subscribed periodicals (whose empty page's subscribe button moves the
 * pager through [pageSwitcher]) and all periodicals.
 */
class LiteratureTabAdapter private constructor(
    private val fragment: Fragment,
    private val tabs: ArrayList<BrowseTab>?,
    private val titles: ArrayList<String>?,
    private val pageSwitcher: ((Int) -> Unit)?
) : FragmentStateAdapter(fragment) {

    constructor(fragment: Fragment, tabs: ArrayList<BrowseTab>) : this(fragment, tabs, null, null)

    constructor(fragment: Fragment, titles: ArrayList<String>, pageSwitcher: (Int) -> Unit) :
        this(fragment, null, titles, pageSwitcher)

    override fun getItemCount(): Int = tabs?.size ?: titles?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val browseTabs = tabs
        if (browseTabs != null) {
            // The tab's record type picks the list: 0 all, 1 drugs, 2 guides, 3 formulas, 4 news,
            // 5 evidence, 9 literature tracking.
            val page = when (browseTabs[position].type) {
                1 -> BrowseDrugFragment()
                2 -> BrowseGuideFragment()
                3 -> BrowseFormulaFragment()
                4 -> BrowseNewsFragment()
                5 -> BrowseEvidenceFragment()
                9 -> BrowseLiteratureFragment()
                else -> BrowseAllFragment()
            }
            page.listener = fragment as? RecordSelectListener
            return page
        }
        return if (position == 0) {
            PeriodicalFragment().apply {
                pageCallback = { index -> index?.let { pageSwitcher?.invoke(it) } }
            }
        } else {
            AllPeriodicalFragment()
        }
    }

    /**
     * The page fragment already made for [position], or null while it has not been created; the
     * adapter keeps its pages in the host's child fragment manager under "f" + item id.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCachedFragment(position: Int): T =
        fragment.childFragmentManager.findFragmentByTag("f" + getItemId(position)) as T
}
