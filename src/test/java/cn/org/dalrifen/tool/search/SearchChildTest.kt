/*
 * Robolectric test of searching inside one section against BackendServer. It opens the
 * newest-guidelines page by its route, then uses its title bar's right action to start
 * ChildSearchActivity, and types and enters a word. It checks the guideline hint, the suggestions
 * for the word, and that results come as a single tab with no tab strip. It also checks that the
 * result list matches the suggestions in order and that a result opens the guideline introduction
 * with its uuid in the route parameters.
 */
package cn.org.dalrifen.tool.search

import cn.org.dalrifen.tool.settleThenStopBackend

import app.router.RouteNavigator
import app.search.result.GuideFilterFragment
import app.search.result.GuideResultFragment
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity
import cn.org.dalrifen.module_guide.newest.NewestListActivity
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.ui.activity.ChildSearchActivity
import cn.org.dalrifen.tool.hometab.openFrom
import cn.org.dalrifen.tool.hometab.startBackend
import cn.org.dalrifen.tool.hometab.startHome
import cn.org.dalrifen.tool.hometab.startedFrom
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Job: searching within one section (/search/search_child), here the guidelines from their newest list. */
@RunWith(RobolectricTestRunner::class)
class SearchChildTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    @Test
    fun theGuidelinesTitleBarSearchesGuidelinesOnly() {
        val app = startHome().requireActivity().application
        val newest = openFrom(app, NewestListActivity::class.java) { RouteNavigator.navigate("/guide/guide_newest") }
        // rightClickListener is a nullable function, and the !! fails the test outright if the
        // title bar has no right action.
        val search = openFrom(app, ChildSearchActivity::class.java) { titleBarOf(newest).rightClickListener!!() }
        val input = search.mBinding!!.etInput
        // The hint must be module_search's guide hint, which shows that the page is set to
        // guidelines.
        assertEquals(search.getString(R.string.common_search_guide_hint), input.hint.toString())

        type(input, "中国")
        val found = listOf("中国高血压防治指南（2024年修订版）", "中国2型糖尿病防治指南（2024年版）", "中国成人社区获得性肺炎诊断和治疗指南")
        // Suggestions appear on typing alone, before enter() is pressed.
        assertEquals(found, search.inputFragment.suggestions.map { it.keyWord })
        enter(input)
        // One tab, no tab strip; the guidelines holding the word in title, authors or summary.
        assertFalse(search.results.mBinding.miIndicator.isShown)
        // The results sit one level down: the filter tab must host exactly one child fragment, or
        // single() fails.
        val guides = search.tab<GuideFilterFragment>().childFragmentManager.fragments.single() as GuideResultFragment
        assertEquals(found, guides.items.map { it.title })

        startedFrom(app)
        // Taps row index 2, the third guideline in the list.
        rowAt(guides.binding.list, 2).performClick()
        val opened = startedFrom(app).single()
        assertEquals(GuideIntroductionActivity::class.java.name, opened.component!!.className)
        // The route parameters arrive as a JSON string, and the tapped guideline's uuid must be
        // gd-005.
        assertEquals("gd-005", JSONObject(RouteNavigator.getRouteParams(opened)!!).getString("uuid"))
    }
}
