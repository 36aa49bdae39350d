package cn.org.dalrifen.tool.interaction

import cn.org.dalrifen.tool.settleThenStopBackend

import android.view.KeyEvent
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.router.RouteNavigator
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.view.activity.CompositionDetailListActivity
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionDetailActivity
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionMainActivity
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionSearchActivity
import cn.org.dalrifen.tool.interaction.Screens.click
import cn.org.dalrifen.tool.interaction.Screens.loadedUrl
import cn.org.dalrifen.tool.interaction.Screens.clickRow
import cn.org.dalrifen.tool.interaction.Screens.lastToast
import cn.org.dalrifen.tool.interaction.Screens.openStarted
import cn.org.dalrifen.tool.interaction.Screens.settle
import cn.org.dalrifen.tool.interaction.Screens.started
import cn.org.dalrifen.tool.interaction.Screens.texts
import cn.org.dalrifen.tool.interaction.Screens.viewWithText
import android.widget.EditText
import android.widget.TextView
import cn.org.dalrifen.lib_ui.view.SideBarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * The drug interaction check (/drug/drug_interact_each_other_main and the pages it opens) against
 * the backend stand-in's ingredients and interactions.
 */
@RunWith(RobolectricTestRunner::class)
class InteractionCheckTest {

    @Before
    fun backend() = Screens.startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    private fun openMain(): InteractionMainActivity {
        Screens.startMain()
        RouteNavigator.navigate("/drug/drug_interact_each_other_main")
        return openStarted { texts(it).contains("华法林") }
    }

    private fun enter(edit: EditText) {
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        settle { false }
    }

    @Test
    fun twoPickedIngredientsOpenTheirInteraction() {
        val main = openMain()
        // the hot names and the A-Z list
        assertTrue(texts(main).containsAll(listOf("阿司匹林", "华法林", "辛伐他汀", "奥美拉唑", "胺碘酮")))
        // a hot name fills the first slot and narrows the list to what interacts with it
        val header = main.findViewById<RecyclerView>(R.id.rvInteraction).getChildAt(0)
        viewWithText(header, "华法林").performClick()
        settle { !texts(main).contains("辛伐他汀") }
        assertEquals("华法林", main.findViewById<TextView>(R.id.rtv1).text.toString())
        assertEquals(listOf("阿司匹林", "胺碘酮", "布洛芬", "克拉霉素"),
            texts(main.findViewById(R.id.rvInteraction)))
        click(main, "阿司匹林")
        assertEquals("阿司匹林", main.findViewById<TextView>(R.id.rtv2).text.toString())

        main.findViewById<TextView>(R.id.rtvInquire).performClick()
        val search = openStarted<InteractionSearchActivity>()
        assertEquals("华法林", search.findViewById<EditText>(R.id.ret1).text.toString())
        enter(search.findViewById(R.id.ret2))

        val detail = openStarted<InteractionDetailActivity> { loadedUrl(it) != null }
        assertTrue(texts(detail).contains("华法林+阿司匹林"))
        assertTrue(loadedUrl(detail)!!.contains("detail.html?kind=interaction&id=1&"))
        // the page as served holds the check's result
        assertTrue(java.net.URL(loadedUrl(detail)).readText().contains("<h2>严重程度</h2><p class=\"effectDegree\">严重</p>"))
        // a touch on the side bar's second letter (rows start 24dp down, 16dp apart) chooses it
        val sidebar = main.findViewById<SideBarView>(R.id.sidebar)
        sidebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 40 * sidebar.resources.displayMetrics.density, 0))
        assertEquals(1, sidebar.choose)
    }

    @Test
    fun oneIngredientListsItsInteractionsBySeverity() {
        openMain()
        RouteNavigator.navigate("/drug/drug_interact_compostition_detail", """{"composition":"华法林","isSearch":true}""")
        val list = openStarted<CompositionDetailListActivity> { texts(it).contains("阿司匹林") }
        assertTrue(texts(list).contains("华法林的相互作用"))
        // the names of the first severity (severe), by initial
        val names = { texts(list.findViewById(R.id.rv_list)).filter { it.length > 1 } }
        assertEquals(listOf("阿司匹林", "胺碘酮", "布洛芬"), names())
        // the second severity (moderate) shows its own names
        val grades = list.findViewById<RecyclerView>(R.id.rv_grade_list)
        assertEquals(2, grades.adapter!!.itemCount)
        grades.getChildAt(1).performClick()
        settle { names().contains("克拉霉素") }
        assertEquals(listOf("克拉霉素"), names())
        // a name opens the interaction of the pair
        click(list, "克拉霉素")
        val detail = openStarted<InteractionDetailActivity> { loadedUrl(it) != null }
        assertTrue(loadedUrl(detail)!!.contains("kind=interaction&id=10&"))
    }

    @Test
    fun typingSuggestsIngredientNames() {
        val main = openMain()
        main.findViewById<TextView>(R.id.rtv1).performClick()
        val search = openStarted<InteractionSearchActivity>()
        search.findViewById<EditText>(R.id.ret1).setText("林")
        val suggestions = { texts(search.findViewById(R.id.rvAssociate)) }
        settle { suggestions().isNotEmpty() }
        assertEquals(listOf("阿司匹林", "华法林"), suggestions())
        clickRow(search.findViewById(R.id.rvAssociate), "华法林")
        assertEquals("华法林", search.findViewById<EditText>(R.id.ret1).text.toString())
        assertTrue(search.findViewById<EditText>(R.id.ret2).hasFocus())
        // one name alone opens its list of interactions
        enter(search.findViewById(R.id.ret2))
        assertEquals(CompositionDetailListActivity::class.java.name, started().single().component!!.className)
    }

    @Test
    fun checksAndEmptyAnswers() {
        val main = openMain()
        // no more than two ingredients (the first narrows the list to what interacts with it)
        click(main, "阿司匹林")
        settle { !texts(main).contains("奥美拉唑") }
        click(main, "华法林")
        click(main, "布洛芬")
        assertEquals("最多只能选择两种药物成分", lastToast())
        // Enter with both fields empty only asks for a name
        RouteNavigator.navigate("/drug/drug_interact_search")
        val search = openStarted<InteractionSearchActivity>()
        enter(search.findViewById(R.id.ret1))
        assertEquals("请输入药物成分", lastToast())
        assertEquals(emptyList<Any>(), started())
        // a pair without an interaction shows the empty search page
        RouteNavigator.navigate("/drug/drug_interact_each_other_detail",
            """{"firstComposition":"阿司匹林","secondComposition":"二甲双胍","isSearch":true}""")
        val none = openStarted<InteractionDetailActivity> { texts(it).contains("暂无搜索结果，请换个关键词试试") }
        assertTrue(texts(none).contains("暂无搜索结果，请换个关键词试试"))
        // an ingredient without interactions too
        RouteNavigator.navigate("/drug/drug_interact_compostition_detail", """{"composition":"二甲双胍","isSearch":true}""")
        val empty = openStarted<CompositionDetailListActivity> { texts(it).contains("暂无搜索结果，请换个关键词试试") }
        assertTrue(texts(empty).contains("暂无搜索结果，请换个关键词试试"))
    }
}
