/*
 * Robolectric tests that open the Mine area's list pages through their ARouter routes against
 * BackendServer and check what the pages show and where their entries lead. Before each test,
 * backend() starts the server, stores its base URL for the app and clears any signed-in user.
 * After each test, stopBackend() stops the server and clears the user again. A page is opened by
 * open(), which navigates the route and passes control to opened(); opened() waits for the
 * matching started intent and builds that activity. texts() gathers every TextView string on a
 * page for assertions, and tests that need a user sign in first through loginThroughApp.
 */
package cn.org.dalrifen.tool.mine

import cn.org.dalrifen.tool.settleThenStopBackend

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.LoginState
import app.mine.opinion.OpinionFeedbackAdapter
import app.user2.UserUtils
import app.zone.ZoneAdapter
import cn.org.dalrifen.module_mine.R
import cn.org.dalrifen.module_mine.message.ExchangePrizeActivity
import cn.org.dalrifen.module_mine.message.MessageActivity
import cn.org.dalrifen.module_mine.setting.NoticeSettingActivity
import cn.org.dalrifen.module_mine.opinion.OpinionFeedbackActivity
import cn.org.dalrifen.module_mine.zone.ZoneActivity
import cn.org.dalrifen.tool.freshRouter
import cn.org.dalrifen.tool.latestToast
import cn.org.dalrifen.tool.launchAgreed
import cn.org.dalrifen.tool.loginThroughApp
import cn.org.dalrifen.tool.settleUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.collect.CollectActivity
import collect.DrugBrowseFragment
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity
import collection.CollectionRepository
import cn.org.dalrifen.module_h5.H5MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/** The lists of the Mine area, each opened by its route against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineListsTest {

    @Before
    fun backend() {
        System.setProperty("backend.port", "0")
        BackendServer.start()
        // Stores the server's base URL under api_base_url in the default MMKV, the key these tests
        // use to point the app at BackendServer; baseUrl() is read only after start().
        MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
        // The user, token, user id and the login request flag live on shared objects that outlive
        // a single test, so each is reset before the test starts.
        UserUtils.currentUser = null
        LoginState.isRequesting = false
        DeviceInfo.token = null
        DeviceInfo.userId = null
    }

    /** Signs the test's user out again, so that later tests start signed out. */
    @After
    fun stopBackend() {
        settleThenStopBackend()
        // Cleared again after the server stops, so that the next test starts with no user or token
        // whichever class it is in.
        UserUtils.currentUser = null
        DeviceInfo.token = null
        DeviceInfo.userId = null
    }

    /** Opens route (with rk when given) and builds the page of type the app started. */
    private fun <T : Activity> open(route: String, type: Class<T>, rk: String? = null): T {
        val app = RuntimeEnvironment.getApplication()
        val card = ARouter.getInstance().build(route)
        // rk is attached only when given; the prize tests pass a JSON object string here.
        if (rk != null) card.withString("rk", rk)
        // Under Robolectric, starting an activity from the application only records the intent, so
        // opened() must build the page itself.
        card.navigation(app)
        return opened(type)
    }

    /**
     * Polls with settleUntil until a started intent targets type, then builds that activity with
     * the intent through setup() (create, start, resume, visible). If settleUntil gives up with
     * null, the AssertionError carries the latest toast text.
     */
    private fun <T : Activity> opened(type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        val intent = settleUntil {
            // generateSequence calls nextStartedActivity until it returns null, consuming every
            // queued intent, and lastOrNull keeps the newest match. For example, with intents
            // [Login, Zone] queued and ZoneActivity wanted, it returns the Zone intent and leaves
            // the queue empty.
            generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == type.name }
        } ?: throw AssertionError("${type.simpleName} did not open: ${latestToast()}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Depth-first walk from the decor view that collects the text of every TextView in tree order,
     * hidden ones included; EditText and Button count because they extend TextView.
     */
    private fun texts(page: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(page.window.decorView)
        return out
    }

    /** The activity zone lists the running activities of the stand-in, in their order. */
    @Test
    fun activityZoneListsRunningActivitiesInOrder() {
        // No sign-in here: the zone list is opened after only launchAgreed and freshRouter.
        launchAgreed()
        freshRouter()
        val page = open("/mine/mine_activity_zone", ZoneActivity::class.java)
        // The list is the fragment in R.id.layout_contain; the cast fails the test if a fragment
        // of another type sits there.
        val list = page.supportFragmentManager.findFragmentById(R.id.layout_contain) as ZoneAdapter
        // settleUntil keeps repeating until the adapter holds a non-empty list, so the assertion
        // does not race the load.
        val shown = settleUntil { list.adapter?.data?.takeIf { it.isNotEmpty() } }
        // The titles are compared as a list, so the page must keep the order BackendServer
        // returns.
        assertEquals(listOf("指南解读直播周", "每日一题 赢好礼"), shown?.map { it.title })
        // a card opens the page its activity names
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // opened() fails unless clicking the first card started OpinionFeedbackActivity.
        opened(OpinionFeedbackActivity::class.java)
    }

    /** The signed-in user's feedback, newest first, a reply shown; the button opens the form. */
    @Test
    fun feedbackListShowsOwnFeedbackAndOpensTheForm() {
        // Signs in through the app's own login flow first, so that the list belongs to that user.
        loginThroughApp("13800138000", "abc12345")
        val page = open("/mine/mine_opinion_feedback", OpinionFeedbackActivity::class.java)
        val list = page.supportFragmentManager.findFragmentById(R.id.layout_contain) as OpinionFeedbackAdapter
        val shown = settleUntil { list.adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("指南下载偶尔失败", "药品说明书能否增加儿童剂量"), shown?.map { it.content })
        // The reply text appears on the page after the list data, so it is awaited on its own
        // before the assertion.
        settleUntil { texts(page).takeIf { "平台回复：已在新版中补充" in it } }
        // texts(page) is passed as the message, so a failure prints everything the page shows.
        assertTrue(texts(page).toString(), "平台回复：已在新版中补充" in texts(page))
        // This other feedback text must appear nowhere on the page.
        assertFalse("希望支持深色模式" in texts(page))

        page.mBinding!!.actionButton.performClick()
        // nextStartedActivity is read once without waiting: opened() already emptied the queue, so
        // the click must start H5MainActivity synchronously as the first new intent.
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(H5MainActivity::class.java.name, web?.component?.className)
    }

    /** The user's letters with the unread count; tapping the prize letter reads it and opens the claim. */
    @Test
    fun messageCentreReadsALetterAndOpensThePrizeClaim() {
        loginThroughApp("13800138000", "abc12345")
        val page = open("/mine/mine_message_list", MessageActivity::class.java)
        // Waits for the letters to arrive; exactly three are then expected, two of them unread.
        settleUntil { page.adapter.itemCount.takeIf { it > 0 } }
        assertEquals(3, page.adapter.itemCount)
        assertEquals(2, page.viewModel.unreadCount.get())
        assertTrue("每日一题中奖通知" in texts(page))
        // the title bar's text (shown while letters are unread) opens the notice settings
        page.mBinding!!.titleText.performClick()
        opened(NoticeSettingActivity::class.java)

        // Tapping the first letter marks it read at once: the unread count drops from 2 to 1
        // without any waiting.
        page.mBinding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(1, page.viewModel.unreadCount.get())
        opened(ExchangePrizeActivity::class.java)

        // the stand-in kept the letter read: a fresh list counts one unread
        page.viewModel.reload()
        // After reload() from BackendServer, the count must still settle at 1, so the read state
        // was stored on the server and not only counted down in the view model.
        settleUntil { page.viewModel.unreadCount.get().takeIf { it == 1 } }
        val again = open("/mine/mine_message_list", MessageActivity::class.java)
        // The second page's count is read only once all three letters are in, so a partial load
        // cannot pass with the initial value.
        assertEquals(1, settleUntil { again.viewModel.unreadCount.get().takeIf { again.adapter.itemCount == 3 } })
    }

    /** The prize claim shows the won prize, takes name, phone, area and address, and stays claimed. */
    @Test
    fun prizeClaimSubmitsTheFormAndStaysClaimed() {
        loginThroughApp("13800138000", "abc12345")
        // The rk argument is a JSON object naming typeId 6, the prize this test claims.
        val page = open("/mine/mine_exchange_prize", ExchangePrizeActivity::class.java, "{\"typeId\":\"6\"}")
        val b = page.binding
        // The prize name fills the view bound as passwordHintText; it is awaited as the sign that
        // the prize has loaded.
        assertEquals("临床用药手册（纸质版）", settleUntil { b.passwordHintText.text.toString().takeIf { it.isNotEmpty() } })
        // Name, phone and address go into the views bound as codeEdit, confirmPasswordEdit and
        // passwordEdit.
        b.codeEdit.setText("张明")
        b.confirmPasswordEdit.setText("13800138000")
        b.passwordEdit.setText("帅府园1号")
        // The submit view phoneHintText stays disabled while no area is chosen, even with the
        // other fields filled.
        assertFalse(b.phoneHintText.isEnabled)
        // The provinces must be loaded before loginButton's dialog is confirmed.
        settleUntil { page.provinces.takeIf { it.isNotEmpty() } }
        b.loginButton.performClick()
        // Confirms the dialog without changing its selection; loginButton's label then shows
        // province, city and district joined by spaces, and submission becomes possible.
        ShadowDialog.getLatestDialog().findViewById<View>(cn.org.dalrifen.lib_ui.R.id.tv_confirm).performClick()
        assertEquals("北京市 北京市 东城区", b.loginButton.text.toString())
        assertTrue(b.phoneHintText.isEnabled)
        b.phoneHintText.performClick()
        // The toast follows the server's answer, so it is awaited rather than read at once.
        assertEquals("兑奖成功", settleUntil { latestToast()?.takeIf { it == "兑奖成功" } })

        // Reopening with the same typeId loads the stored claim: the area label and the name come
        // back, and the name field is locked.
        val again = open("/mine/mine_exchange_prize", ExchangePrizeActivity::class.java, "{\"typeId\":\"6\"}")
        assertEquals("北京市 北京市 东城区", settleUntil { again.binding.loginButton.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("张明", again.binding.codeEdit.text.toString())
        assertFalse(again.binding.codeEdit.isEnabled)
    }

    /** An expired prize (status 1) says so and submits nothing. */
    @Test
    fun expiredPrizeIsNotClaimed() {
        loginThroughApp("13800138000", "abc12345")
        val page = open("/mine/mine_exchange_prize", ExchangePrizeActivity::class.java, "{\"typeId\":\"7\"}")
        // typeId 7 is expected to load as expired, which the page reports in a toast as it opens.
        assertEquals("兑奖已过期", settleUntil { latestToast()?.takeIf { it == "兑奖已过期" } })
        // Fills the views bound as phoneEdit and newPasswordEdit and presses submit, which must
        // store nothing.
        page.binding.phoneEdit.setText("张明")
        page.binding.newPasswordEdit.setText("zhang@example.com")
        page.binding.phoneHintText.performClick()
        val again = open("/mine/mine_exchange_prize", ExchangePrizeActivity::class.java, "{\"typeId\":\"7\"}")
        settleUntil { again.binding.passwordHintText.text.toString().takeIf { it.isNotEmpty() } }
        // The fresh page is read only after its prize name loads; its empty phoneEdit shows that
        // the earlier attempt left nothing behind.
        assertEquals("", again.binding.phoneEdit.text.toString())
    }

    /** The collect toggle of the detail pages (here a package insert's) fills the favourites, by type, newest first. */
    @Test
    fun favouritesFollowTheCollectToggle() {
        loginThroughApp("13800138000", "abc12345")
        // CollectionRepository is created through an empty anonymous subclass, so the test can
        // call collect and isCollected directly.
        val repo = object : CollectionRepository() {}
        runBlocking {
            // The drug starts uncollected; state 1 collects it here, and state 0 at the end
            // removes it again.
            assertEquals(false, repo.isCollected("DRUG", selectId = "drug-cefuroxime-tablet").body?.result)
            repo.collect("DRUG", state = 1, selectId = "drug-cefuroxime-tablet")
            assertEquals(true, repo.isCollected("DRUG", selectId = "drug-cefuroxime-tablet").body?.result)
        }
        val page = open("/mine/mine_collect", CollectActivity::class.java)
        // The drug tab is found by the tag f0; the safe cast yields null until the tab exists, so
        // settleUntil keeps polling.
        val drugs = settleUntil {
            (page.supportFragmentManager.findFragmentByTag("f0") as? DrugBrowseFragment)?.adapter?.data?.takeIf { it.isNotEmpty() }
        }
        // Newest first: the just-collected tablet comes before a row already held by
        // BackendServer.
        assertEquals(listOf("头孢呋辛酯片", "苯磺酸氨氯地平片"), drugs?.map { (it as AllTypeBean).title })
        // a seeded row opens its insert, as a collected one does
        (page.supportFragmentManager.findFragmentByTag("f0") as DrugBrowseFragment).mBinding!!.recyclerView
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Row 1, the row already held by BackendServer, must open DrugInstructionActivity showing
        // that drug's name.
        assertTrue("苯磺酸氨氯地平片" in texts(opened(DrugInstructionActivity::class.java)))

        runBlocking {
            repo.collect("DRUG", state = 0, selectId = "drug-cefuroxime-tablet")
            // Un-collecting leaves the drug as the test found it.
            assertEquals(false, repo.isCollected("DRUG", selectId = "drug-cefuroxime-tablet").body?.result)
        }
    }
}
