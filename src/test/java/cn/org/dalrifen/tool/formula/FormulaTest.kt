/*
 * Drives the formula module under Robolectric against a local BackendServer, which @Before starts
 * and @After settles and stops. One test walks from the category list to a category's formulas and
 * then to a formula's detail page. The other calls IFormulaService directly and checks what it
 * starts. Pages are reached by routing or by tapping a row with clickRow. Each one is then picked
 * up through openStarted, whose condition on the page's content holds the assertions back until
 * the data has arrived.
 */
package cn.org.dalrifen.tool.formula

import cn.org.dalrifen.tool.settleThenStopBackend

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.router.RouteNavigator
import cn.org.dalrifen.module_api.formula.IFormulaService
import cn.org.dalrifen.module_api.h5.params.FormulaH5Param
import cn.org.dalrifen.module_formula.R
import cn.org.dalrifen.module_formula.main.FormulaMainActivity
import cn.org.dalrifen.module_formula.second.SecondFormulaActivity
import cn.org.dalrifen.module_h5.activity.FormulaDetailActivity
import cn.org.dalrifen.tool.interaction.Screens
import cn.org.dalrifen.tool.interaction.Screens.clickRow
import cn.org.dalrifen.tool.interaction.Screens.loadedUrl
import cn.org.dalrifen.tool.interaction.Screens.openStarted
import cn.org.dalrifen.tool.interaction.Screens.started
import cn.org.dalrifen.tool.interaction.Screens.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.ServiceRouter
import stubs.backend.BackendServer

/**
 * The formulas (/formula/formula_main): categories, a category's formulas by initial, and a
 * calculator page, from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FormulaTest {

    @Before
    fun backend() = Screens.startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    @Test
    fun aCategoryOpensItsFormulasAndACalculator() {
        Screens.startMain()
        RouteNavigator.navigate("/formula/formula_main")
        // The condition waits until the first category title is on screen, so the list assertion
        // below does not run against an empty list.
        val main = openStarted<FormulaMainActivity> { texts(it).contains("肾功能评估") }
        // Each category shows its title followed by a count, so three categories give six texts in
        // layout order.
        assertEquals(listOf("肾功能评估", "3", "体重与体表面积", "3", "心血管风险评分", "2"),
            texts(main.findViewById(R.id.recyclerView)))

        clickRow(main.findViewById(R.id.recyclerView), "体重与体表面积")
        val second = openStarted<SecondFormulaActivity> { texts(it).contains("理想体重") }
        assertTrue(texts(second).contains("体重与体表面积"))
        // grouped by initial, A to Z
        val rows = texts(second.findViewById<RecyclerView>(R.id.recyclerView))
        // Rows alternate a formula title with a second text, so keeping the even indexes 0, 2 and
        // 4 leaves only the titles, in their shown order.
        assertEquals(listOf("理想体重", "体表面积（Mosteller）", "体重指数BMI"), rows.filterIndexed { i, _ -> i % 2 == 0 })

        clickRow(second.findViewById(R.id.recyclerView), "体重指数BMI")
        val detail = openStarted<FormulaDetailActivity> { loadedUrl(it) != null }
        // The trailing & requires another parameter to follow id=fm-05, so a longer id that merely
        // starts with fm-05 would not pass.
        assertTrue(loadedUrl(detail)!!.contains("kind=formula&id=fm-05&"))
    }

    @Test
    fun theFormulaServiceOpensTheFormulaPages() {
        val main = Screens.startMain()
        val service = ServiceRouter.getInstance().getService(IFormulaService::class.java)
        service.formulaMain(main)
        // single() requires that formulaMain started exactly one activity, and that activity must
        // be the main formula page.
        assertEquals(FormulaMainActivity::class.java.name, started().single().component!!.className)
        service.formulaDetail(main, FormulaH5Param(BackendServer.baseUrl() + "made/detail.html?kind=formula&id=fm-07", "CHA2DS2-VASc评分", uuid = "fm-07"))
        val detail = openStarted<FormulaDetailActivity> { loadedUrl(it) != null }
        // The URL ends at the id here, because the param passed above ends with id=fm-07.
        assertTrue(loadedUrl(detail)!!.endsWith("kind=formula&id=fm-07"))
    }
}
