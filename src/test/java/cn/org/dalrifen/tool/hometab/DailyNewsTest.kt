/*
 * Drives the daily-news screen end to end under Robolectric, against the local BackendServer that
 * startBackend starts before each test. Each test reaches the home tab with startHome. It then
 * opens pages with openFrom, which takes the intent a tap started and builds that activity. The
 * first test checks the list order and that a row opens InformationDetailActivity with the row's
 * uuid. The second checks that loading the list also stores it in ToolDatabase, then stops the
 * backend and depends on that stored copy being shown.
 */
package cn.org.dalrifen.tool.hometab

import cn.org.dalrifen.tool.settleThenStopBackend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.module_h5.activity.InformationDetailActivity
import cn.org.dalrifen.module_home.news.DailyNewsActivity
import cn.org.dalrifen.tool.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Today's headlines, from the home tab's tool. */
@RunWith(RobolectricTestRunner::class)
class DailyNewsTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    /**
     * Expected showTitle values in the order the adapter holds them; both tests compare against
     * this exact list, so any change to the served order or count fails both.
     */
    private val titles = listOf("说明书撰写新规发布", "抗菌药物临床应用分级管理目录更新", "SGLT2抑制剂与HFpEF", "每日一题：华法林与哪类药物合用需监测INR")

    @Test
    fun theHeadlinesListShowsTheNewsNewestFirstAndOpensOne() {
        val home = startHome()
        val app = home.requireActivity().application
        // rowWith lays out the home list so the row exists, and openFrom fails unless the click
        // started DailyNewsActivity.
        val news = openFrom(app, DailyNewsActivity::class.java) { home.binding.rvList.rowWith("今日头条").performClick() }
        assertTrue(texts(news.find<View>(R.id.layout_title_bar)).contains("今日头条"))
        assertEquals(titles, news.newsAdapter.data.map { it.showTitle })

        val article = openFrom(app, InformationDetailActivity::class.java) {
            news.find<RecyclerView>(R.id.rv_list).rowWith("说明书撰写新规发布").performClick()
        }
        // params is read with !!, so the test throws if the detail page was opened without
        // parameters.
        assertEquals("news-101", article.params!!.uuid)
    }

    @Test
    fun theHeadlinesAreKeptAndShownWhenTheServerIsAway() {
        val home = startHome()
        val app = home.requireActivity().application
        val news = openFrom(app, DailyNewsActivity::class.java) { home.binding.rvList.rowWith("今日头条").performClick() }
        // The count is read from the database rather than the screen, showing that the first load
        // was stored as well as displayed.
        assertEquals(4, runBlocking { ToolDatabase.getInstance().evidenceDao.getNews() }!!.list!!.size)

        settleThenStopBackend()
        // Built from the first page's intent so it gets the same extras while the server is down;
        // settle lets its failed request finish and the error page appear.
        val again = Robolectric.buildActivity(DailyNewsActivity::class.java, news.intent).setup().get()
        settle()
        // The error page's retry shows the kept headlines first.
        val retry = ArrayList<View>()
        again.window.decorView.findViewsWithText(retry, "刷新", View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also matches views that are not on screen, so only the first shown one
        // is clicked.
        retry.first { it.isShown }.performClick()
        settle()
        assertEquals(titles, again.newsAdapter.data.map { it.showTitle })
    }
}
