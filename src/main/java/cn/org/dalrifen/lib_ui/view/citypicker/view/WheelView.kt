package cn.org.dalrifen.lib_ui.view.citypicker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.wheel.WheelFlingListener
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import ui.wheel.scroll.WheelMessageHandler
import ui.wheel.scroll.WheelSmoothScrollTask
import util.indexed.IndexedSource
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel of text items, the chosen one on the centre line between two dividers. It
 * scrolls by dragging and flinging (WheelFlingListener, WheelFlingTask) and always settles on an
 * item (WheelSmoothScrollTask); the listener hears the settled index (WheelMessageHandler).
 *
 * totalScrollY is the distance scrolled from initPosition in px: item initPosition + n is centred
 * when totalScrollY is n * itemHeight.
 */
class WheelView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    private val messageHandler = WheelMessageHandler(this)

    /** The handler the scroll tasks post redraws and the settle step to. */
    override fun getHandler(): WheelMessageHandler = messageHandler

    private var executorService: ScheduledExecutorService? = null

    /** Runs the scroll tasks; made on first use and shut down when the wheel leaves the window. */
    val executor: ScheduledExecutorService
        get() = executorService?.takeIf { !it.isShutdown }
            ?: Executors.newSingleThreadScheduledExecutor().also { executorService = it }
    var scheduledFuture: ScheduledFuture<*>? = null

    var onItemSelectedListener: OnItemSelectedListener? = null

    private var adapter: IndexedSource<T>? = null

    /** Whether the wheel runs on past its last item back to the first. */
    var isLoop = false

    /** Items shown at once, the centred one included. */
    private val visibleCount = 7

    var itemHeight = 0f
    var totalScrollY = 0f
    var initPosition = 0

    val itemsCount: Int
        get() = adapter?.size() ?: 0

    private val density = resources.displayMetrics.density
    private val textColorOut = Color.parseColor("#999999")
    private val textColorCenter = Color.parseColor("#222222")
    private val dividerColor = Color.parseColor("#E7ECF3")

    private val paintOuter = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColorOut
        textSize = 15 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private val paintCenter = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColorCenter
        textSize = 17 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private val paintDivider = Paint().apply {
        color = dividerColor
        strokeWidth = density
    }

    private val gestureDetector = GestureDetector(context, WheelFlingListener(this))
    private var previousY = 0f

    /**
     * The centred item's index; setting it centres that item at once, without telling the listener.
     */
    var currentItem: Int
        get() {
            val count = itemsCount
            if (count == 0 || itemHeight <= 0f) return initPosition.coerceIn(0, (count - 1).coerceAtLeast(0))
            val index = initPosition + (totalScrollY / itemHeight).roundToInt()
            return if (isLoop) ((index % count) + count) % count else index.coerceIn(0, count - 1)
        }
        set(value) {
            cancelFuture()
            initPosition = value
            totalScrollY = 0f
            invalidate()
        }

    fun setAdapter(adapter: IndexedSource<T>) {
        this.adapter = adapter
        cancelFuture()
        initPosition = 0
        totalScrollY = 0f
        invalidate()
    }

    /** Stops the running fling or settle task. */
    fun cancelFuture() {
        scheduledFuture?.let {
            if (!it.isCancelled) it.cancel(true)
        }
        scheduledFuture = null
    }

    fun stopScroll() = cancelFuture()

    /**
     * Moves the wheel the rest of the way onto the nearest item (action 2: after a fling, any other:
     * after a drag or a tap), then the listener hears the index.
     */
    fun smoothScroll(action: Int) {
        cancelFuture()
        if (itemHeight <= 0f) return
        val offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight
        val distance = if (offset > itemHeight / 2) itemHeight - offset else -offset
        scheduledFuture = executor.scheduleWithFixedDelay(
            WheelSmoothScrollTask(this, distance.roundToInt()), 0, 10L, TimeUnit.MILLISECONDS
        )
    }

    /** Tells the listener which item the wheel settled on. */
    fun onItemSelected() {
        onItemSelectedListener?.onItemSelected(currentItem)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        itemHeight = measuredHeight.toFloat() / visibleCount
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = itemsCount
        if (count == 0 || itemHeight <= 0f) return
        val centerY = height / 2f
        val centerX = width / 2f
        // The item nearest the centre line and its distance from it.
        val scrolledItems = (totalScrollY / itemHeight).toInt()
        val partial = totalScrollY - scrolledItems * itemHeight
        val half = visibleCount / 2
        for (i in -half - 1..half + 1) {
            var index = initPosition + scrolledItems + i
            if (isLoop) {
                index = ((index % count) + count) % count
            } else if (index < 0 || index >= count) {
                continue
            }
            val text = adapter?.getItem(index)?.toString() ?: ""
            val itemCenter = centerY + i * itemHeight - partial
            val paint = if (abs(itemCenter - centerY) < itemHeight / 2) paintCenter else paintOuter
            val baseline = itemCenter - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(text, centerX, baseline, paint)
        }
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, paintDivider)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, paintDivider)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelFuture()
                previousY = event.rawY
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = previousY - event.rawY
                previousY = event.rawY
                totalScrollY += dy
                if (!isLoop) {
                    // The wheel stops at its first and last items.
                    val top = -initPosition * itemHeight
                    val bottom = (itemsCount - 1 - initPosition) * itemHeight
                    totalScrollY = totalScrollY.coerceIn(top, bottom.coerceAtLeast(top))
                }
                invalidate()
            }
            else -> smoothScroll(if (event.action == MotionEvent.ACTION_UP) 1 else 0)
        }
        return true
    }

    override fun onDetachedFromWindow() {
        cancelFuture()
        executorService?.shutdownNow()
        executorService = null
        super.onDetachedFromWindow()
    }
}
