/*
 * Builds a GradientDrawable whose fill, border and corners come either from code or from the
 * ui_ViewDrawable styled attributes read by fromAttributes. The border colour list is kept in
 * strokeColors, so each state change resolves one colour from it and re-applies the stroke, and
 * isStateful reports that list so state changes keep arriving. Unless turned off, each bounds
 * change sets the corner radius to half the shorter side.
 */
package app.ui.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_ui.R

/**
 * GradientDrawable的封装，使得可以在代码中特别实现原本在xml中实现的shape等特殊效果
 */
class RoundedDrawable : GradientDrawable() {

    /**
     * Border width in pixels, read by setStrokeColorList and onStateChange, so it must be set
     * before the colour list is applied.
     */
    private var strokeWidth = 0
    private var strokeColors: ColorStateList? = null
    /**
     * True by default for drawables made in code; fromAttributes clears it whenever any radius is
     * positive, so explicit corners are not overwritten on a bounds change.
     */
    var adjustBoundsToRadius = true

    fun setFillColor(colors: ColorStateList) {
        setColor(colors)
    }

    fun setStrokeColorList(colors: ColorStateList) {
        setStroke(strokeWidth, colors)
        strokeColors = colors
    }

    override fun isStateful(): Boolean {
        if (strokeColors != null && strokeColors!!.isStateful) {
            return true
        }
        return if (!super.isStateful()) {
            false
        } else true
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        bounds?.run {
            if(adjustBoundsToRadius){
                val width = width()
                val height = height()
                // Example: bounds of 200x60 pick 60, so the radius becomes 30 and both short ends
                // become semicircles; this replaces any per-corner radii.
                val radius = if (width > height) height else width
                cornerRadius = (radius / 2).toFloat()
            }
        }
    }

    /**
     * Falls back to transparent when the list has no entry for the state, and returns true
     * whenever a list exists so the new border gets drawn.
     */
    override fun onStateChange(state: IntArray): Boolean {
        var isPropagate = super.onStateChange(state)
        val oldStrokeColor = strokeColors?.getColorForState(state, Color.TRANSPARENT)
        if (oldStrokeColor != null) {
            setStroke(
                strokeWidth,
                oldStrokeColor,
            )
            isPropagate = true
        }
        return isPropagate
    }

    companion object {
        fun fromAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int): RoundedDrawable {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ui_ViewDrawable,
                defStyleAttr, 0
            )
            val topLeftRadius: Int
            val topRightRadius: Int
            val bottomRightRadius: Int
            val bottomLeftRadius: Int
            val strokeWidth: Int
            val backgroundColor = typedArray.getColorStateList(R.styleable.ui_ViewDrawable_ui_backgroundColor)
            val strokeColor = typedArray.getColorStateList(R.styleable.ui_ViewDrawable_ui_borderColor)
            // The width and all radii are read as plain integers in dp and converted with
            // ViewUtils.dpToPx before use.
            strokeWidth = typedArray.getInt(R.styleable.ui_ViewDrawable_ui_borderWidth, 0)
            val isAdjustBounds = typedArray.getBoolean(R.styleable.ui_ViewDrawable_ui_isRadiusAdjustBounds, false)
            val radius = typedArray.getInt(R.styleable.ui_ViewDrawable_ui_radius, 0)
            topLeftRadius = typedArray.getInt(
                R.styleable.ui_ViewDrawable_ui_radiusTopLeft,
                0
            )
            topRightRadius = typedArray.getInt(
                R.styleable.ui_ViewDrawable_ui_radiusTopRight,
                0
            )
            bottomLeftRadius = typedArray.getInt(
                R.styleable.ui_ViewDrawable_ui_radiusBottomLeft,
                0
            )
            bottomRightRadius = typedArray.getInt(
                R.styleable.ui_ViewDrawable_ui_radiusBottomRight,
                0
            )
            typedArray.recycle()
            val drawable = RoundedDrawable()
            backgroundColor?.run {
                drawable.setFillColor(this)
            }
            strokeColor?.run {
                drawable.run {
                    // The unqualified strokeWidth is the local attribute value, not the field; the
                    // field is set first because setStrokeColorList reads it.
                    this.strokeWidth = ViewUtils.dpToPx(strokeWidth)
                    setStrokeColorList(strokeColor)
                }
            }
            //设置圆角
            if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
                // Eight values as x/y pairs for top-left, top-right, bottom-right, bottom-left; a
                // top-left of 8 fills the first two slots with 8dp in pixels.
                drawable.cornerRadii = floatArrayOf(
                    ViewUtils.dpToPx(topLeftRadius).toFloat(), ViewUtils.dpToPx(topLeftRadius).toFloat(),
                    ViewUtils.dpToPx(topRightRadius).toFloat(), ViewUtils.dpToPx(topRightRadius).toFloat(),
                    ViewUtils.dpToPx(bottomRightRadius).toFloat(), ViewUtils.dpToPx(bottomRightRadius).toFloat(),
                    ViewUtils.dpToPx(bottomLeftRadius).toFloat(), ViewUtils.dpToPx(bottomLeftRadius).toFloat()
                )
            } else {
                drawable.cornerRadius = ViewUtils.dpToPx(radius).toFloat()
            }
            // Fitting to bounds applies only when no radius was given; radius 4 with
            // ui_isRadiusAdjustBounds true still gives false.
            drawable.adjustBoundsToRadius = if (radius > 0 || topLeftRadius > 0 || topRightRadius > 0 ||
                bottomLeftRadius > 0 || bottomRightRadius > 0) false else isAdjustBounds
            return drawable
        }
    }
}
