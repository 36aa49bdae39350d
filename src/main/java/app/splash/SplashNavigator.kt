/*
 * Leaves the splash screen for MainActivity at most once per navigator. navigate launches the
 * intents and then finishes the splash activity, and the activity is held only weakly.
 */
package app.splash

import android.app.Activity
import android.content.Intent
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.splash.BootAnimationBean
import java.lang.ref.WeakReference

class SplashNavigator(
    activity: Activity,
    bean: BootAnimationBean?
) {
    /**
     * The weak reference lets the activity be collected; after that, navigate returns without
     * doing anything.
     */
    private val activityRef = WeakReference(activity)

    private var navigated = false

    @Synchronized
    fun navigate() {
        val activity = activityRef.get() ?: return
        // 已经启动 MainActivity
        if (navigated) {
            return
        }
        navigated = true

        // 额外要启动的页面，当前没有
        val start: Intent? = null
        val mainIntent = Intent()
        mainIntent.setClass(activity, MainActivity::class.java)
        // filterNotNull drops the optional extra intent, so while start is null the array holds
        // only mainIntent; a non-null start would open above MainActivity.
        val intents = listOf(
            mainIntent,
            start,
        ).filterNotNull().toTypedArray()
        // 启动
        activity.startActivities(intents)
        // 关闭
        activity.finish()
    }
}
