/*
 * On a fling, cancels the wheel's pending scroll task and schedules a WheelFlingTask with the
 * vertical velocity on the wheel's executor, starting at once and repeating every 5 ms. Returning
 * true marks the fling as handled.
 */
package app.wheel

import android.view.GestureDetector
import android.view.MotionEvent
import cn.org.dalrifen.lib_ui.view.citypicker.view.WheelView
import java.util.concurrent.TimeUnit
import ui.wheel.scroll.WheelFlingTask

/**
 * @className WheelFlingListener
 */

class WheelFlingListener(val wheel: WheelView<*>) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        wheel.cancelFuture()
        wheel.scheduledFuture = wheel.executor.scheduleWithFixedDelay(
            WheelFlingTask(wheel, velocityY),
            0, 5L, TimeUnit.MILLISECONDS
        )
        return true
    }
}
