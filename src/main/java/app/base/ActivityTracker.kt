/*
 * Keeps ActivityStack in step with the activity lifecycle: each created activity is pushed, and a
 * destroyed one is removed if found, so the stack holds activities from creation to destruction in
 * creation order.
 */
package app.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.activity.ActivityStack

class ActivityTracker :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        ActivityStack.stack().push(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (!ActivityStack.stack().empty()) {
            for (item in ActivityStack.stack()) {
                if (item == activity) {
                    // The break ends the loop right after the remove, so iteration does not go on
                    // over the changed stack.
                    ActivityStack.stack().remove(activity)
                    break
                }
            }
        }
    }
}
