package cn.org.dalrifen.tool

import android.view.View
import android.widget.TextView
import cn.org.dalrifen.tool.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Starts the app from its launcher and agrees to the policy on the first start, as a user does. */
internal fun launchAgreed(): SplashActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val agree = ArrayList<View>()
    ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(agree, "同意", View.FIND_VIEWS_WITH_TEXT)
    agree.first { (it as TextView).text == "同意" }.performClick()
    return splash
}
