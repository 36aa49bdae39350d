/*
 * Tests two list screens opened through RouteNavigator after Screens.startMain: new drugs and
 * safety warnings. Each list loads from BackendServer and is narrowed by picking options in the
 * activity's organFilter and timeFilter popups. Its first row opens a detail page whose loaded URL
 * carries the item's kind and id. Filters combine, so a year choice narrows the list already
 * filtered by regulator. The settle condition waits until the adapter's count or the screen's text
 * reaches the expected state before anything is asserted.
 */
package cn.org.dalrifen.tool.interaction

import cn.org.dalrifen.tool.settleThenStopBackend

import androidx.recyclerview.widget.RecyclerView
import app.router.RouteNavigator
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.global.view.activity.GlobalNewDrugDetailActivity
import cn.org.dalrifen.module_drug.global.view.activity.GlobalNewDrugMainActivity
import cn.org.dalrifen.module_drug.warn.view.activity.GardaTraDetailActivity
import cn.org.dalrifen.module_drug.warn.view.activity.GardaTraMainActivity
import cn.org.dalrifen.tool.interaction.Screens.loadedUrl
import cn.org.dalrifen.tool.interaction.Screens.openStarted
import cn.org.dalrifen.tool.interaction.Screens.settle
import cn.org.dalrifen.tool.interaction.Screens.texts
import cn.org.dalrifen.tool.interaction.Screens.viewWithText
import app.drug.list.GlobalNewDrugAdapter
import drug.ui.GardaTraAdapter
import feature.filter.FilterPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * The global new drugs (/drug/drug_global_medicine_main) and the drug safety warnings
 * (/drug/drug_warning_main): their lists from the backend stand-in, their filters and their
 * detail pages.
 */
@RunWith(RobolectricTestRunner::class)
class NewDrugAndWarningTest {

    @Before
    fun backend() = Screens.startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    /** The titles of the rows the list holds. */
    private fun titles(list: RecyclerView): List<String?> = when (val adapter = list.adapter) {
        is GlobalNewDrugAdapter -> adapter.data.map { it.titleCn }
        is GardaTraAdapter -> adapter.data.map { it.title }
        else -> throw AssertionError(adapter.toString())
    }

    /**
     * Opens the popup by clicking its label, checks it is showing, then clicks the view with the
     * option's text inside the popup's content; settle is given a condition that never holds.
     */
    private fun choose(filter: FilterPopup, label: android.view.View, option: String) {
        label.performClick()
        settle { false }
        assertTrue(filter.popup.isShowing)
        viewWithText(filter.popup.contentView, option).performClick()
        settle { false }
    }

    @Test
    fun newDrugsFilterByRegulatorAndOpenTheirPage() {
        Screens.startMain()
        RouteNavigator.navigate("/drug/drug_global_medicine_main")
        val main = openStarted<GlobalNewDrugMainActivity> { texts(it).contains("多奈单抗注射液") }
        val list = main.findViewById<RecyclerView>(R.id.rv_list)
        // Six rows unfiltered, and only the first two titles are compared, so the order of the
        // rest is not checked.
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(listOf("多奈单抗注射液", "替尔泊肽注射液"), titles(list).take(2))
        assertTrue(texts(main).containsAll(listOf("全部批准机构", "全部批准类型", "全部时间")))

        choose(main.organFilter, main.findViewById(R.id.tv_organ), "FDA")
        // Waits for the FDA choice to bring the list to two rows before reading the titles.
        settle { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("多奈单抗注射液", "恩格列净片"), titles(list))
        // The year applies on top of FDA, leaving one of the two rows.
        choose(main.timeFilter, main.findViewById(R.id.tv_time), "2024年")
        settle { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("恩格列净片"), titles(list))
        // The labels now show the chosen options instead of their 全部 defaults.
        assertTrue(texts(main).containsAll(listOf("FDA", "2024年")))

        list.getChildAt(0).performClick()
        val detail = openStarted<GlobalNewDrugDetailActivity> { loadedUrl(it) != null }
        // The detail URL names the one remaining row by kind=newDrug and id nd-06.
        assertTrue(loadedUrl(detail)!!.contains("kind=newDrug&id=nd-06&"))
    }

    @Test
    fun warningsFilterByRegulatorAndOpenTheirPage() {
        Screens.startMain()
        RouteNavigator.navigate("/drug/drug_warning_main")
        val main = openStarted<GardaTraMainActivity> { texts(it).contains("关于修订氟喹诺酮类药品说明书的公告") }
        val list = main.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(6, list.adapter!!.itemCount)
        assertTrue(texts(main).containsAll(listOf("全部监管机构", "全部时间")))

        choose(main.organFilter, main.findViewById(R.id.tv_organ), "NMPA")
        settle { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("关于修订氟喹诺酮类药品说明书的公告", "关于注意二甲双胍乳酸酸中毒风险的提示"), titles(list))
        // a year without NMPA warnings shows the empty page
        choose(main.timeFilter, main.findViewById(R.id.tv_time), "2024年")
        settle { texts(main).contains("暂无数据") }
        // The screen's texts are the failure message, so a failure shows what was displayed.
        assertTrue(texts(main).toString(), texts(main).contains("暂无数据"))
        // Choosing 2025年 replaces 2024年 while NMPA stays chosen, leaving one warning.
        choose(main.timeFilter, main.findViewById(R.id.tv_time), "2025年")
        settle { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("关于注意二甲双胍乳酸酸中毒风险的提示"), titles(list))

        list.getChildAt(0).performClick()
        val detail = openStarted<GardaTraDetailActivity> { loadedUrl(it) != null }
        // The detail URL names the remaining warning by kind=drugWarning and id warn-05.
        assertTrue(loadedUrl(detail)!!.contains("kind=drugWarning&id=warn-05&"))
    }
}
