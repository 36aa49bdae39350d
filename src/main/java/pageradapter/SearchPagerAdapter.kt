package pageradapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.search.callback.SearchListListener
import app.search.result.AllSearchFragment
import app.search.result.DrugSearchFragment
import app.search.result.EvidenceSearchResultAdapter
import app.search.result.FormulaSearchResultAdapter
import app.search.result.GardaTraSearchFragment
import app.search.result.GlobalNewDrugSearchResultAdapter
import app.search.result.GuideFilterFragment
import app.search.result.JournalResultFragment
import app.search.result.LiteratureResultFragment
import cn.org.dalrifen.module_search.bean.SearchDomainListBean

/**
 * One result tab per entry of [domains]: a null domain is the tab across sections (limited to
 * [searchType]'s sections when the search page is limited), every other domain its own list.
 * Only the shown tab is resumed, so a tab loads when it is first shown, and catches up with a
 * changed word when it is selected again.
 */
class SearchPagerAdapter(
    val activity: FragmentActivity,
    fragmentManager: FragmentManager,
    private val domains: List<SearchDomainListBean>,
    private val keyword: String?,
    private val searchType: String?,
    val domainId: Int?
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The tab shown now; null until the pager has set its first page.
     */
    var listener: SearchListListener? = null

    override fun getCount(): Int = domains.size

    override fun getPageTitle(position: Int): CharSequence? = domains[position].name

    override fun getItem(position: Int): Fragment {
        return when (domains[position].domain) {
            null -> AllSearchFragment().apply {
                arguments = Bundle().apply { putString("var1", searchType) }
            }
            "drug" -> DrugSearchFragment()
            "ebm" -> EvidenceSearchResultAdapter()
            "guide" -> GuideFilterFragment()
            "formula" -> FormulaSearchResultAdapter()
            "newDrug" -> GlobalNewDrugSearchResultAdapter()
            "gardaTra" -> GardaTraSearchFragment()
            "literatureTrack" -> LiteratureResultFragment()
            else -> JournalResultFragment().apply {
                arguments = Bundle().apply { putString("KEYWORDS", keyword) }
            }
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        // A tab selected after the word changed catches up with the host's word.
        if (listener != null && item !== listener) (item as? SearchListListener)?.refreshOnTabSelected()
        listener = item as? SearchListListener
    }
}
