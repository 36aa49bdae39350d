/*
 * Eases the wheel by distance pixels, one step per timer call, redrawing after each step. It ends
 * by stopping the scroll and posting item selection when at most 1 pixel remains or, without
 * looping, when a step would reach either end.
 */
package ui.wheel.scroll

import cn.org.dalrifen.lib_ui.view.citypicker.view.WheelView
import java.util.TimerTask
import kotlin.math.abs

class WheelSmoothScrollTask(
    val wheel: WheelView<*>,
    val distance: Int
) : TimerTask() {
    var step = 0
    /**
     * Int.MAX_VALUE marks the first run, which loads distance.
     */
    var realTotalOffset = Int.MAX_VALUE

    override fun run() {
        if (realTotalOffset == Int.MAX_VALUE) {
            realTotalOffset = distance
        }
        // 每次滚动剩余距离的10%，每一步都刷新一次UI
        step = (realTotalOffset * 0.1f).toInt()
        // For 25 pixels the steps are 2, 2, 2, 1 and so on. Once under 10 pixels remain, 10%
        // truncates to 0 and the step is forced to 1 in the remaining direction.
        if (step == 0) {
            step = if (realTotalOffset < 0) {
                -1
            } else {
                1
            }
        }
        if (abs(realTotalOffset) <= 1) {
            wheel.stopScroll()
            wheel.handler.sendEmptyMessage(WheelMessageHandler.WHAT_ITEM_SELECTED)
        } else {
            wheel.totalScrollY = wheel.totalScrollY + step
            // 非循环模式下超出边界则回退并停止
            if (!wheel.isLoop) {
                val itemHeight = wheel.itemHeight
                val top =
                    (-wheel.initPosition).toFloat() * itemHeight
                val bottom =
                    (wheel.itemsCount - 1 - wheel.initPosition).toFloat() * itemHeight
                if (wheel.totalScrollY <= top || wheel.totalScrollY >= bottom) {
                    // The step is undone so the wheel is left inside the range.
                    wheel.totalScrollY = wheel.totalScrollY - step
                    wheel.stopScroll()
                    wheel.handler.sendEmptyMessage(WheelMessageHandler.WHAT_ITEM_SELECTED)
                    return
                }
            }
            wheel.handler.sendEmptyMessage(WheelMessageHandler.WHAT_INVALIDATE_LOOP_VIEW)
            realTotalOffset -= step
        }
    }

}
