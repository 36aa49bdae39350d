/*
 * Signs a user in through the app, opens the main screen, switches to its second tab and then
 * plays the part of the web page's script by calling bridge methods on the tab's web view. The
 * assertions check the URL the tab loaded and that the bridge hands back the signed-in user's
 * token and phone number and the platform name.
 */
package cn.org.dalrifen.tool.appwide2

import android.os.Looper
import cn.org.dalrifen.tool.R
import cn.org.dalrifen.tool.drug.AgainstBackend
import cn.org.dalrifen.tool.startMain
import cn.org.dalrifen.tool.loginThroughApp
import cn.org.dalrifen.tool.signOut
import com.google.android.material.tabs.TabLayout
import h5.web.H5Fragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job: the web tab of the main screen, for a signed-in user, and the page's talk with the app. */
@RunWith(RobolectricTestRunner::class)
class WebTabJobTest : AgainstBackend() {

    @After
    fun signedOut() {
        // Runs half a second of queued main-looper work in five 100 ms steps before signing out,
        // so delayed tasks left by the tab run before the session ends.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        signOut()
    }

    @Test
    fun theWebTabShowsItsPageAndHandsItTheUsersToken() {
        val user = loginThroughApp("13800138000", "abc12345")
        val main = startMain()
        // Index 1 is the second tab; the !! fails the test at once if the layout has fewer than
        // two tabs.
        main.findViewById<TabLayout>(R.id.layout_tab).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails unless exactly one H5Fragment is visible after the tab switch.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<H5Fragment>().single { it.isVisible }
        val web = systemView(tab.getWebView())
        // Accepts the loopback host on any port, the hash route and id=3; the actual URL is the
        // failure message.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.matches(Regex("http://127\\.0\\.0\\.1:\\d+/h5/#/delete\\?id=3.*")))
        // The page's script starts, asks for the user module and reads who is signed in.
        pageCalls(web, "_dsb.dsinit", null)
        pageCalls(web, "base.register", JSONArray(listOf("user", "app")))
        // The token must equal the access_token that loginThroughApp returned, so the bridge
        // reports the session the login created.
        assertEquals(user.access_token, (pageCalls(web, "user.getToken", JSONObject()) as JSONObject).getString("token"))
        assertEquals("13800138000", pageCalls(web, "user.getPhone", JSONObject()))
        assertEquals("Android", (pageCalls(web, "app.getAppInfo", JSONObject()) as JSONObject).getString("platform"))
    }
}
