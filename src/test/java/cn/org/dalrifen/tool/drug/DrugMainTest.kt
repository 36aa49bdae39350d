/*
 * Opens the drug home through its route and checks the two lists it fills from the backend. It
 * then checks where the title bar's right button and the search box lead. Both lists are read only
 * after settle sees items in both adapters.
 */
package cn.org.dalrifen.tool.drug

import cn.org.dalrifen.tool.startMain

import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainActivity
import cn.org.dalrifen.module_h5.H5MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import cn.org.dalrifen.module_api.search.param.SearchParam
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: the drug home, its hot categories and latest updates from the backend. */
@RunWith(RobolectricTestRunner::class)
class DrugMainTest : AgainstBackend() {

    @Test
    fun drugHomeShowsHotCategoriesAndLatestUpdates() {
        val home = openRoute<DrugMainActivity>(startMain(), "/drug/drug_main")
        val sorts = home.mBinding.rvSortList
        val updates = home.mBinding.catalogRecyclerView
        settle { sorts.adapter!!.itemCount > 0 && updates.adapter!!.itemCount > 0 }
        // Only each row's first text, the category name, is compared, in order.
        assertEquals(listOf("抗感染药物", "心血管系统药物", "青霉素类"), rows(sorts).map { it.substringBefore("|") })
        val latest = rows(updates)
        assertEquals(5, latest.size)
        // Each update row shows the drug name together with the changed section or the maker; the
        // row text is the failure message.
        assertTrue(latest[0], latest[0].contains("苯磺酸氨氯地平片") && latest[0].contains("【用法用量】"))
        assertTrue(latest[1], latest[1].contains("阿莫西林胶囊") && latest[1].contains("华北制药股份有限公司"))

        // The right title button opens the data statement page.
        home.mBinding.layoutTitleBar.getRightView().performClick()
        // Reading the home's started intent removes it, so the later read sees only the search
        // page's intent.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(H5MainActivity::class.java.name, next.component!!.className)
        // The H5 page gets its link through the "params" parcelable; only the word statement in
        // the URL is checked.
        assertTrue(next.getParcelableExtra<H5Param>("params")!!.linkUrl!!.contains("statement"))
        // The search box opens the search page, for drugs.
        home.mBinding.lookupBgView.performClick()
        // The search page is opened for the drug search type.
        assertEquals("drug", shadowOf(home).nextStartedActivity.getParcelableExtra<SearchParam>("params")!!.searchType)
    }
}
