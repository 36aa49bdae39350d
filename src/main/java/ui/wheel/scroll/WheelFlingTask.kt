/*
 * Advances a fling one tick per timer call: it moves the wheel by a hundredth of the velocity,
 * slows it by 20 and posts a redraw. Once the speed is within 20 of zero it stops and posts a
 * smooth scroll instead.
 */
package ui.wheel.scroll

import cn.org.dalrifen.lib_ui.view.citypicker.view.WheelView
import java.util.TimerTask
import kotlin.math.abs

class WheelFlingTask(
    val wheel: WheelView<*>,
    val velocity: Float
) : TimerTask() {
    /**
     * Int.MAX_VALUE marks the first run, where the velocity is capped at plus or minus 2000.
     */
    var currentVelocity = Int.MAX_VALUE.toFloat()

    override fun run() {
        if (currentVelocity == Int.MAX_VALUE.toFloat()) {
            if (abs(velocity) > 2000f) {
                currentVelocity = if (velocity > 0) {
                    2000f
                } else {
                    -2000f
                }
            } else {
                currentVelocity = velocity
            }
        }
        // 速度已足够小，停止惯性滚动并交给回弹处理
        if (currentVelocity in 0f..20f || currentVelocity in -20f..0f) {
            wheel.stopScroll()
            wheel.handler.sendEmptyMessage(WheelMessageHandler.WHAT_SMOOTH_SCROLL)
            return
        }
        // At 2000 each tick moves 20 pixels. Decaying by 20 a tick gives 99 moving ticks before
        // the speed reaches 20 and the fling stops.
        val offset = (currentVelocity / 100f).toInt()
        wheel.totalScrollY -= offset
        if (!wheel.isLoop) {
            val itemHeight = wheel.itemHeight
            var top = (-wheel.initPosition) * itemHeight
            var bottom =
                (wheel.itemsCount - 1 - wheel.initPosition) * itemHeight
            // Within a quarter item of an end, that limit becomes the position before this step,
            // so the check below puts the wheel back where it was.
            if (wheel.totalScrollY.toDouble() - itemHeight * 0.25 < top) {
                top = wheel.totalScrollY + offset
            } else if (wheel.totalScrollY + itemHeight * 0.25 > bottom) {
                bottom = wheel.totalScrollY + offset
            }
            if (wheel.totalScrollY <= top) {
                // 40 less the decay of 20 is 20, so the next tick stops and hands over to the
                // smooth scroll.
                currentVelocity = 40f
                wheel.totalScrollY = top.toInt().toFloat()
            } else if (wheel.totalScrollY >= bottom) {
                wheel.totalScrollY = bottom.toInt().toFloat()
                currentVelocity = -40f
            }
        }
        currentVelocity =  if(currentVelocity<0) currentVelocity + 20 else currentVelocity - 20
        wheel.handler.sendEmptyMessage(WheelMessageHandler.WHAT_INVALIDATE_LOOP_VIEW)
    }

}
