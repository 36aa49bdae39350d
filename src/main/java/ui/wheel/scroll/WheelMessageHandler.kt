/*
 * Runs wheel work on the creating thread's looper, or on the main looper when there is none. It
 * redraws for the scroll tasks, starts a smooth scroll after a fling, and on item selection posts
 * a BitmapPostTask 200 ms later, only when a listener is set.
 */
package ui.wheel.scroll

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.listener3.BitmapPostTask
import cn.org.dalrifen.lib_ui.view.citypicker.view.WheelView

class WheelMessageHandler(
    val wheel: WheelView<*>
) : Handler(Looper.myLooper() ?: Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            WHAT_INVALIDATE_LOOP_VIEW -> wheel.invalidate()
            WHAT_SMOOTH_SCROLL -> wheel.smoothScroll(2)
            WHAT_ITEM_SELECTED -> {
                if (wheel.onItemSelectedListener != null) {
                    wheel.postDelayed(BitmapPostTask(wheel, 5), 200)
                }
            }
        }
    }

    companion object {
        const val WHAT_INVALIDATE_LOOP_VIEW = 1000
        const val WHAT_SMOOTH_SCROLL = 2000
        const val WHAT_ITEM_SELECTED = 3000
    }
}
