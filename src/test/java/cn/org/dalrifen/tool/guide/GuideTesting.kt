package cn.org.dalrifen.tool.guide

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.org.dalrifen.module_guide.main.GuideMainActivity
import cn.org.dalrifen.tool.launchAgreed
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Idles the main looper until check holds (the stand-in answers on other threads). */
internal fun waitUntil(what: String, check: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (check()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The texts shown under view, in layout order. */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

internal fun texts(activity: Activity) = texts(activity.window.decorView)

/** Starts the app as a user does; ARouter then starts pages on this test's application. */
internal fun startApp(): Activity {
    val splash = launchAgreed()
    // ARouter keeps the application of its first set-up, and each test gets a new one.
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, splash.application)
    return splash
}

/** The next activity the app started, built up to resumed. */
internal fun <T : Activity> opened(app: Application, type: Class<T>): T {
    var intent: Intent? = null
    waitUntil("${type.simpleName} to start") {
        intent = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == type.name }
        intent != null
    }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Opens a route as the app's callers do. */
internal fun <T : Activity> route(from: Activity, path: String, type: Class<T>): T {
    ARouter.getInstance().build(path).navigation(from)
    return opened(from.application, type)
}

/** Taps the view showing text, as a user does, once its click listener is bound. */
internal fun click(activity: Activity, text: String) {
    val found = ArrayList<View>()
    waitUntil("\"$text\" to be tappable") {
        found.clear()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.any { it.hasOnClickListeners() }
    }
    found.first { it.hasOnClickListeners() }.performClick()
}

/** The guide home, as its route opens it. */
internal fun guideHome() = route(startApp(), "/guide/guide_main", GuideMainActivity::class.java)
