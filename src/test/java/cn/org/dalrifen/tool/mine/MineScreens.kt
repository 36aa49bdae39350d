package cn.org.dalrifen.tool.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.mine.ui.MineFragment
import cn.org.dalrifen.tool.R
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.launchAgreed
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.time.Duration

/** Starts the backend stand-in and points the app at it. */
internal fun startBackend() {
    System.setProperty("backend.port", "0")
    BackendServer.start()
    MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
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

/** Starts the app, agrees to the policy, follows the splash to the main screen and opens the Mine tab. */
internal fun openMineTab(): Pair<MainActivity, MineFragment> {
    val splash = launchAgreed()
    var main: MainActivity? = null
    waitUntil("the main screen") {
        shadowOf(splash).nextStartedActivity?.let {
            main = Robolectric.buildActivity(MainActivity::class.java, it).setup().get()
        }
        main != null
    }
    // ARouter keeps the application of its first set-up, and each test gets a new one.
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, main!!.application)
    main!!.findViewById<TabLayout>(R.id.layout_tab).getTabAt(2)!!.select()
    shadowOf(Looper.getMainLooper()).idle()
    // What the start opened (the sign-in prompt for a guest) is not this test's business.
    while (shadowOf(main!!.application).nextStartedActivity != null) Unit
    return main!! to main!!.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
}

/** Builds the activity [intent] opens, up to resumed, with its first bindings done. */
internal fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
    assertEquals(type.name, intent?.component?.className)
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** The text of the last toast shown (the app's toasts carry their own text view). */
internal fun latestToast(): String? =
    ShadowToast.getLatestToast()?.let { (it.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }
