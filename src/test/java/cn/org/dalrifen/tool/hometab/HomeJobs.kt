package cn.org.dalrifen.tool.hometab

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.user2.UserUtils
import device.DeviceInfo
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.launchAgreed
import com.tencent.mmkv.MMKV
import home2.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/** Starts the backend stand-in and points the app at it, with nobody signed in. */
internal fun startBackend() {
    // The signed-in user is kept in a static field, which outlives an earlier test's app.
    UserUtils.currentUser = null
    DeviceInfo.token = null
    DeviceInfo.userId = null
    System.setProperty("backend.port", "0")
    BackendServer.start()
    MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
}

/** Lets the main looper and the stand-in's answers run for a while. */
internal fun settle(rounds: Int = 20) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(20)
}

/** Starts the app, agrees to the policy, follows the splash to the main screen and shows its home tab. */
internal fun startHome(): HomeFragment {
    val splash = launchAgreed()
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = shadowOf(splash).nextStartedActivity
        if (next != null) {
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            // ARouter keeps the application of its first set-up, and each test gets a new one.
            Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
                .apply { isAccessible = true }.set(null, main.application)
            settle()
            startedFrom(main.application)
            return main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        }
        Thread.sleep(20)
    }
    throw AssertionError("the splash opened nothing")
}

/** The pages started so far (as the app's router starts them, from the application), oldest first. */
internal fun startedFrom(app: Application): List<android.content.Intent> =
    generateSequence { shadowOf(app).nextStartedActivity }.toList()

/** Runs [action], then opens the page it started, as Android would, and lets it load. */
internal fun <T : Activity> openFrom(app: Application, page: Class<T>, action: () -> Unit): T {
    startedFrom(app)
    action()
    settle(5)
    val intent = startedFrom(app).lastOrNull() ?: throw AssertionError("nothing was started")
    check(intent.component!!.className == page.name) { "started ${intent.component!!.className}, not ${page.name}" }
    val activity = Robolectric.buildActivity(page, intent).setup().get()
    settle()
    return activity
}

/** The view of [id] in [this] page. */
internal fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

/** The texts of the TextViews under [view], in layout order. */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The row of [list] holding [text], laid out and bound. */
internal fun RecyclerView.rowWith(text: String): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 40000)
    val rows = (0 until childCount).map { getChildAt(it) }
    // The rows' data bindings would run on the next frame, when the list is back to its own height.
    rows.forEach { DataBindingUtil.findBinding<ViewDataBinding>(it)?.executePendingBindings() }
    return rows.firstOrNull { text in texts(it) } ?: throw NoSuchElementException("$text not in ${rows.map { texts(it) }}")
}

