/*
 * Covers the guideline filters against a local BackendServer whose address @Before stores in MMKV
 * before any page opens. One test opens the department filter from the guide home and checks the
 * default labels and the order popup. It then picks 内分泌科 from the department popup and expects
 * both the list and the Room record to follow. The other test waits for the guide pack to install,
 * then opens the maker filter and a maker's own guideline list. Data arrives while the main looper
 * is idled, so each step polls with waitUntil from GuideTesting.
 */
package cn.org.dalrifen.tool.guide

import cn.org.dalrifen.tool.settleThenStopBackend

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.module_api.guide.bean.GuideBean
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.db.MakeBean
import cn.org.dalrifen.module_guide.department.DepartmentFilterActivity
import cn.org.dalrifen.module_guide.make.MakeFilterActivity
import cn.org.dalrifen.module_guide.make.MakeGuideListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mmkv.MMKV
import guide.list.GuideListFragment
import guide.sort.DepartmentAdapter
import guide.sort.SortAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Filtering the guidelines: by department (kept in Room), and by maker from the guide pack. */
@RunWith(RobolectricTestRunner::class)
class GuideFilterTest {

    @Before
    fun backend() {
        System.setProperty("backend.port", "0")
        BackendServer.start()
        // Storing baseUrl() under api_base_url after start() points the app's requests at this
        // server.
        MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
    }

    @After
    fun stopBackend() = settleThenStopBackend()

    @Suppress("UNCHECKED_CAST")
    private fun shownGuides(page: DepartmentFilterActivity): List<String?> =
        ((page.fragment?.adapter as BaseQuickAdapter<GuideBean, *>?)?.data ?: emptyList()).map { it.uuid }

    @Test
    fun aDepartmentNarrowsTheListAndIsRemembered() {
        val home = guideHome()
        click(home, "科室筛选")
        val page = opened(home.application, DepartmentFilterActivity::class.java)
        // Five rows is the unfiltered count, which matches the 全部科室 label checked next.
        waitUntil("every guideline") { shownGuides(page).size == 5 }
        assertEquals("全部科室", page.findViewById<TextView>(R.id.tv_all_department).text.toString())
        // Each tab shows its own popup's pick, and the one showing 最新 opens the order list.
        waitUntil("the picks") { page.findViewById<TextView>(R.id.tv_sort).text.isNotEmpty() }
        assertEquals("全部语种", page.findViewById<TextView>(R.id.tv_language).text.toString())
        assertEquals("最新", page.findViewById<TextView>(R.id.tv_sort).text.toString())
        page.findViewById<TextView>(R.id.tv_sort).performClick()
        // latestPopupWindow is the popup that the tap just showed, and its rv_list carries the
        // order choices.
        val orders = shadowOf(page.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("最新", "最热"), (orders.adapter as SortAdapter).items.map { it.title })

        page.findViewById<TextView>(R.id.tv_all_department).performClick()
        val popup = shadowOf(page.application).latestPopupWindow
        val departments = popup.contentView.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil("the departments") { (departments.adapter as DepartmentAdapter).items.any { it.title == "内分泌科" } }
        // The popup's list is measured and laid out by hand so that view holders exist.
        // findViewHolderForAdapterPosition returns null for a list that was never laid out.
        departments.measure(0, 0)
        departments.layout(0, 0, 1080, 1000)
        val endocrine = (departments.adapter as DepartmentAdapter).items.indexOfFirst { it.title == "内分泌科" }
        departments.findViewHolderForAdapterPosition(endocrine)!!.itemView.performClick()

        // Only gd-004 and gd-003 belong to the endocrine department, and the list must show them
        // in that order.
        waitUntil("the endocrine guidelines") { shownGuides(page) == listOf("gd-004", "gd-003") }
        assertEquals("内分泌科", page.findViewById<TextView>(R.id.tv_all_department).text.toString())
        waitUntil("the choice in Room") {
            // The lookup key is the literal string "null", and the row saved under it must come to
            // hold dep-endo.
            ToolDatabase.getInstance().evidenceDao.findDepartment("null")?.departUUid == "dep-endo"
        }
    }

    @Test
    fun aMakerFromTheGuidePackListsItsGuidelines() {
        val home = guideHome()
        // the guide pack (type 2) downloads and installs from the app's start
        waitUntil("the guide pack") { MMKV.defaultMMKV()!!.decodeString("key_guide_version", "") == "1.0.0" }
        click(home, "制定者")
        val page = opened(home.application, MakeFilterActivity::class.java)
        val makers = page.findViewById<RecyclerView>(R.id.rv_list)
        // Six makers in all; the name and initial assertions below check only a part of them.
        waitUntil("the makers") { (makers.adapter?.itemCount ?: 0) == 6 }
        // in the order of their initials, which the side bar lists A to Z
        val names = (page.viewModel.makeListLiveData.value as List<MakeBean>).map { "${it.initial} ${it.name}" }
        assertEquals(listOf("A American Diabetes Association", "E European Society of Cardiology"), names.take(2))
        assertEquals(listOf("A", "E", "Z"), page.viewModel.initials)

        // Position 0 is American Diabetes Association, per the order asserted above, so its list
        // should hold gd-004 alone.
        makers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val list = opened(page.application, MakeGuideListActivity::class.java)
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<GuideListFragment>().single()
        waitUntil("the maker's guidelines") { fragment.adapter?.data?.map { it.uuid } == listOf("gd-004") }
        assertTrue(texts(list).contains("American Diabetes Association"))
    }
}
