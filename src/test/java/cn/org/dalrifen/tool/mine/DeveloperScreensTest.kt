/*
 * Reaches the developer screens from the about page's logo and checks each of them: the route
 * jump, the LoadSir demo's page states, the folder picker behind the collect tip, the domain
 * switch and the share test page. Buttons are found by a depth-first walk of the window's views
 * and picked by position, so their order in the layouts decides which index does what. The debug
 * switch ToolLog.enabled is global, and it is turned off again after every test.
 */
package cn.org.dalrifen.tool.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.click.dispatch.ErrorCallback
import app.click.dispatch.LoadingCallback
import app.databinding.CollectFolderBaseBinding
import app.databinding.InputDialogPartBinding
import app.folder.JoinFolderDialogFragment
import app.retrofit.ApiHost
import app.user2.UserUtils
import app.util2.ToolLog
import cn.org.dalrifen.module_mine.about.AboutUsActivity
import cn.org.dalrifen.module_mine.debug.DRouteJumpActivity
import cn.org.dalrifen.module_mine.debug.DomainSwitchActivity
import cn.org.dalrifen.module_mine.debug.LoadsirDemo
import cn.org.dalrifen.module_mine.debug.TestActivity
import cn.org.dalrifen.module_mine.setting.SettingActivity
import cn.org.dalrifen.module_share.ShareTestActivity
import cn.org.dalrifen.tool.latestToast
import cn.org.dalrifen.tool.loginThroughApp
import cn.org.dalrifen.tool.settleUntil
import cn.org.dalrifen.tool.signOut
import com.kingja.loadsir.callback.SuccessCallback
import com.tencent.mmkv.MMKV
import loadstate.EmptyCallback
import mine.databinding.AboutUsBinding
import mine.databinding.MineFragmentBinding
import mine.databinding.SettingBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The developer screens behind a long press on the about page's logo. */
@RunWith(RobolectricTestRunner::class)
class DeveloperScreensTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stop() {
        // Lets late answers land before the backend stops: three rounds of advancing the main
        // looper 100 ms, with a short real sleep between them.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        // developerPage turns this global switch on; left on, it would make the logo's long press
        // work in the next test's about page.
        ToolLog.enabled = false
        stopBackend()
        signOut()
    }

    private fun aboutPage(tab: MineTab = openMineTab()): AboutUsActivity {
        (tab.mine.binding as MineFragmentBinding).settingView.performClick()
        val settings = openNext(SettingActivity::class.java)
        (settings.binding as SettingBinding).aboutUsText.performClick()
        return openNext(AboutUsActivity::class.java)
    }

    /** The developer page, as a debug build (the app's log switch on) opens it from the about page. */
    private fun developerPage(tab: MineTab = openMineTab()): TestActivity {
        val about = aboutPage(tab)
        // Must be on before the long press: without it the logo's long click is not handled, as
        // the first test shows.
        ToolLog.enabled = true
        assertTrue((about.binding as AboutUsBinding).ivLogo.performLongClick())
        return openNext(TestActivity::class.java)
    }

    /**
     * Collects buttons depth-first in child order, which is the order the tests index into.
     */
    private fun buttons(v: View): List<Button> = when (v) {
        is Button -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(v: View): List<String> = when {
        // A hidden view drops its whole subtree, so only text the user could see is listed.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The view itself, then every descendant in pre-order, built lazily so a search stops at the
     * first hit.
     */
    private fun all(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { all(v.getChildAt(it)) } else emptySequence()

    /**
     * Returns the binding of the first view, in that order, that has one attached; firstNotNullOf
     * throws NoSuchElementException when none has.
     */
    private fun <T : ViewDataBinding> bindingIn(root: View): T = all(root).firstNotNullOf { DataBindingUtil.getBinding<T>(it) }

    /** The long press opens the developer page only with the debug log switch on; its route jump goes where it is told. */
    @Test
    fun theLogoOpensTheDeveloperPageInADebugBuildOnly() {
        val about = aboutPage()
        // false means the long click went unhandled, and no activity was started.
        assertFalse((about.binding as AboutUsBinding).ivLogo.performLongClick())
        assertNull(shadowOf(about).nextStartedActivity)
        ToolLog.enabled = true
        assertTrue((about.binding as AboutUsBinding).ivLogo.performLongClick())
        val page = openNext(TestActivity::class.java)
        // Of the seven buttons, index 0 opens the domain switch, 1 the LoadSir demo, 4 the collect
        // tip and 5 the route jump.
        assertEquals(7, buttons(page.window.decorView).size)

        buttons(page.window.decorView)[5].performClick()
        val jump = openNext(DRouteJumpActivity::class.java)
        // The route typed here is the settings page's, so reaching SettingActivity shows the jump
        // used it.
        all(jump.window.decorView).filterIsInstance<EditText>().first().setText("/mine/mine_setting")
        buttons(jump.window.decorView)[0].performClick()
        openNext(SettingActivity::class.java)
    }

    /** Each button of the LoadSir demo lays its page state over the content, "success" shows the content again. */
    @Test
    fun theLoadSirDemoShowsEachPageState() {
        buttons(developerPage().window.decorView)[1].performClick()
        val demo = openNext(LoadsirDemo::class.java)
        val byName = buttons(demo.window.decorView).associateBy { it.text.toString() }
        // Each row names a demo button, the callback LoadSir should then report and the only
        // visible text expected on its layout; error has no text check, and offline reuses
        // EmptyCallback with its own text.
        for ((name, state, text) in listOf(Triple("loading", LoadingCallback::class.java, "加载中…"),
                Triple("empty", EmptyCallback::class.java, "暂无数据"), Triple("error", ErrorCallback::class.java, null),
                Triple("offline", EmptyCallback::class.java, "文章已下线"), Triple("success", SuccessCallback::class.java, "content"))) {
            byName.getValue(name).performClick()
            // The button name is the assertion message, so a failure says which state broke.
            assertEquals(name, state, demo.loadService.currentCallback)
            if (text != null) assertEquals(name, listOf(text), texts(demo.loadService.loadLayout))
        }
    }

    /** The collect tip's "join a folder" lists the folders; a new one, named within 15 characters, goes on top. */
    @Test
    fun aNewFolderJoinsTheFolderList() {
        val page = developerPage()
        buttons(page.window.decorView)[4].performClick()
        val tip = ShadowDialog.getLatestDialog()
        assertEquals(listOf("收藏成功", "加入文件夹"), texts(tip.window!!.decorView))
        bindingIn<CollectFolderBaseBinding>(tip.window!!.decorView).joinFolderView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val folders = page.supportFragmentManager.findFragmentByTag("folder") as JoinFolderDialogFragment
        // The picker starts with ten rows; position 7 is the create entry.
        assertEquals(10, folders.adapter.itemCount)

        val list = folders.binding.listView
        // The row must be laid out before findViewHolderForAdapterPosition can return its holder,
        // hence the scroll and the idle.
        list.scrollToPosition(7)
        shadowOf(Looper.getMainLooper()).idle()
        val create = list.findViewHolderForAdapterPosition(7)!!.itemView
        assertEquals(listOf("新建文件夹"), texts(create))
        create.performClick()
        val naming = ShadowDialog.getLatestDialog()
        val input = bindingIn<InputDialogPartBinding>(naming.window!!.decorView)
        // Seventeen characters, over the limit of 15: the tip shows and tvComplete stays disabled.
        input.etFolder.setText("心血管内科常用药物与指南合集第一册")
        assertEquals(View.VISIBLE, input.tvTip.visibility)
        assertEquals("文件夹名称最多15个字", input.tvTip.text.toString())
        assertFalse(input.tvComplete.isEnabled)
        // Three characters are within the limit and enable tvComplete.
        input.etFolder.setText("心内科")
        assertTrue(input.tvComplete.isEnabled)
        input.tvComplete.performClick()
        assertFalse(naming.isShowing)
        // Creating the folder closes the naming dialog and adds one row, 10 to 11, with the new
        // folder first in folderList.
        assertEquals(11, folders.adapter.itemCount)
        assertEquals("心内科", folders.folderList[0].name)
    }

    /** A domain other than the chosen one is saved, the user signed out and the app ended to restart on that domain's host. */
    @Test
    fun switchingTheDomainSignsOutAndPointsTheAppAtItsHost() {
        val tab = openMineTab()
        loginThroughApp("13800138000", "abc12345")
        tab.comeBack()
        buttons(developerPage(tab).window.decorView)[0].performClick()
        val domains = openNext(DomainSwitchActivity::class.java)
        // The switch ends the process (System.exit): here that ends in an exception instead.
        val before = System.getSecurityManager()
        // The manager lets every permission through except exit, which throws with the status in
        // its message; the finally block puts the previous manager back whatever happens.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        val exit = try {
            buttons(domains.window.decorView)[0].performClick()
            null
        } catch (e: SecurityException) {
            e.message
        } finally {
            System.setSecurityManager(before)
        }
        assertEquals("exit 0", exit)
        assertEquals("切换成功, 请重启应用", settleUntil { latestToast() })
        assertNull(UserUtils.currentUser)
        val mmkv = MMKV.defaultMMKV()!!
        // The default 2 differs from 0, so reading 0 shows the choice was saved.
        assertEquals(0, mmkv.decodeInt("domain", 2))
        // Without the tests' own address, the app's next start takes domain 0's host.
        mmkv.encode("api_base_url", "")
        val app = RuntimeEnvironment.getApplication()
        // With the override empty, ApiHost.baseUrl must equal the first entry of api_hosts, the
        // host of the domain chosen.
        assertEquals(app.resources.getStringArray(cn.org.dalrifen.tool.R.array.api_hosts)[0], ApiHost.baseUrl(app))
    }

    /** The share test page (started by its intent: nothing in the app opens it) shares through the picked platform. */
    @Test
    fun theShareTestPageSharesThroughThePickedPlatform() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the share and cleared in the finally below, so it never outlives this test.
        System.setProperty("sharesdk.clients", "Wechat")
        val page = Robolectric.buildActivity(ShareTestActivity::class.java, Intent(app, ShareTestActivity::class.java)).setup().get()
        page.findViewById<View>(cn.org.dalrifen.module_share.R.id.tv_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.findFragmentByTag("share_dialog")!!
        assertEquals(listOf("分享到", "朋友圈", "微信", "微博"), texts(dialog.requireView()))
        // Position 1 is the list's second platform; the dialog's texts put 微信 there, after the
        // title and 朋友圈.
        all(dialog.requireView()).filterIsInstance<RecyclerView>().first().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        try {
            assertEquals("分享成功", settleUntil { latestToast() })
        } finally {
            System.clearProperty("sharesdk.clients")
        }
    }
}
