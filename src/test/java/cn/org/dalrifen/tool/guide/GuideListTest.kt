/*
 * Exercises the guideline lists against a local BackendServer, set up the same way as in the other
 * guide tests. One test reads the list fragment on the guide home and checks its order and which
 * views hold the title and the authors. The other opens the newest list from the home, taps its
 * first row and waits for the introduction page to load that guideline. Lists fill asynchronously,
 * so every data check waits with waitUntil first.
 */
package cn.org.dalrifen.tool.guide

import cn.org.dalrifen.tool.settleThenStopBackend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity
import cn.org.dalrifen.module_guide.newest.NewestListActivity
import guide.list.GuideListFragment
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The guideline lists: the guide home (recent updates), the newest list, and opening a guideline. */
@RunWith(RobolectricTestRunner::class)
class GuideListTest {

    @Before
    fun backend() {
        System.setProperty("backend.port", "0")
        BackendServer.start()
        MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
    }

    @After
    fun stopBackend() = settleThenStopBackend()

    @Test
    fun theGuideHomeListsTheRecentlyUpdatedGuidelines() {
        val page = guideHome()
        val list = page.supportFragmentManager.fragments.filterIsInstance<GuideListFragment>().single()
        // Five is the full set; waiting on the count first keeps the order assertion from seeing a
        // partial list.
        waitUntil("the list") { list.adapter?.data?.size == 5 }
        // latest update first
        assertEquals(listOf("gd-002", "gd-004", "gd-001", "gd-005", "gd-003"), list.adapter!!.data.map { it.uuid })
        // The message argument prints every shown text when the title is missing.
        assertTrue(texts(page).toString(), texts(page).any { "2023 ESC Guidelines for the management of acute coronary syndromes" in it })
        // each row shows the title in its title line and the authors beneath
        val shown = { text: String -> ArrayList<View>().also { page.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.map { it.id } }
        assertEquals(listOf(R.id.tv_title), shown("2023 ESC Guidelines for the management of acute coronary syndromes"))
        assertEquals(listOf(R.id.tv_author), shown("European Society of Cardiology"))
    }

    @Test
    fun theNewestListOpensAGuidelinesIntroduction() {
        val home = guideHome()
        click(home, "最新指南")
        val page = opened(home.application, NewestListActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the list") { (list.adapter?.itemCount ?: 0) == 5 }
        // newest first: Standards of Care in Diabetes (2024-12)
        assertTrue(texts(list.findViewHolderForAdapterPosition(0)!!.itemView).any { "Standards of Care in Diabetes" in it })
        // Tapping the first row should open the introduction of the newest guideline, whose uuid
        // the last assertion checks.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intro = opened(page.application, GuideIntroductionActivity::class.java)
        // guideDetail is read only after this wait, once the introduction has loaded it.
        waitUntil("the introduction") { intro.guideDetail != null }
        assertEquals("gd-004", intro.guideDetail!!.guideUuid)
    }
}
