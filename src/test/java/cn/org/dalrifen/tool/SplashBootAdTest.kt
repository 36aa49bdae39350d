/*
 * Runs the splash against a fresh backend in each test. One test calls the boot-ad endpoint
 * directly through the app's Retrofit client. The others start the splash with the policy agreed
 * and poll with settle until the ad, the next activity or a stored config value appears. The base
 * URL goes into MMKV before the app starts, and with a port that has no listener the splash must
 * still reach MainActivity.
 */
package cn.org.dalrifen.tool

import android.os.Looper
import android.view.View
import app.retrofit.ApiHost
import app.retrofit.RetrofitClient
import app.splash.SplashService
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.splash.BootAnimationBody
import cn.org.dalrifen.tool.splash.SplashActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.ServerSocket
import java.time.Duration

/**
 * The splash against the backend stand-in: the boot ad comes through the app's own client and
 * envelope, shows, and the main screen follows; without an answer the main screen still follows.
 */
@RunWith(RobolectricTestRunner::class)
class SplashBootAdTest {

    @Before
    fun backend() {
        System.setProperty("backend.port", "0")
        BackendServer.start()
    }

    @After
    fun stopBackend() = settleThenStopBackend()

    private fun pointAppAt(url: String) = MMKV.defaultMMKV()!!.encode("api_base_url", url)

    /** Lets the network threads answer and the main thread take their results. */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun mainStartedFrom(splash: SplashActivity): Boolean {
        // Lets two seconds of main-looper time pass, so that any delayed start of the next page
        // has run before the queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity ?: return false
        return next.component?.className == MainActivity::class.java.name
    }

    @Test
    fun aRequestGoesThroughTheAppsClientAndComesBackDecrypted() {
        pointAppAt(BackendServer.baseUrl())
        // No activity runs in this test, so ApiHost is installed on the application directly
        // before the client is used.
        ApiHost.install(RuntimeEnvironment.getApplication())
        val service = RetrofitClient.getInstance().create(SplashService::class.java)
        // runBlocking waits on the test thread for the suspend call to answer.
        val result = runBlocking { service.getBootAnimation(BootAnimationBody("1080*2340", 0)) }
        assertEquals(200, result.code)
        val ad = result.body!!
        // The ad's times are in seconds, so times 1000 they must bracket the current time in
        // milliseconds. For example, start 1000 and end 2000 pass when now is 1,500,000 ms.
        assertTrue(ad.bpStartTime * 1000 <= System.currentTimeMillis() && System.currentTimeMillis() <= ad.bpEndTime * 1000)
        assertNotNull(ad.pic)
    }

    @Test
    fun theSplashShowsTheBootAdThenOpensMain() {
        pointAppAt(BackendServer.baseUrl())
        val splash = launchAgreed()
        settle { splash.bootAnimationBean != null }
        assertNotNull("the stand-in's ad reached the splash", splash.bootAnimationBean)
        assertEquals(View.VISIBLE, splash.binding!!.layoutBootAnimation.visibility)
        assertTrue(mainStartedFrom(splash))
    }

    @Test
    fun anUnreachableServerStillLeadsToMain() {
        // Binding port 0 and then closing the socket gives a port that was just free and has no
        // listener, so requests to it cannot connect.
        val closed = ServerSocket(0).use { it.localPort }
        pointAppAt("http://127.0.0.1:$closed/")
        val splash = launchAgreed()
        // peek leaves the started intent in the queue, so mainStartedFrom can still read it.
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(null, splash.bootAnimationBean)
        assertTrue(mainStartedFrom(splash))
    }

    @Test
    fun theStartRunsItsDataStepsInOrderUpToTheAppConfig() {
        pointAppAt(BackendServer.baseUrl())
        launchAgreed()
        val mmkv = MMKV.defaultMMKV()!!
        // The app config is loadApiData's last network step: it runs only when the steps before it pass.
        settle { mmkv.decodeString("PRIVACYPOLICY", null) != null }
        // Expected as the base URL without its trailing slash, followed by the policy page's path.
        assertEquals(BackendServer.baseUrl().trimEnd('/') + "/static/pages/privacyPolicy.html", mmkv.decodeString("PRIVACYPOLICY", null))
    }
}
