package app.activity

import android.app.Activity
import java.util.Stack

/**
 * The app's live activities, oldest first; ActivityTracker pushes each one when it is created and
 * removes it when it is destroyed.
 */
object ActivityStack {

    @get:JvmName("stackOf")
    val stack = Stack<Activity>()

    fun stack(): Stack<Activity> = stack

    fun getStack(): Stack<Activity> = stack

    fun activities(): List<Activity> = ArrayList(stack)

    /**
     * Finishes every tracked activity, newest first.
     */
    @JvmStatic
    fun finishAll() {
        while (stack.isNotEmpty()) {
            stack.pop().finish()
        }
    }

    @JvmStatic
    fun clearAll() = finishAll()
}
