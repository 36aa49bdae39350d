package cn.org.dalrifen.tool.interaction

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.launchAgreed
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The app from its start against the backend stand-in, as the screen tests of the interaction
 * check, new drugs, warnings and formulas use it.
 */
internal object Screens {

    fun startBackend() {
        System.setProperty("backend.port", "0")
        BackendServer.start()
        MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
    }

    /** Starts the app, agrees to the policy and follows the splash to the main screen. */
    fun startMain(): MainActivity {
        val splash = launchAgreed()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(splash).nextStartedActivity
            if (next != null) {
                // ARouter keeps the application of its first set-up, and each test gets a new one.
                Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
                    .apply { isAccessible = true }.set(null, splash.application)
                val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
                settle { false }
                started()
                return main
            }
            Thread.sleep(20)
        }
        throw AssertionError("the splash opened nothing")
    }

    /** Lets the network threads answer and the main thread take their results, until [done]. */
    fun settle(rounds: Int = 20, done: () -> Boolean) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(30)
        }
    }

    /** The activities started since the last call, oldest first. */
    fun started(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /** Starts the activity of [intent] as Android would and lets its first loads answer. */
    fun <T : Activity> open(intent: Intent, until: (T) -> Boolean = { false }): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle { until(activity) }
        return activity
    }

    /** The one activity started since the last call, opened. */
    fun <T : Activity> openStarted(until: (T) -> Boolean = { false }): T {
        val intents = started()
        if (intents.size != 1) throw AssertionError("started: " + intents.map { it.component?.className })
        return open(intents[0], until)
    }

    /** The texts of the text views shown in [root], in layout order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The shown text view of [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): TextView {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in " + texts(root))
    }

    /** The address the last web view of [activity] was asked to load, or null. */
    fun loadedUrl(activity: Activity): String? {
        fun find(v: View): WebView? = when (v) {
            is WebView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
    }

    /** The text of the last toast (a plain one, or the text view of the app's toast style). */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
        ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** Clicks the row of [list] that shows [text]. */
    fun clickRow(list: RecyclerView, text: String) {
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }.performClick()
        settle { false }
    }

    fun click(activity: Activity, text: String) {
        viewWithText(activity.window.decorView, text).performClick()
        settle { false }
    }
}
