/*
 * Builds a title bar by inflating a fixed layout into this ConstraintLayout and setting up its
 * left icon, centered title, right icon or right text, and bottom line from styled attributes at
 * construction. Taps on the left icon go to leftClickListener. Taps on the right icon and on the
 * right text both go to rightClickListener, which is read at tap time, so listeners can be
 * assigned after inflation. Setter methods change the same child views later, and a double-tap
 * callback can be attached through a GestureDetector that is built on first use.
 */
package cn.org.dalrifen.lib_ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.org.dalrifen.lib_ui.R
import app.util.views.setEnabledState
import app.util.views.setVisible
import app.util3.ResourceUtils

class BaseTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, defaultValue),
    View.OnClickListener {

    private val leftImageView: ImageView
    val rightImageView: ImageView
    private val titleTextView: TextView
    private val rightTextView: TextView
    @JvmField
    var leftClickListener: (() -> Unit)? = null
    @JvmField
    var rightClickListener: (() -> Unit)? = null
    private var doubleClickListener: (() -> Unit)? = null
    private var gestureDetector: GestureDetector? = null

    init {
        // Inflating with attachToRoot true adds the layout's views as children of this view, so
        // the lookups below, including findViewById for viewLine, search those children.
        val inflate = LayoutInflater.from(context).inflate(R.layout.ui_layout_base_title, this, true)

        leftImageView = inflate.findViewById(R.id.img_left)
        rightImageView = inflate.findViewById(R.id.img_right)
        titleTextView = inflate.findViewById(R.id.tv_title)
        rightTextView = inflate.findViewById(R.id.tv_right)

        // The TypedArray is read throughout the init block and recycled only at its end, so any
        // new attribute read must come before the recycle call.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ui_BaseTitleView)

        // Only a missing background is replaced with white, so a background given in XML or a
        // style is kept.
        if (background == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.ui_white))
        }

        var left = typedArray.getDrawable(R.styleable.ui_BaseTitleView_ui_leftImg)
        var right = typedArray.getDrawable(R.styleable.ui_BaseTitleView_ui_rightImg)
        var title = typedArray.getString(R.styleable.ui_BaseTitleView_ui_title)
        var rightText = typedArray.getString(R.styleable.ui_BaseTitleView_ui_right_text)
        // The right text size is read as a plain integer and applied below in sp units, defaulting
        // to 16sp.
        var rightTextSize = typedArray.getInt(R.styleable.ui_BaseTitleView_ui_right_text_size, 16)
        var rightTextColor =
            typedArray.getColor(
                R.styleable.ui_BaseTitleView_ui_right_text_color,
                ResourceUtils.getColor(R.color.ui_color_003A6F)
            )
        val showLeft =
            typedArray.getBoolean(R.styleable.ui_BaseTitleView_ui_showLeft, true)
        val showBottomLine =
            typedArray.getBoolean(R.styleable.ui_BaseTitleView_ui_showBottomLine, false)
        val viewLine = findViewById<View>(R.id.viewLine)
        val titleView = titleTextView
        // These lambdas read the listener fields when tapped, so a null field makes the tap do
        // nothing and a later assignment works without rebinding.
        leftImageView.setOnClickListener {
            leftClickListener?.invoke()
        }
        rightImageView.setOnClickListener {
            rightClickListener?.invoke()
        }
        rightTextView.setOnClickListener {
            rightClickListener?.invoke()
        }

        if (left != null)
            leftImageView.setImageDrawable(left)
        if (showLeft.not())
            // INVISIBLE rather than GONE keeps the left icon's space in the layout.
            leftImageView.visibility = View.INVISIBLE
        if (showBottomLine)
            viewLine.visibility = View.VISIBLE

        // The right side appears only when ui_showRight is true and either a drawable or non-empty
        // text is given; if both are given, the text wins, e.g. a drawable plus text "Save" shows
        // only the text view.
        if (right != null || (rightText.isNullOrEmpty().not())) {
            val showRight =
                typedArray.getBoolean(R.styleable.ui_BaseTitleView_ui_showRight, false)
            if (showRight) {
                if (rightText.isNullOrEmpty()) {
                    rightImageView.setImageDrawable(right)
                    rightImageView.setVisible()
                } else {
                    rightTextView.setVisible()
                    rightTextView.text = rightText
                    rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTextSize.toFloat())
                    rightTextView.setTextColor(rightTextColor)
                }
            }
        }
        // A missing ui_title yields null, which leaves the title empty.
        titleView.text = title
        typedArray.recycle()
    }

    /**
     * Returns the right icon even when the right text is the visible item.
     */
    fun getRightView(): View {
        return rightImageView
    }


    fun getTitleText(): String {
        // Leading and trailing whitespace is stripped, so a title of " Home " returns "Home".
        return titleTextView.text.trim().toString()
    }

    fun getTitleView(): View {
        return titleTextView
    }


    /**
     * Routes by view id to the same callbacks as the click lambdas; any other id, or a null view,
     * is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_left -> {
                leftClickListener?.invoke()
            }
            R.id.img_right -> {
                rightClickListener?.invoke()
            }
        }
    }

    fun setTitleTextColor(@ColorRes id: Int) {
        titleTextView.setTextColor(ResourceUtils.getColor(id))
    }

    fun setRightTextColor(@ColorRes id: Int) {
        rightTextView.setTextColor(ResourceUtils.getColor(id))
    }


    fun setRightTextSize(size: Float) {
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }


    fun setTitle(@StringRes id: Int) {
        // -1 is treated as no resource and clears the title instead of passing an invalid id to
        // setText.
        if (id == -1) {
            setTitle("")
        } else {
            titleTextView.setText(id)
        }
    }

    fun setTitle(title: String?) {
        titleTextView.text = title
    }

    /**
     * Makes the right text visible even for null, which is shown as an empty string.
     */
    fun setRightText(rightText: String?) {
        rightTextView.setVisible()
        rightTextView.text = rightText ?: ""
    }

    fun setRightTextEnabled(enabled: Boolean) {
        rightTextView.setEnabledState(enabled)
        rightTextView.isEnabled = enabled
    }

    /**
     * Repeat calls only replace the stored callback; the detector is built once and reads
     * doubleClickListener on each double tap.
     */
    fun setOnDoubleClickListener(onDoubleClick: (() -> Unit)) {
        doubleClickListener = onDoubleClick
        if (gestureDetector == null) {
            gestureDetector = GestureDetector(context, object :
                GestureDetector.SimpleOnGestureListener() {


                // Returning true here makes the touch listener report ACTION_DOWN as consumed, so
                // the view keeps receiving the rest of the gesture and onDoubleTap can fire.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    doubleClickListener?.invoke()
                    return true
                }
            })
        }

        // Every touch event goes to the detector, and its result decides whether the event counts
        // as consumed by this listener.
        setOnTouchListener { _, event ->
            gestureDetector?.onTouchEvent(event) ?: true
        }
    }

    fun setOnLeftClickListener(listener: () -> Unit) {
        leftClickListener = listener
    }

    fun setOnRightClickListener(listener: () -> Unit) {
        rightClickListener = listener
    }

    fun setLeftImage(rId: Int) {
        leftImageView.setVisible()
        // Resets the icon to its drawable's natural size, overriding the size from the layout XML.
        leftImageView.layoutParams.width = WRAP_CONTENT
        leftImageView.layoutParams.height = WRAP_CONTENT
        leftImageView.setImageResource(rId)
    }

    fun setRightImage(rId: Int) {
        rightImageView.setVisible()
        rightImageView.layoutParams.width = WRAP_CONTENT
        // The right icon takes its drawable's width but stretches to the bar's full height.
        rightImageView.layoutParams.height = MATCH_PARENT
        rightImageView.setImageResource(rId)
    }

    companion object {
        /**
         * 0 as the default style attribute means no theme attribute supplies default values.
         */
        @AttrRes
        const val defaultValue = 0
    }

}
