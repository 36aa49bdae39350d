/*
 * Checks the home tab's contents and behaviour against BackendServer data, reading the
 * HomeFragment's binding and menuAdapter directly. The first test checks the tool list, logo and
 * feedback icon, and the page each one opens. The second signs in, leaves the tab and comes back
 * so the feedback bubble updates, then clicks through the unread messages. The last closes the
 * first-run guide and checks the flag it stores in MMKV. It then rebuilds MainActivity with the
 * server stopped, so the tools must come from what was kept.
 */
package cn.org.dalrifen.tool.hometab

import cn.org.dalrifen.tool.settleThenStopBackend

import android.view.View
import cn.org.dalrifen.module_home.news.DailyNewsActivity
import cn.org.dalrifen.module_home.topic.ui.activity.AllTopicActivity
import cn.org.dalrifen.module_search.ui.activity.MainSearchActivity
import cn.org.dalrifen.tool.R
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.loginThroughApp
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import home2.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The home tab: its tools, logo ad, feedback badge, search bar and first-run guide. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    /**
     * Icon names of the menu adapter's items, used so two fragments' menus can be compared by
     * value.
     */
    private fun names(home: HomeFragment) = home.menuAdapter.items.map { it.iconName }

    @Test
    fun theHomeTabShowsTheToolsLogoAndBadgeAndOpensWhatTheyPointAt() {
        val home = startHome()
        val app = home.requireActivity().application
        val binding = home.binding
        // Six entries: five tools, then the 全部 item last.
        assertEquals(listOf("药品说明书", "今日头条", "顶刊精要", "药物专题", "循证用药", "全部"), names(home))
        assertTrue("今日头条" in texts(binding.rvList.rowWith("今日头条")))
        assertEquals(View.VISIBLE, binding.ivLogo.visibility)
        // The newest unread message is a reply to the user's feedback: the highlighted icon and the dot.
        assertEquals(View.VISIBLE, binding.ivAvatar.visibility)
        assertEquals(home.getString(R.string.common_opinion), binding.ivFeedback.contentDescription)

        // Each openFrom fails unless the click started exactly the named page class.
        openFrom(app, DailyNewsActivity::class.java) { binding.rvList.rowWith("今日头条").performClick() }
        openFrom(app, AllTopicActivity::class.java) { binding.ivLogo.performClick() }
        openFrom(app, MainSearchActivity::class.java) { binding.etSearch.performClick() }
    }

    @Test
    fun theFeedbackBubbleTakesEachUnreadMessageOnceAfterReturnsToTheTab() {
        val home = startHome()
        loginThroughApp("13800138000", "abc12345")
        val tabs = home.requireActivity().findViewById<TabLayout>(R.id.layout_tab)
        // Each round moves to the third tab and back to the first, so the home tab is returned to
        // twice after sign-in.
        repeat(2) {
            tabs.getTabAt(2)!!.select()
            settle(3)
            tabs.getTabAt(0)!!.select()
            settle()
        }
        // Two unread messages: the feedback reply shown first, then the letter, then none.
        home.binding.ivFeedback.performClick()
        settle(3)
        // After the first click the description changes from the feedback text to the message
        // text, so the next unread item is now the letter.
        assertEquals(home.getString(R.string.common_message), home.binding.ivFeedback.contentDescription)
        home.binding.ivFeedback.performClick()
        settle(3)
        // The second click takes the last unread message, so the dot is no longer visible.
        assertNotEquals(View.VISIBLE, home.binding.ivAvatar.visibility)
    }

    @Test
    fun theGuideShowsUntilClosedAndCachedToolsShowWhenTheServerIsAway() {
        val home = startHome()
        val key = home.getString(R.string.home_sp_key_home_guide)
        assertEquals(View.VISIBLE, home.binding.vGuideBg.visibility)
        assertEquals(View.VISIBLE, home.binding.groupGuide.visibility)
        home.binding.ivClose.performClick()
        assertEquals(View.GONE, home.binding.vGuideBg.visibility)
        assertEquals(View.GONE, home.binding.groupGuide.visibility)
        // Closing the guide writes true under the guide key in the default MMKV; the false passed
        // here is only the default for a missing key.
        assertTrue(MMKV.defaultMMKV()!!.decodeBool(key, false))

        settleThenStopBackend()
        // A fresh MainActivity built without an intent after the server stops; it reads the same
        // MMKV, so the guide stays hidden and the tools must come from stored data.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val cached = again.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        assertEquals(names(home), names(cached))
        assertEquals(View.GONE, cached.binding.vGuideBg.visibility)
    }
}
