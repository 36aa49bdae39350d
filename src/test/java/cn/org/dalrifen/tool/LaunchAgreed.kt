package cn.org.dalrifen.tool

import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Starts the app from its launcher and agrees to the policy on the first start, as a user does. */
internal fun launchAgreed(): SplashActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val agree = ArrayList<View>()
    ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(agree, "同意", View.FIND_VIEWS_WITH_TEXT)
    agree.first { (it as TextView).text == "同意" }.performClick()
    return splash
}

/** Starts the app, agrees to the policy and follows the splash to the main screen. */
internal fun startMain(): MainActivity {
    val splash = launchAgreed()
    freshRouter()
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = shadowOf(splash).nextStartedActivity
        if (next != null) return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        Thread.sleep(20)
    }
    throw AssertionError("the splash opened nothing")
}
