package cn.org.dalrifen.tool.mine

import cn.org.dalrifen.tool.settleThenStopBackend

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.mine.ui.MineFragment
import app.user2.UserUtils
import cn.org.dalrifen.tool.R
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.launchAgreed
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import device.DeviceInfo
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.time.Duration

/** Starts the backend stand-in and points the app at it, with no one signed in. */
internal fun startBackend() {
    System.setProperty("backend.port", "0")
    BackendServer.start()
    MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
    UserUtils.currentUser = null
    DeviceInfo.token = null
    DeviceInfo.userId = null
}

/** Stops the backend stand-in and forgets the signed-in user (it outlives the test otherwise). */
internal fun stopBackend() {
    settleThenStopBackend()
    UserUtils.currentUser = null
    DeviceInfo.token = null
    DeviceInfo.userId = null
}

/** Runs the main looper until [done] holds (the app's calls to the stand-in run on other threads). */
internal fun waitUntil(what: String, done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("never came: $what")
}

/** The main screen on its Mine tab, and the controller that drives the main screen's life. */
internal data class MineTab(val main: MainActivity, val mine: MineFragment, val controller: ActivityController<MainActivity>) {
    /** The user comes back to the main screen from another page. */
    fun comeBack() {
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Starts the app, agrees to the policy, follows the splash to the main screen and opens the Mine tab. */
internal fun openMineTab(): MineTab {
    val splash = launchAgreed()
    var controller: ActivityController<MainActivity>? = null
    waitUntil("the main screen") {
        shadowOf(splash).nextStartedActivity?.let {
            controller = Robolectric.buildActivity(MainActivity::class.java, it).setup()
        }
        controller != null
    }
    val main = controller!!.get()
    // ARouter keeps the application of its first set-up, and each test gets a new one.
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, main.application)
    main.findViewById<TabLayout>(R.id.layout_tab).getTabAt(2)!!.select()
    shadowOf(Looper.getMainLooper()).idle()
    // What the start opened (the sign-in prompt for a guest) is not this test's business.
    while (shadowOf(main.application).nextStartedActivity != null) Unit
    return MineTab(main, main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single(), controller!!)
}

/** The next page the app started, built up to resumed. */
internal fun <T : Activity> openNext(type: Class<T>): T {
    var intent: Intent? = null
    waitUntil("${type.simpleName} started") {
        intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        intent != null
    }
    return open(type, intent)
}

/** Builds the activity [intent] opens, up to resumed, with its first bindings done. */
internal fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
    assertEquals(type.name, intent?.component?.className)
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}
