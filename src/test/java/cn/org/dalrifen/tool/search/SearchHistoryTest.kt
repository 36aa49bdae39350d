/*
 * Robolectric tests of the main search page's history and its input rules. One test searches a
 * drug word, views two results on the drug tab, and checks that the history table stores both,
 * newest first. It then checks that the history page lists and reopens them, and that delete-all
 * empties both the table and the list. The other test checks that an empty word is refused with a
 * toast and that a word with no match gives no suggestions and an empty page on the all and drug
 * tabs; stored() reads titles straight from the database.
 */
package cn.org.dalrifen.tool.search

import cn.org.dalrifen.tool.settleThenStopBackend

import android.view.View
import app.search.result.AllSearchFragment
import app.search.result.DrugSearchFragment
import app.search.result.MainSearchHistoryFragment
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.tool.hometab.rowWith
import cn.org.dalrifen.tool.hometab.settle
import cn.org.dalrifen.tool.hometab.startBackend
import cn.org.dalrifen.tool.hometab.startedFrom
import cn.org.dalrifen.tool.interaction.Screens
import cn.org.dalrifen.tool.latestToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Job: the search and view history kept in Room (tab_scanHistory), and the rules of a search. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    /**
     * getAllHistory may return null, which the !! turns into a failure; the titles keep the DAO's
     * order.
     */
    private fun stored() = ToolDatabase.getInstance().userDao.getAllHistory()!!.map { it.contentTitle }

    @Test
    fun aViewedResultIsKeptShownAndCleared() {
        val search = openSearch()
        // The app's database outlives a test: start from no history.
        runBlocking { ToolDatabase.getInstance().userDao.clearHistory() }
        val input = search.mBinding!!.etInput
        type(input, "阿莫西林")
        enter(input)
        // Results open on the all tab, so the drug tab is chosen by its label before its fragment
        // is read.
        search.chooseTab("药品")
        val drugs = search.tab<DrugSearchFragment>()
        assertEquals(listOf("阿莫西林胶囊", "阿莫西林颗粒"), drugs.items.map { it.showName })
        drugs.binding.list.rowWith("阿莫西林颗粒").performClick()
        // Each tap is followed by settle(), so its history write finishes before the next tap; the
        // second listed drug is viewed first and the first listed last.
        settle()
        drugs.binding.list.rowWith("阿莫西林胶囊").performClick()
        settle()
        // Viewed second-then-first, the drugs are stored first-then-second: the latest view leads.
        assertEquals(listOf("阿莫西林胶囊", "阿莫西林颗粒"), stored())

        // Back on the history page, newest first.
        input.setText("")
        settle()
        val history = search.historyFragment as MainSearchHistoryFragment
        assertTrue(history.binding.watchRecordList.isShown)
        assertEquals(listOf("阿莫西林胶囊", "阿莫西林颗粒"), history.historyAdapter!!.data.map { it.contentTitle })

        // A record opens its page again.
        startedFrom(search.application)
        history.binding.watchRecordList.rowWith("阿莫西林颗粒").performClick()
        settle()
        assertEquals(DrugInstructionActivity::class.java.name, startedFrom(search.application).single().component!!.className)

        // The delete-all control sits in the adapter's header, not in the list rows.
        history.historyAdapter!!.headerLayout!!.findViewById<View>(R.id.iv_delete_all).performClick()
        settle()
        assertEquals(emptyList<String>(), stored())
        // With no records left, the record list is hidden.
        assertFalse(history.binding.watchRecordList.isShown)
    }

    @Test
    fun anEmptyWordSearchesNothingAndAWordWithoutMatchFindsNothing() {
        val search = openSearch()
        val input = search.mBinding!!.etInput
        enter(input)
        assertEquals("搜索词为空", latestToast())
        // The refused search leaves currentStatus at 0.
        assertEquals(0, search.currentStatus)

        // A word nothing holds: no suggestion, and every tab shows its empty page.
        type(input, "无此药")
        assertEquals(emptyList<String>(), search.inputFragment.suggestions.map { it.keyWord })
        enter(input)
        // A search with no match sets currentStatus to 3.
        assertEquals(3, search.currentStatus)
        val all = search.tab<AllSearchFragment>()
        assertTrue(all.resultList.isEmpty())
        assertEquals(listOf("暂无搜索结果，请换个关键词试试"), Screens.texts(all.requireView()))
        search.chooseTab("药品")
        val drugs = search.tab<DrugSearchFragment>()
        // The drug tab also holds no items and shows only the empty message.
        assertEquals(0, drugs.items.size)
        assertEquals(listOf("暂无搜索结果，请换个关键词试试"), Screens.texts(drugs.requireView()))
    }
}
