/*
 * An EditText whose hint can be drawn at its own size, and which posts a delayed task when it is
 * attached and shown. The constructor reads the hint size, auto-post flag and delay from styled
 * attributes, then reapplies the current hint through setHint2. Attaching posts the task and
 * detaching cancels it if it is still pending.
 */
package cn.org.dalrifen.lib_ui.view

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import cn.org.dalrifen.lib_ui.R
import app.listener3.DispatchRunnable

class TwoSizeEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs, android.R.attr.editTextStyle){
    var hintTextSize:Int = -1
    private var autoShowKeyboard:Boolean = true
    private var autoShowKeyboardDelay:Int = 500
    private var showKeyboardRunnable: Runnable? = null
    init {
        val attributes: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ui_TwoSizeEditText, android.R.attr.editTextStyle,0)
        // The default is the text size minus 1sp in pixels, so with a scaled density of 3, a 42px
        // text size gives 39.
        hintTextSize  = attributes.getDimensionPixelSize(R.styleable.ui_TwoSizeEditText_ui_hintTextSize,(textSize-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,1f,context.resources.displayMetrics)).toInt())
        autoShowKeyboard = attributes.getBoolean(R.styleable.ui_TwoSizeEditText_ui_autoShowKeyboard,true)
        autoShowKeyboardDelay = attributes.getInteger(R.styleable.ui_TwoSizeEditText_ui_autoShowKeyboardDelayTime,500)
        attributes.recycle()
        // This must run after the attributes are read, because setHint2 depends on hintTextSize.
        setHint2(hint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoShowKeyboard && isShown){
            // One instance is reused, so removeCallbacks on detach matches the posted runnable.
            if (showKeyboardRunnable == null){
                showKeyboardRunnable = DispatchRunnable(this, 3)
            }
            postDelayed(showKeyboardRunnable,autoShowKeyboardDelay.toLong())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(showKeyboardRunnable)
    }

    /**
     * Sets the hint, drawn at [hintTextSize] when that differs from the text size.
     */
    fun setHint2(hint2: CharSequence?) {
        // Sizes are compared in pixels; -1 means no hint size was set.
        if ((hintTextSize == -1) || (hintTextSize.toFloat() == textSize) || hint2 == null || hint2.isEmpty()) {
            hint = hint2
        } else {
            val ssb = SpannableStringBuilder()
            ssb.append(hint2)
            // Passing false makes the size pixels, not dips.
            ssb.setSpan(AbsoluteSizeSpan(hintTextSize, false), 0, ssb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            hint = ssb
        }
    }
}
