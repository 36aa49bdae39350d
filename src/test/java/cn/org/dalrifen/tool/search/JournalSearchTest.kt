/*
 * Robolectric test of the journal article search against BackendServer. From the home tab it opens
 * the journal page by its row, then opens the search page from its search box, using openFrom() to
 * click and build the next page. It types and enters a word, then checks the results and their
 * order and that a tapped result opens its detail page with its uuid. It also checks that the word
 * lands in the page's history and that the empty view appears for a word with no match.
 */
package cn.org.dalrifen.tool.search

import cn.org.dalrifen.tool.settleThenStopBackend

import app.search.result.JournalHistoryFragment
import app.search.result.JournalResultFragment
import cn.org.dalrifen.module_h5.activity.JournalDetailActivity
import cn.org.dalrifen.module_home.journal.JournalMainActivity
import cn.org.dalrifen.module_search.ui.activity.JournalSearchActivity
import cn.org.dalrifen.tool.hometab.openFrom
import cn.org.dalrifen.tool.hometab.rowWith
import cn.org.dalrifen.tool.hometab.settle
import cn.org.dalrifen.tool.hometab.startBackend
import cn.org.dalrifen.tool.hometab.startHome
import cn.org.dalrifen.tool.hometab.startedFrom
import cn.org.dalrifen.tool.hometab.texts
import cn.org.dalrifen.tool.interaction.Screens
import cn.org.dalrifen.module_api.h5.params.CacheH5Param
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Job: searching the top-journal articles (ISearchService.journalSearch, domain news). */
@RunWith(RobolectricTestRunner::class)
class JournalSearchTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    @Test
    fun theJournalPageSearchesItsArticlesAndKeepsTheWord() {
        val home = startHome()
        val app = home.requireActivity().application
        val journal = openFrom(app, JournalMainActivity::class.java) { home.binding.rvList.rowWith("顶刊精要").performClick() }
        val search = openFrom(app, JournalSearchActivity::class.java) { journal.mBinding.tvSearch.performClick() }
        val input = search.mBinding!!.inputView
        type(input, "剂")
        enter(input)
        val result = search.tab<JournalResultFragment>()
        // Ids and titles are both compared in order, so the page must keep the order BackendServer
        // returns.
        assertEquals(listOf("jn-201", "jn-202"), result.adapter!!.data.map { it.uuid })
        assertEquals(
            listOf("SGLT2抑制剂用于射血分数保留心衰的随机对照试验", "GLP-1受体激动剂与慢性肾病进展的队列研究"),
            result.adapter!!.data.map { it.title })

        // Discards intents already started, so that after the click exactly one remains to read.
        startedFrom(app)
        result.binding.recyclerView.rowWith("GLP-1受体激动剂与慢性肾病进展的队列研究").performClick()
        val opened = startedFrom(app).single()
        assertEquals(JournalDetailActivity::class.java.name, opened.component!!.className)
        // The detail page receives its article as a CacheH5Param extra named params, and its uuid
        // must belong to the tapped row, the second result.
        assertEquals("jn-202", (opened.getParcelableExtra<CacheH5Param>("params"))!!.uuid)

        // The word is kept in the page's search history, shown once the box is emptied.
        input.setText("")
        // settle() runs the pending work that brings back the history view.
        settle()
        val history = search.historyFragment as JournalHistoryFragment
        // One search gives one entry: the history list holds the word, and the flex layout shows
        // it as its only text.
        assertEquals(listOf("剂"), history.historyList)
        assertEquals(listOf("剂"), texts(history.mBinding.flexLayout))

        // A word without match: the page's own empty view in place of the earlier articles.
        type(input, "胰岛素泵")
        enter(input)
        // Screens.texts of the result fragment must give only the empty message, so none of the
        // earlier article rows remain in it.
        assertEquals(listOf("暂无搜索结果，请换个关键词试试"), Screens.texts(result.requireView()))
    }
}
