package cn.org.dalrifen.tool.drug

import cn.org.dalrifen.tool.settleThenStopBackend

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.launchAgreed
import app.router.RouteNavigator
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration


/** Opens a route the way the app does (RouteNavigator, the caller's json as "rk") and builds the page. */
internal fun <T : Activity> openRoute(from: Activity, path: String, json: String? = null): T {
    // ARouter keeps the application of its first set-up, and each test gets a new one.
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, from.application)
    val shadow = shadowOf(from.application)
    while (shadow.nextStartedActivity != null) Unit
    RouteNavigator.navigate(path, json)
    return buildStarted(from)
}

/** Builds the page [from] (or anything in its application) opened last. */
internal fun <T : Activity> buildStarted(from: Activity): T {
    val intent = shadowOf(from.application).nextStartedActivity ?: shadowOf(from).nextStartedActivity
        ?: throw AssertionError("nothing was opened")
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Lets the network threads answer and the main thread take their results, until [done]. */
internal fun settle(done: () -> Boolean) {
    repeat(150) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(30)
    }
}

/** Waits until the start has downloaded and installed the drug pack (its version is then stored). */
internal fun awaitDrugPack(main: Activity) {
    val key = main.getString(cn.org.dalrifen.lib_common.R.string.common_drug_version)
    settle { !MMKV.defaultMMKV()!!.decodeString(key, "").isNullOrEmpty() }
    check(!MMKV.defaultMMKV()!!.decodeString(key, "").isNullOrEmpty()) { "the drug pack was not installed" }
}

/** The texts of the rows a list shows, row by row (a row's text views joined by "|"). */
internal fun rows(list: RecyclerView): List<String> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 5000)
    // rows laid out past the screen bind on the next frame
    shadowOf(Looper.getMainLooper()).idle()
    return (0 until list.childCount).map { i ->
        val found = ArrayList<TextView>()
        collectTexts(list.getChildAt(i), found)
        found.filter { it.visibility == View.VISIBLE && it.text.isNotEmpty() }.joinToString("|") { it.text }
    }
}

private fun collectTexts(view: View, out: MutableList<TextView>) {
    if (view is TextView) out.add(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
}

/** Taps row [index] of a list. */
internal fun tapRow(list: RecyclerView, index: Int) {
    rows(list)
    list.getChildAt(index).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs each test against the backend stand-in, the app pointed at it. */
abstract class AgainstBackend {
    @org.junit.Before
    fun backend() {
        System.setProperty("backend.port", "0")
        stubs.backend.BackendServer.start()
        MMKV.defaultMMKV()!!.encode("api_base_url", stubs.backend.BackendServer.baseUrl())
    }

    @org.junit.After
    fun stopBackend() = settleThenStopBackend()
}
