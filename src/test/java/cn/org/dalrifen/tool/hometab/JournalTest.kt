/*
 * Covers the journal screen reached from the home tab's 顶刊精要 row. It checks the subject tabs in
 * the indicator, the article list each JournalPagerAdapter fragment holds, and what ToolDatabase
 * keeps after loading. It also checks the category filter dialog. Articles are compared by uuid
 * through shown. Tabs are switched by clicking the TextView whose text equals the subject title,
 * found by tab.
 */
package cn.org.dalrifen.tool.hometab

import cn.org.dalrifen.tool.settleThenStopBackend

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.journal.filter.JournalFilterDialog
import app.journal2.JournalPagerAdapter
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.module_home.journal.JournalMainActivity
import cn.org.dalrifen.tool.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Top-journal essentials: subjects as tabs, each with its articles, and the category filter. */
@RunWith(RobolectricTestRunner::class)
class JournalTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    /**
     * Reads uuids from the fragment the pager adapter holds at position tab; the !! calls throw if
     * that fragment or its adapter is not created yet, so callers settle after switching tabs.
     */
    private fun shown(page: JournalMainActivity, tab: Int) =
        (page.mBinding.viewPager.adapter as JournalPagerAdapter).getFragmentAt(tab)!!.adapter!!.data.map { it.uuid }

    /**
     * Depth-first search for a TextView whose text equals title; a branch without a match throws,
     * runCatching turns that into null so the next child is tried, and only a miss at the top
     * reaches the caller.
     */
    private fun tab(root: View, title: String): View =
        if (root is TextView && root.text == title) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { runCatching { tab(g.getChildAt(it), title) }.getOrNull() } }
            ?: throw NoSuchElementException(title)

    @Test
    fun subjectsAreTabsOfTheirArticlesNewestFirstAndKept() {
        val home = startHome()
        val page = openFrom(home.requireActivity().application, JournalMainActivity::class.java) {
            home.binding.rvList.rowWith("顶刊精要").performClick()
        }
        assertEquals(listOf("全科", "心血管", "内分泌", "感染"), texts(page.find<View>(R.id.mi_indicator)))
        assertEquals(listOf("jn-201", "jn-202", "jn-203", "jn-204"), shown(page, 0))
        val dao = ToolDatabase.getInstance().evidenceDao
        // The subject names are stored in the same order the indicator shows them, and all four 全科
        // articles are stored under that subject.
        assertEquals(listOf("全科", "心血管", "内分泌", "感染"), runBlocking { dao.getJournalType() }!!.list)
        assertEquals(4, runBlocking { dao.findJournal("全科") }!!.list!!.size)

        tab(page.find<View>(R.id.mi_indicator), "心血管").performClick()
        settle()
        // Index 1 is the 心血管 tab, which holds two of the four articles in the same relative order.
        assertEquals(listOf("jn-201", "jn-204"), shown(page, 1))
    }

    @Test
    fun theFilterKeepsTheChosenCategories() {
        val home = startHome()
        val page = openFrom(home.requireActivity().application, JournalMainActivity::class.java) {
            home.binding.rvList.rowWith("顶刊精要").performClick()
        }
        page.find<View>(R.id.viewFilter).performClick()
        settle()
        val dialog = page.supportFragmentManager.findFragmentByTag("filter_dialog") as JournalFilterDialog
        val types = dialog.requireView().findViewById<RecyclerView>(R.id.rv_type)!!
        // Marks one category in the dialog's type list; confirming narrows the first tab from four
        // articles to jn-202 and jn-204.
        types.rowWith("队列研究").performClick()
        dialog.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
        settle()
        assertEquals(listOf("jn-202", "jn-204"), shown(page, 0))
        // another subject resets the filter, and the first one shows all its articles again
        tab(page.find<View>(R.id.mi_indicator), "心血管").performClick()
        settle()
        tab(page.find<View>(R.id.mi_indicator), "全科").performClick()
        settle()
        // Back on 全科 all four articles show again, so the chosen category did not outlast the tab
        // switch.
        assertEquals(listOf("jn-201", "jn-202", "jn-203", "jn-204"), shown(page, 0))
    }
}
