/*
 * Checks how links from outside reach pages: an app link given to MainActivity as intent data,
 * WeChat intents given to WXEntryActivity, and the /app/to_other_app route handing a web link to a
 * browser. Links are built with appLink, and startBackend and stopBackend wrap each test with a
 * signed-out backend. Each check reads the application's started-activity queue, so a test calls
 * started() to empty it before the step under check.
 */
package cn.org.dalrifen.tool.appwide

import cn.org.dalrifen.tool.startMain

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainActivity
import cn.org.dalrifen.module_guide.main.GuideMainActivity
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.home.VersionUpdateActivity
import cn.org.dalrifen.tool.launchAgreed
import cn.org.dalrifen.tool.freshRouter
import cn.org.dalrifen.tool.wxapi.OverActivity
import cn.org.dalrifen.tool.wxapi.SSDKWXEntryActivity
import cn.org.dalrifen.tool.wxapi.WXEntryActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.channel.a.b as WxChecksum
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** App links, WeChat's mini-program links and links that open outside the app. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stop() = stopBackend()

    @Test
    fun anAppLinkOpensItsPageAndIsKeptForTheInstallData() {
        startMain()
        started()
        // rk is URI-encoded into the route and expected back decoded under openinstall_data.
        val rk = """{"from":"article-17"}"""
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse(appLink("drug_main?rk=" + Uri.encode(rk))))
        // A new MainActivity with the link as its data opens the route's page during setup.
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        assertTrue(started().contains(DrugMainActivity::class.java.name))
        assertEquals(rk, MMKV.defaultMMKV()!!.decodeString("openinstall_data", null))
    }

    /** WeChat's "open the app" from a mini-program: the policy first, then the main screen routes the link. */
    @Test
    fun weChatLinksWaitForThePolicyAndGoThroughTheMainScreen() {
        val guide = """{"routeUrl":"${appLink("guide_main")}"}"""
        // Before the policy is agreed, the link only reaches OverActivity.
        fromWeChat(guide)
        assertEquals(listOf(OverActivity::class.java.name), started())

        // Agrees to the policy, points ARouter at this application, and drops the splash's starts,
        // so that the next link starts only what it causes.
        launchAgreed()
        freshRouter()
        started()
        fromWeChat(guide)
        // After agreement the link goes to MainActivity, and building MainActivity with that
        // intent routes on to the guide page.
        val main = startedIntent(MainActivity::class.java)!!
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        assertTrue(started().contains(GuideMainActivity::class.java.name))

        // With the main screen alive the link is followed at once; a link without a route opens
        // the version-update page, the app's page for what this version can't open.
        fromWeChat(guide)
        assertEquals(listOf(GuideMainActivity::class.java.name), started())
        fromWeChat("""{"routeUrl":null}""")
        assertEquals(listOf(VersionUpdateActivity::class.java.name), started())
        // WeChat's answer to a share goes on to ShareSDK's handler page.
        fromWeChat(Bundle().also { SendMessageToWX.Resp().apply { errCode = 0 }.toBundle(it) })
        assertEquals(listOf(SSDKWXEntryActivity::class.java.name), started())
    }

    @Test
    fun anOutsideLinkOpensInTheBrowser() {
        startMain()
        // Registers a browser activity that handles https views, so the outside link has somewhere
        // to resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("org.browser", "org.browser.Main"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("org.browser", "org.browser.Main"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        started()
        // The rk JSON carries the outside URL, and the route lands on RouterOutTempActivity, which
        // is then built so it can start the view.
        ARouter.getInstance().build("/app/to_other_app").withString("rk", """{"linkUrl":"https://example.org/a?b=1"}""").navigation(app)
        val out = startedIntent(cn.org.dalrifen.tool.outer.RouterOutTempActivity::class.java)!!
        val page = Robolectric.buildActivity(cn.org.dalrifen.tool.outer.RouterOutTempActivity::class.java, out).setup().get()
        // Read from the page's own queue, because RouterOutTempActivity starts the browser itself.
        val view = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.org/a?b=1", view.dataString)
    }

    /** Starts WXEntryActivity the way a mini-program's "open the app" does: a ShowMessageFromWX request carrying extInfo. */
    private fun fromWeChat(extInfo: String) {
        // extInfo goes into a WXAppExtendObject inside the message, and toBundle writes the
        // request into the extras.
        val req = ShowMessageFromWX.Req()
        req.message = WXMediaMessage(WXAppExtendObject().apply { this.extInfo = extInfo })
        fromWeChat(Bundle().also { req.toBundle(it) })
    }

    /** Starts WXEntryActivity with a request or answer of WeChat's, in WeChat's signed envelope. */
    private fun fromWeChat(extras: Bundle) {
        // The same content, version and package strings go both into their extras and into the
        // checksum call below.
        val content = "weixin://sendreq?appid=wx"
        val intent = Intent(app, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0x28000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, 0x28000000, "com.tencent.mm"))
        // setup creates and resumes the entry activity with this intent, and callers then read
        // what it started.
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }
}
