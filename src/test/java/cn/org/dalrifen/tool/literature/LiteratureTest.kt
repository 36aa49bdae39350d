/*
 * Drives the literature screens through their ARouter routes inside Robolectric, with
 * BackendServer started before each test and the user signed out and the server stopped after it.
 * open() sets the app up when no Koin context exists yet, points ARouter at the current
 * application, navigates the route and builds the started intent into a resumed activity. The
 * tests then tap views and poll with settleUntil until the texts, fragments, dialogs or cached
 * records they expect appear. Private walkers collect shown texts, find a view by type and climb
 * from a text to its RecyclerView row, and recreated() rebuilds a page from saved state to check
 * that a restart doesn't stack a second list.
 */
package cn.org.dalrifen.tool.literature

import cn.org.dalrifen.tool.settleThenStopBackend

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cache.store.CacheRepository
import app.databinding.RoundTextBaseBinding
import app.literature.repository.LiteratureListRepository
import app.listener2.OpenNoticeDialog
import app.literature.subscribe.AllPeriodicalFragment
import app.literature.subscribe.CollectFragment
import app.literature.subscribe.RecommendFragment
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.collect.CollectActivity
import cn.org.dalrifen.tool.interaction.Screens.viewWithText
import collect.LiteratureCollectFragment
import app.literature.subscribe.PeriodicalFragment
import app.literature.subscribe.SubscribeFragment
import app.user2.UserUtils
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.module_literature.R
import cn.org.dalrifen.module_literature.literature.ui.activity.LatelyPeriodicalLiteratureActivity
import cn.org.dalrifen.module_literature.literature.ui.activity.LiteratureDetailActivity
import cn.org.dalrifen.module_literature.literature.ui.activity.LiteratureMainActivity
import cn.org.dalrifen.module_literature.literature.ui.activity.PeriodicalLiteratureListActivity
import cn.org.dalrifen.module_login.module.login.LoginActivity
import cn.org.dalrifen.tool.launchAgreed
import cn.org.dalrifen.tool.loginThroughApp
import cn.org.dalrifen.tool.settleUntil
import cn.org.dalrifen.tool.signOut
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Literature tracking against the backend stand-in, opened by the app's routes. */
@RunWith(RobolectricTestRunner::class)
class LiteratureTest {

    @Before
    fun backend() {
        // The port property is set to 0 before start, and the address the server really uses is
        // read back from baseUrl() and stored under api_base_url, so the screens opened afterwards
        // send their requests to this server.
        System.setProperty("backend.port", "0")
        BackendServer.start()
        MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
    }

    @After
    fun stopBackend() {
        // The user is signed out before settleThenStopBackend runs, so a login made by one test
        // doesn't carry over into the next.
        signOut()
        settleThenStopBackend()
    }

    /**
     * Depth-first walk that appends the text of each shown TextView to the one shared out list, so
     * the result is in layout order; empty texts are kept, and a child of a hidden parent drops
     * out because isShown checks its ancestors too.
     */
    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /**
     * The block yields the text list only when one shown text equals text exactly (a list member,
     * not a substring), and comparing settleUntil's result with null turns it into a boolean.
     */
    private fun Activity.shows(text: String) = settleUntil { texts(window.decorView).takeIf { text in it } } != null

