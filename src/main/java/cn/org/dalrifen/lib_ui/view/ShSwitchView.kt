package cn.org.dalrifen.lib_ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.span.InnerBoundProperty
import app.span.KnobExpandProperty
import app.span.KnobMoveProperty
import app.span.SwitchGestureListener
import cn.org.dalrifen.lib_ui.R

/**
 * An iOS-style switch: a rounded track and a round knob. Off shows a light track with a white
 * inner area; on fills the track with the tint (or the startColor to endColor gradient) and puts
 * the knob on the right. A tap flips it, dragging across the middle flips it on the finger's side,
 * and pressing stretches the knob. Touches are read by [SwitchGestureListener]; the animators
 * drive the three rates through the app.span properties.
 */
class ShSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Asked before a tap flips the switch; false leaves it as it is. */
    fun interface ToggleGuard {
        fun allowToggle(): Boolean
    }

    var toggleGuard: ToggleGuard? = null

    /** Called with the new state and whether the user changed it. */
    var onCheckedChange: ((on: Boolean, fromUser: Boolean) -> Unit)? = null

    /** The state shown now. */
    var checked = false

    /** The state when the current touch began. */
    var oldChecked = false

    /** The state the current touch ends with. */
    var newChecked = false

    /** 1 while the white inner area of the off state covers the track, 0 when it has shrunk away. */
    var innerContentRate = 1f
        set(value) {
            field = value
            invalidate()
        }

    /** 0 with the knob on the off side, 1 on the on side. */
    var knobExpandRate = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** How far the pressed knob is stretched, 0 at rest and 1 fully stretched. */
    var knobMoveRate = 0f
        set(value) {
            field = value
            invalidate()
        }

    val innerStartRate: Float
        get() = innerContentRate
    val knobExpandStartRate: Float
        get() = knobExpandRate
    val knobMoveStartRate: Float
        get() = knobMoveRate

    var innerAnimator: ObjectAnimator? =
        ObjectAnimator.ofFloat(this, InnerBoundProperty(Float::class.java), 1f, 1f).setDuration(ANIMATION_DURATION)
    var knobExpandAnimator: ObjectAnimator? =
        ObjectAnimator.ofFloat(this, KnobExpandProperty(Float::class.java), 0f, 0f).setDuration(ANIMATION_DURATION)
    var knobMoveAnimator: ObjectAnimator? =
        ObjectAnimator.ofFloat(this, KnobMoveProperty(Float::class.java), 0f, 0f).setDuration(ANIMATION_DURATION)

    /** The x a drag must cross to flip the switch: the middle of the track. */
    var touchThreshold = 0f

    private val tintColor: Int
    private val startColor: Int
    private val endColor: Int
    private val outerStrokeWidth: Float
    private val shadowSpace: Float

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()
    private val innerRect = RectF()
    private val knobRect = RectF()
    private var onShader: Shader? = null
    private val gestureDetector = GestureDetector(context, SwitchGestureListener(this))

    init {
        val density = resources.displayMetrics.density
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ui_ShSwitchView)
        tintColor = typedArray.getColor(R.styleable.ui_ShSwitchView_ui_tintColor, DEFAULT_TINT_COLOR)
        startColor = typedArray.getColor(R.styleable.ui_ShSwitchView_ui_startColor, tintColor)
        endColor = typedArray.getColor(R.styleable.ui_ShSwitchView_ui_endColor, tintColor)
        outerStrokeWidth = typedArray.getDimension(R.styleable.ui_ShSwitchView_ui_outerStrokeWidth, 1.5f * density)
        shadowSpace = typedArray.getDimension(R.styleable.ui_ShSwitchView_ui_shadowSpace, 2f * density)
        typedArray.recycle()
        paint.setShadowLayer(shadowSpace / 2, 0f, shadowSpace / 4, SHADOW_COLOR)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun isOn(): Boolean = checked

    /** Shows [on] at once, without telling the listener. */
    fun setOn(on: Boolean) {
        setOn(on, false)
    }

    /** Shows [on], sliding there when [animated]; the listener is not told. */
    fun setOn(on: Boolean, animated: Boolean) {
        checked = on
        oldChecked = on
        newChecked = on
        val inner = if (on) 0f else 1f
        val knob = if (on) 1f else 0f
        if (animated) {
            innerAnimator?.setFloatValues(innerContentRate, inner)
            innerAnimator?.start()
            knobExpandAnimator?.setFloatValues(knobExpandRate, knob)
            knobExpandAnimator?.start()
        } else {
            innerAnimator?.cancel()
            knobExpandAnimator?.cancel()
            innerContentRate = inner
            knobExpandRate = knob
        }
    }

    fun setOnSwitchStateChangeListener(listener: ((on: Boolean, fromUser: Boolean) -> Unit)?) {
        onCheckedChange = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        trackRect.set(shadowSpace, shadowSpace, w - shadowSpace, h - shadowSpace)
        touchThreshold = w / 2f
        onShader = if (startColor != endColor) {
            LinearGradient(trackRect.left, 0f, trackRect.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        } else {
            null
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        val handled = gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A drag ends here (a tap was finished by the gesture listener): settle on the
                // state the finger left and report a change.
                if (newChecked != checked) {
                    newChecked = checked
                    innerAnimator?.setFloatValues(innerContentRate, if (checked) 0f else 1f)
                    innerAnimator?.start()
                    knobExpandAnimator?.setFloatValues(knobExpandRate, if (checked) 1f else 0f)
                    knobExpandAnimator?.start()
                    if (newChecked != oldChecked) {
                        onCheckedChange?.invoke(newChecked, true)
                    }
                }
                knobMoveAnimator?.setFloatValues(knobMoveRate, 0f)
                knobMoveAnimator?.start()
            }
        }
        // Every touch of an enabled switch is taken, whether or not the detector used it.
        return handled || isEnabled
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (trackRect.isEmpty) {
            return
        }
        val radius = trackRect.height() / 2

        // The track: the on colour, over which the off state's border and inner area are drawn.
        paint.shader = if (checked) onShader else null
        paint.color = if (checked) tintColor else OFF_BORDER_COLOR
        paint.clearShadowLayer()
        canvas.drawRoundRect(trackRect, radius, radius, paint)
        paint.shader = null

        // The white inner area of the off state, shrinking towards the knob's rest place.
        if (innerContentRate > 0f) {
            val inset = outerStrokeWidth
            val maxWidth = trackRect.width() - inset * 2
            val maxHeight = trackRect.height() - inset * 2
            val width = maxWidth * innerContentRate
            val height = maxHeight * innerContentRate
            val right = trackRect.right - inset
            val centerY = trackRect.centerY()
            innerRect.set(right - width, centerY - height / 2, right, centerY + height / 2)
            paint.color = Color.WHITE
            canvas.drawRoundRect(innerRect, height / 2, height / 2, paint)
        }

        // The knob, stretched while pressed and slid by knobExpandRate.
        val knobSize = trackRect.height() - outerStrokeWidth * 2
        val stretch = knobSize * KNOB_STRETCH * knobMoveRate
        val knobWidth = knobSize + stretch
        val travel = trackRect.width() - outerStrokeWidth * 2 - knobWidth
        val left = trackRect.left + outerStrokeWidth + travel * knobExpandRate
        knobRect.set(left, trackRect.top + outerStrokeWidth, left + knobWidth, trackRect.bottom - outerStrokeWidth)
        paint.color = Color.WHITE
        paint.setShadowLayer(shadowSpace / 2, 0f, shadowSpace / 4, SHADOW_COLOR)
        canvas.drawRoundRect(knobRect, knobSize / 2, knobSize / 2, paint)
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
        private const val KNOB_STRETCH = 0.2f
        private val DEFAULT_TINT_COLOR = Color.parseColor("#003A6F")
        private val OFF_BORDER_COLOR = Color.parseColor("#E5E5E5")
        private const val SHADOW_COLOR = 0x33000000
    }
}
