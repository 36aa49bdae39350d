/*
 * Robolectric tests of the main screen's Mine tab as seen by a user who is not signed in. Both
 * tests are framed by startBackend() and stopBackend(), and both reach the tab through
 * openMineTab(). One waits for the banners and the event block to load, checks their texts, and
 * checks that each banner page opens its section. The other checks that settings opens directly,
 * while every other entry starts the login page.
 */
package cn.org.dalrifen.tool.mine

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainActivity
import cn.org.dalrifen.module_formula.main.FormulaMainActivity
import cn.org.dalrifen.module_guide.main.GuideMainActivity
import cn.org.dalrifen.module_login.module.login.LoginActivity
import cn.org.dalrifen.module_mine.setting.SettingActivity
import mine.databinding.MineFragmentBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Mine tab as a guest sees it: banners, the event square, and where its entries lead. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stop() = stopBackend()

    @Test
    fun aGuestSeesTheRunningBannersAndEventAndABannerOpensItsPage() {
        val (main, mine) = openMineTab()
        val binding = mine.binding as MineFragmentBinding
        // The banner list and the event name load separately over the network, so the wait covers
        // both before any assertion.
        waitUntil("banners and event square") { mine.bannerList.size > 0 && binding.nicknameView.visibility == View.VISIBLE }

        assertEquals("点击登录", binding.loginHintView.text.toString())
        assertEquals("合理用药知识竞赛", binding.nicknameView.text.toString())
        assertEquals(listOf("药品说明书 · 随查随用", "临床指南 · 新版速递", "医学公式 · 一键计算"), mine.bannerList.map { it.title })
        assertEquals(View.VISIBLE, binding.bannerView.visibility)

        val pager = binding.bannerView.getChildAt(0) as ViewPager
        // Clicks each child of the banner's ViewPager in turn and records the page it started; a
        // set is compared, so neither child order nor repeated pages matter.
        val opened = (0 until pager.childCount).map {
            pager.getChildAt(it).performClick()
            shadowOf(main.application).nextStartedActivity.component!!.className
        }.toSet()
        assertEquals(setOf(DrugMainActivity::class.java.name, GuideMainActivity::class.java.name, FormulaMainActivity::class.java.name), opened)
    }

    @Test
    fun settingsOpenForAGuestWhileTheOtherEntriesAskForSignIn() {
        val (main, mine) = openMineTab()
        val binding = mine.binding as MineFragmentBinding
        binding.settingView.performClick()
        // Settings must start straight away, with no sign-in page in between.
        open(SettingActivity::class.java, shadowOf(main.application).nextStartedActivity)
        for (entry in listOf(binding.loginView, binding.loginRightView, binding.zoneView, binding.activityView, binding.avatarView)) {
            entry.performClick()
            var started: Intent? = null
            // Waiting consumes the intent, so the next entry's click is checked against an empty
            // queue; all five entries must start LoginActivity.
            waitUntil("the sign-in page") { shadowOf(main.application).nextStartedActivity?.also { started = it } != null }
            assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
        }
    }
}
