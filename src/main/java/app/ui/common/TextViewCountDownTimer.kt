/*
 * Counts down on a TextView, showing a per-tick text with the number of remaining intervals and
 * then a finish text once the timer ends. The view is reached through a SoftReference from
 * TextViewRefProvider, and each callback returns quietly if it has been cleared. A color resource
 * of 0 leaves the text color unchanged.
 */
package app.ui.common

import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.org.dalrifen.lib_common.R
import java.lang.ref.SoftReference

/**
 *
 * @param textView 使用SoftReference保存view
 *
 */
class TextViewCountDownTimer(
    textView: TextView,
    private val tickColor: Int = R.color.color_003A6F,
    private val finishColor: Int = 0,
    private val tickTextRes: Int = R.string.common_button_retry_second,
    private val finishTextRes: Int = R.string.common_button_retry,
    mills: Long = 60000L,
    private val tickInterval: Long = 1000L
) : CountDownTimer(mills, tickInterval) {

    /**
     * The provider returns the reference typed as Any, so each callback casts it back before use.
     */
    private val viewRef by lazy(TextViewRefProvider(textView))

    override fun onFinish() {
        // Re-enables the view and shows the finish text; disabling it is left to the caller.
        val textView = (viewRef as SoftReference<*>).get() as TextView? ?: return
        textView.isEnabled = true
        textView.text = textView.context.getString(finishTextRes)
        if (finishColor != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.context, finishColor))
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val textView = (viewRef as SoftReference<*>).get() as TextView? ?: return
        // Integer division, so 59500 ms left with a 1000 ms interval shows 59.
        textView.text = textView.context.getString(tickTextRes, (millisUntilFinished / tickInterval))
        if (tickColor != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.context, tickColor))
        }
    }
}