    /**
     * Returns the first view in depth-first, child order that is an instance of c, the root
     * included; tab() uses it to reach the page's only TabLayout.
     */
    private fun <T> find(v: View, c: Class<T>): T? {
        if (c.isInstance(v)) return c.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), c)?.let { return it }
        return null
    }

    /** Taps the list row that shows text, or the row's view [id]. */
    private fun Activity.tapRow(text: String, id: Int? = null) {
        val all = ArrayList<View>()
        // findViewsWithText matches case-insensitive substrings, so a hidden match is possible and
        // the first shown one is taken.
        window.decorView.findViewsWithText(all, text, View.FIND_VIEWS_WITH_TEXT)
        var v: View = all.first { it.isShown }
        // Climbs from the matched text to the direct child of a RecyclerView, which is the row;
        // with id the click goes to that child view of the row, such as the subscribe button,
        // instead of the row itself.
        while (v.parent !is RecyclerView) v = v.parent as View
        (if (id == null) v else v.findViewById(id)).performClick()
    }

    /** Opens a route as the app does and starts the page it asks for. */
    private fun <A : Activity> open(path: String, rk: String?, page: Class<A>): A {
        // A test that hasn't logged in has no Koin context yet, so the app is launched through the
        // agreed splash first; when Koin is already set up this step is skipped.
        if (org.koin.core.context.GlobalContext.getOrNull() == null) launchAgreed()
        val app = RuntimeEnvironment.getApplication()
        // ARouter keeps the application of its first set-up, and each test here gets a new one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // rk is attached as a string extra only when given; the tests pass JSON in it, such as the
        // typeId and navigationTitle of a journal.
        ARouter.getInstance().build(path).apply { if (rk != null) withString("rk", rk) }.navigation(app)
        // Drains every intent started so far and keeps the last one aimed at page, so earlier ones
        // such as the splash's are dropped; last() throws when the route started none for page.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.className == page.name }
        return Robolectric.buildActivity(page, intent).setup().get()
    }

    /** The page rebuilt from its saved state, as after a configuration change. */
    private fun <A : Activity> A.recreated(): A {
        // Robolectric keeps the ActivityController in a private field of the activity's shadow;
        // reading it lets recreate() run the save, destroy and rebuild cycle on the same
        // controller.
        @Suppress("UNCHECKED_CAST")
        val controller = ShadowActivity::class.java.getDeclaredField("controller")
            .apply { isAccessible = true }.get(shadowOf(this)) as ActivityController<A>
        return controller.recreate().get()
    }

    /**
     * Drains the queue of started intents, oldest first; calling it and ignoring the result clears
     * the queue, so that a later call sees only what an action started.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /**
     * The TabLayout's first child is its strip of tab views, so i picks a tab by position; these
     * tests use 0 for the subscribed tab and 2 for the collected one.
     */
    private fun LiteratureMainActivity.tab(i: Int) {
        (find(window.decorView, TabLayout::class.java)!!.getChildAt(0) as ViewGroup).getChildAt(i).performClick()
    }

    @Test
    fun theHomeShowsRecommendedSubscribedAndCollectedLiterature() {
        loginThroughApp("13800138000", "abc12345")
        val home = open("/literature/literature_main", null, LiteratureMainActivity::class.java)
        // Recommended: the newest articles of the user's journals, the recommended journals.
        assertTrue(home.shows("SGLT2 Inhibitors in Heart Failure with Preserved Ejection Fraction"))
        assertTrue(home.shows("英国医学杂志"))
        // 专项期刊 swaps the card's journals for the special ones, and the translation switch the titles
        val card = home.supportFragmentManager.fragments.filterIsInstance<RecommendFragment>().single().binding!!
        card.buttonSecondary.performClick()
        assertNotNull(settleUntil { texts(card.recyclerMiddle).takeIf { "糖尿病护理" in it && "英国医学杂志" !in it } })
        // Tapping the background image switches the titles to their translation, checked by the
        // translated form of a title seen above.
        card.imageBg.performClick()
        assertTrue(home.shows("SGLT2抑制剂用于射血分数保留的心力衰竭"))
        home.tab(0)
        assertTrue(home.shows("循环"))
        assertTrue(home.shows("新英格兰医学杂志"))
        home.tab(2)
        assertTrue(home.shows("Standards of Care in Diabetes: Pharmacologic Approaches"))
        // a restart keeps one collected list
        val collect = home.recreated().supportFragmentManager.fragments.filterIsInstance<CollectFragment>().single()
        // Exactly one child fragment in the collect tab after recreated() shows that restoring the
        // state doesn't add a second list over the restored one.
        assertEquals(1, collect.childFragmentManager.fragments.size)
    }

    @Test
    fun subscribingAJournalOffersThePushNoticeAndUnsubscribes() {
        loginThroughApp("13700137000")
        val page = open("/literature/literature_periodical_article_list", "{\"typeId\":3003,\"navigationTitle\":\"美国医学会杂志\"}", PeriodicalLiteratureListActivity::class.java)
        assertTrue(page.shows("订阅"))
        // The first subscription makes the page show a dialog, found as the latest dialog that is
        // still showing.
        page.binding.tvSubscribe.performClick()
        // The first subscription ever asks to switch the literature push on.
        val dialog = settleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        // The button already reads as subscribed by the time the dialog is up.
        assertEquals("已订阅", page.binding.tvSubscribe.text.toString())
        // The dialog's content view is the root of a data-bound layout, so its
        // RoundTextBaseBinding is fetched to press the action button.
        val content = (dialog.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        DataBindingUtil.getBinding<RoundTextBaseBinding>(content)!!.actionButton.performClick()
        // Pressing it switches the push on, seen as privateMessageStatus becoming 1 on the current
        // user.
        assertNotNull(settleUntil { UserUtils.currentUser?.takeIf { it.privateMessageStatus == 1 } })
        // A second tap unsubscribes, and the label goes back to the unsubscribe-free text.
        page.binding.tvSubscribe.performClick()
        assertNotNull(settleUntil { page.binding.tvSubscribe.text.toString().takeIf { it == "订阅" } })
    }

    @Test
    fun withNotificationsOffTheSubscribedTabOffersTheirSettings() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow NotificationManager now reports notifications off, and that is what makes the
        // subscribed tab add the open-notice dialog, found by its fragment tag.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val home = open("/literature/literature_main", null, LiteratureMainActivity::class.java)
        home.tab(0)
        val notice = settleUntil { home.supportFragmentManager.findFragmentByTag("open_notice_dialog") as OpenNoticeDialog? }!!
        // Clears earlier intents so that single() below sees only what the go-open button started.
        started()
        notice.binding.goOpenButton.performClick()
        val settings = started().single()
        // The intent opens the app's own notification settings, naming the package in the standard
        // APP_PACKAGE extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
        // The dialog removes itself after sending the user to the settings.
        assertNotNull(settleUntil { notice.takeIf { !it.isAdded } })
    }

    @Test
    fun aUserWithoutJournalsSeesTheEmptyPageThenTheJournalHeSubscribes() {
        loginThroughApp("13700137000")
        val home = open("/literature/literature_main", null, LiteratureMainActivity::class.java)
        home.tab(0)
        // no journals yet: the subscribed tab's own page, which sends to the journals
        assertTrue(home.shows("还没有订阅的期刊，去看看有哪些期刊吧"))
        // A user without journals gets the subscribed tab's empty page; its indicator tabs are
        // reached through the single SubscribeFragment.
        val subscribe = home.supportFragmentManager.fragments.filterIsInstance<SubscribeFragment>().single()
        // Clicks the indicator entry containing text; single() fails when the label matches no
        // view or several.
        fun title(text: String) = ArrayList<View>().also { subscribe.binding!!.indicator.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        title("全部期刊")
        assertTrue(home.shows("柳叶刀"))
        // Taps the subscribe button inside the journal's row, not the row, so the journal is
        // subscribed without opening it.
        home.tapRow("柳叶刀", R.id.tvSubscribe)
        title("已订阅")
        // The subscribed list is the one PeriodicalFragment among the child fragments, and it must
        // come to show the journal just subscribed.
        val subscribed = subscribe.childFragmentManager.fragments.filterIsInstance<PeriodicalFragment>().single()
        assertNotNull(settleUntil { texts(subscribed.requireView()).takeIf { "柳叶刀" in it } })
    }

    @Test
    fun allJournalsFilterBySubjectAndAnEmptyPairShowsTheEmptyPage() {
        loginThroughApp("13700137000")
        val home = open("/literature/literature_main", null, LiteratureMainActivity::class.java)
        home.tab(0)
        // Each step polls, because the tab's fragment and its indicator are added asynchronously
        // after the tab is clicked.
        val subscribe = settleUntil { home.supportFragmentManager.fragments.filterIsInstance<SubscribeFragment>().singleOrNull() }!!
        settleUntil { ArrayList<View>().also { subscribe.binding!!.indicator.findViewsWithText(it, "全部期刊", View.FIND_VIEWS_WITH_TEXT) }.singleOrNull() }!!.performClick()
        // Waits for the all-journals fragment to have rows, since the filters below act on loaded
        // data.
        val all = settleUntil { subscribe.childFragmentManager.fragments.filterIsInstance<AllPeriodicalFragment>().singleOrNull()?.takeIf { it.periodicalAdapter.data.isNotEmpty() } }!!
        // Each filter label opens a popup window, and the option is clicked by its exact text
        // inside the latest popup's content.
        fun choose(label: View, option: String) {
            label.performClick()
            settleUntil { false }
            viewWithText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, option).performClick()
        }
        choose(all.mBinding.subjectText, "内分泌")
        // One subject filter leaves exactly one journal in the server's data.
        assertNotNull(settleUntil { all.periodicalAdapter.data.map { it.sourceName }.takeIf { it == listOf("糖尿病护理") } })
        // An impact factor bound combined with a second subject matches no journal, so the list
        // shows the empty-data text.
        choose(all.mBinding.impactFactorText, "IF≥50")
        choose(all.mBinding.subjectText, "心血管")
        assertNotNull(settleUntil { texts(all.requireView()).takeIf { "暂无数据" in it } })
    }

    @Test
    fun aJournalListsItsArticlesAndAPushOpensTodaysUpdates() {
        val journal = open("/literature/literature_periodical_article_list", "{\"typeId\":3001,\"navigationTitle\":\"新英格兰医学杂志\"}", PeriodicalLiteratureListActivity::class.java)
        assertTrue(journal.shows("新英格兰医学杂志"))
        assertTrue(journal.shows("SGLT2 Inhibitors in Heart Failure with Preserved Ejection Fraction"))
        assertTrue(journal.shows("Anticoagulation in Atrial Fibrillation"))
        // a restart keeps one list in the page
        assertEquals(1, journal.recreated().supportFragmentManager.fragments.count { it.id == R.id.flContain })
        // The today-update route follows a login; pushTime and recordId in rk pick the push whose
        // update count is checked.
        loginThroughApp("13800138000", "abc12345")
        val today = open("/literature/literature_periodical_article_today_update", "{\"pushTime\":\"2026-12-11\",\"recordId\":1}", LatelyPeriodicalLiteratureActivity::class.java)
        assertTrue(today.shows("共更新3篇文献"))
    }

    @Test
    fun readingAnItemOpensItsPageAndMarksItRead() {
        val journal = open("/literature/literature_periodical_article_list", "{\"typeId\":3002,\"navigationTitle\":\"柳叶刀\"}", PeriodicalLiteratureListActivity::class.java)
        assertTrue(journal.shows("Metformin Use and Cancer Incidence"))
        // Clears the started intents, so last() after the tap is the page the row opened.
        started()
        journal.tapRow("Metformin Use and Cancer Incidence")
        val detail = started().last()
        assertEquals(LiteratureDetailActivity::class.java.name, detail.component!!.className)
        // The rk extra carries the detail page's address with the item's id.
        assertTrue(detail.getStringExtra("rk")!!.contains("detail.html?id=5104"))
        // Polls the cache repository until a read record with the tapped item's id appears, since
        // recording happens after the tap returns.
        assertNotNull(settleUntil { runBlocking { CacheRepository().loadReadRecords(9) }.takeIf { r -> r.any { it.contentId == 5104L } } })
        // Building the detail activity from that intent must put at least one fragment on screen.
        Robolectric.buildActivity(LiteratureDetailActivity::class.java, detail).setup().get().let { page ->
            assertTrue(page.supportFragmentManager.fragments.isNotEmpty())
        }
    }

    @Test
    fun editModeDeletesTheSelectedCollectedItems() {
        loginThroughApp("13800138000", "abc12345")
        val home = open("/literature/literature_main", null, LiteratureMainActivity::class.java)
        home.tab(2)
        // newest collected first
        assertTrue(home.shows("SGLT2 Inhibitors in Heart Failure with Preserved Ejection Fraction"))
        home.mBinding.editButton.performClick()
        // each row shows its selection mark once the list has redrawn
        val list = home.supportFragmentManager.fragments.filterIsInstance<CollectFragment>().single().listFragment!!
        assertNotNull(settleUntil { list.view!!.findViewById<View>(R.id.ivEditState).takeIf { it.isShown } })
        home.tapRow("Standards of Care in Diabetes: Pharmacologic Approaches")
        // Idles the main looper between the two taps so the first selection is handled before the
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        home.tapRow("SGLT2 Inhibitors in Heart Failure with Preserved Ejection Fraction")
        // The delete label counts the selected rows, so two taps give 2.
        assertEquals("删除(2)", home.mBinding.deleteButton.text.toString())
        home.mBinding.deleteButton.performClick()
        // After the delete, the list refills with an item that was out of view, and a deleted
        // title disappears.
        assertTrue(home.shows("Polypharmacy and Falls in Older Adults"))
        assertNotNull(settleUntil { texts(home.window.decorView).takeIf { "Standards of Care in Diabetes: Pharmacologic Approaches" !in it } })
        // Asks the Koin repository for the collection directly, so the check reads what the server
        // now holds: only the two remaining ids, newest first.
        val next = runBlocking { GlobalContext.get().get<LiteratureListRepository>().literatureCollect(ListBody()) }
        assertEquals(listOf(5106L, 5104L), next.body!!.list!!.map { it.id })
        // 我的 → 我的收藏 → 文献追踪 lists the same collection
        val favourites = open("/mine/mine_collect", null, CollectActivity::class.java)
        viewWithText(favourites.window.decorView, "文献追踪").performClick()
        val rows = settleUntil { favourites.supportFragmentManager.fragments.filterIsInstance<LiteratureCollectFragment>().single().adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Polypharmacy and Falls in Older Adults", "Metformin Use and Cancer Incidence"), rows!!.map { (it as AllTypeBean).enName })
    }

    @Test
    fun aGuestReadsTenItemsADayThenIsAskedToSignIn() {
        // The date uses the same yyyy-MM-dd form as the record, so the nine stored ids count as
        // today's reads and the next distinct item is the tenth.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date())
        MMKV.defaultMMKV()!!.encode("no_login_literature_scan_count", """{"date":"$today","literatureIds":[${(1L..9L).joinToString(",")}]}""")
        val journal = open("/literature/literature_periodical_article_list", "{\"typeId\":3002,\"navigationTitle\":\"柳叶刀\"}", PeriodicalLiteratureListActivity::class.java)
        assertTrue(journal.shows("Metformin Use and Cancer Incidence"))
        started()
        // the tenth item of the day opens
        journal.tapRow("Metformin Use and Cancer Incidence")
        assertEquals(LiteratureDetailActivity::class.java.name, started().last().component!!.className)
        // the eleventh asks to sign in and opens nothing
        journal.tapRow("Intensive Blood-Pressure Lowering: a Meta-analysis")
        val after = ArrayList<Intent>()
        // Collects intents across polling rounds until at least one has been started, then keeps
        // all of them for the check below.
        settleUntil { after.addAll(started()); after.lastOrNull() }
        // Exactly one started intent, the login page, shows that the eleventh item opened no
        // detail page.
        assertEquals(listOf(LoginActivity::class.java.name), after.map { it.component!!.className })
    }
}
