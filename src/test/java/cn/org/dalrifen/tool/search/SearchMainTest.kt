package cn.org.dalrifen.tool.search

import cn.org.dalrifen.tool.settleThenStopBackend

import app.search.result.AllSearchFragment
import app.search.result.DrugSearchFragment
import app.search.result.EvidenceSearchResultAdapter
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity
import cn.org.dalrifen.module_search.bean.ResultTitleBean
import cn.org.dalrifen.module_search.bean.drug.DrugResultBean
import cn.org.dalrifen.module_search.bean.evidence.EvidenceResultBean
import cn.org.dalrifen.tool.hometab.rowWith
import cn.org.dalrifen.tool.hometab.settle
import cn.org.dalrifen.tool.hometab.startBackend
import cn.org.dalrifen.tool.hometab.startedFrom
import cn.org.dalrifen.tool.hometab.texts
import org.json.JSONObject
import app.router.RouteNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Job: searching everything from the home search bar (/search/search_main). */
@RunWith(RobolectricTestRunner::class)
class SearchMainTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    @Test
    fun theHomeBarSearchesEverySectionAndOpensAResult() {
        val search = openSearch()
        val input = search.mBinding!!.etInput
        type(input, "氨氯地平")
        // Suggestions: the drugs, then the evidence entries.
        assertEquals(
            listOf("苯磺酸氨氯地平片", "氨氯地平-原发性高血压", "氨氯地平-慢性稳定型心绞痛", "氨氯地平阿托伐他汀-高血压合并高脂血症"),
            search.inputFragment.suggestions.map { it.keyWord })

        enter(input)
        // The tab across sections: each section found, its total, then its first results.
        val all = search.tab<AllSearchFragment>()
        // The "all" tab mixes title rows with result beans, and the when turns each into one
        // string. A title row shows its section and total, so "药品 1" is followed by one drug and
        // "循证用药 3" by three evidence entries.
        assertEquals(
            listOf("药品 1", "苯磺酸氨氯地平片", "循证用药 3", "氨氯地平-原发性高血压", "氨氯地平-慢性稳定型心绞痛", "氨氯地平阿托伐他汀-高血压合并高脂血症"),
            all.resultList.map {
                when (it) {
                    is ResultTitleBean -> "${it.title} ${it.total}"
                    is DrugResultBean -> it.showName
                    is EvidenceResultBean -> it.name
                    else -> it.toString()
                }
            })
        // rowWith finds the row showing the drug's name, and texts collects that row's text, which
        // must include the manufacturer.
        assertTrue(texts(all.binding.list.rowWith("苯磺酸氨氯地平片")).contains("辉瑞制药有限公司"))
        assertTrue(all.binding.list.isShown)

        // The section's title row opens the section's tab.
        all.binding.list.rowWith("药品").performClick()
        settle()
        val drugs = search.tab<DrugSearchFragment>()
        // a pull to refresh loads the first page again
        drugs.binding.refreshLayout.autoRefresh()
        settle()
        assertEquals(1, drugs.pageNum)
        // This call's result is dropped, so the single() below is expected to see only the
        // activity started by the row click.
        startedFrom(search.application)
        drugs.binding.list.rowWith("苯磺酸氨氯地平片").performClick()
        val opened = startedFrom(search.application).single()
        assertEquals(DrugInstructionActivity::class.java.name, opened.component!!.className)
        // The route params are a JSON string, and uuid is the id of the drug record.
        assertEquals("drug-amlodipine-tablet", JSONObject(RouteNavigator.getRouteParams(opened)!!).getString("uuid"))
    }

    @Test
    fun aTappedSuggestionGoesInTheBoxWithoutItsHighlightTags() {
        val search = openSearch()
        val input = search.mBinding!!.etInput
        type(input, "糖尿病")
        val first = search.inputFragment.suggestions.first()
        // hkeyWord wraps the matched word in highlight tags, while keyWord is the plain text that
        // should end up in the box.
        assertTrue(first.hkeyWord!!.contains("<YSZ>糖尿病</YSZ>"))
        // rowAt measures and lays out the list so that the view holder at position 0 exists.
        rowAt(search.inputFragment.mBinding.list, 0).performClick()
        settle()
        assertEquals(first.keyWord, input.text.toString())
    }

    @Test
    fun aTabSelectedAfterANewWordShowsThatWordsResults() {
        val search = openSearch()
        val input = search.mBinding!!.etInput
        type(input, "二甲双胍")
        enter(input)
        search.chooseTab("循证用药")
        // Going back to "全部" leaves the evidence tab hidden while the second word is searched.
        search.chooseTab("全部")
        // The second word reaches the shown tab; the evidence tab catches up when it is selected.
        type(input, "氨氯地平")
        enter(input)
        search.chooseTab("循证用药")
        assertEquals(listOf("氨氯地平-原发性高血压", "氨氯地平-慢性稳定型心绞痛", "氨氯地平阿托伐他汀-高血压合并高脂血症"),
            search.tab<EvidenceSearchResultAdapter>().items.map { it.name })
    }
}
