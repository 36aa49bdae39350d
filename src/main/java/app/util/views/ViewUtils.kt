/*
 * Static view helpers cover dp, sp and px conversion, showing and hiding the keyboard, visibility
 * setters that accept null views, and text setters that hide or fall back on blank input. There
 * are also background and drawable setters and a hit test in screen coordinates. Conversions use
 * the application instance's display density, except spToPx, which uses system metrics.
 */
package app.util.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.base.BaseApplication
import app.util.CommonUtils
import app.util3.ResourceUtils

object ViewUtils {
    /**
     * Multiplies by the app's display density; for example, 10dp at density 3 gives 30f.
     */
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = try {
        // Any exception yields 0.
        dp * BaseApplication.instance.resources.displayMetrics.density
    } catch (e: Exception) {
        e.printStackTrace()
        0f
    }

    // Adding ±0.5 before truncation rounds half away from zero, e.g. 1dp at density 2.75 gives
    // 3.25, which becomes 3.
    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPxFloat(dp.toFloat()).let { (it + if (it >= 0f) 0.5f else -0.5f).toInt() }

    /**
     * Divides by density and rounds half away from zero, so 7px at density 2 gives 3.5 and then 4,
     * and -7px gives -4. Any exception yields 0.
     */
    @JvmStatic
    fun pxToDp(px: Int): Int = try {
        (px / BaseApplication.instance.resources.displayMetrics.density + if (px >= 0) 0.5f else -0.5f).toInt()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        0
    }

    /**
     * Uses the system display metrics, so the user's font scale applies; the result stays an
     * unrounded Float.
     */
    @JvmStatic
    fun spToPx(sp: Int): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics
    )

    @JvmStatic
    fun hideKeyboard(v: View) {
        (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Null, empty, whitespace-only input and the literal string null all hide the view; afterSet
     * runs only when text was set.
     */
    @JvmStatic
    fun setTextOrGone(tv: TextView, string: String?, afterSet: ((String) -> Unit)? = null) {
        if (string.isNullOrEmpty() || string.trim().isEmpty()) {
            setGone(tv)
        } else if (string == "null") {
            setGone(tv)
        } else {
            setVisible(tv)
            tv.text = string
            afterSet?.invoke(string)
        }
    }

    @JvmStatic
    fun isVisible(view: View?): Boolean =
            view != null && view.visibility == View.VISIBLE

    /**
     * Padding is saved first because assigning a background can replace it with the drawable's own
     * padding.
     */
    @JvmStatic
    fun setBackgroundKeepPadding(view: View, drawable: Drawable?) {
        val paddings = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        view.background = drawable
        view.setPadding(paddings[0], paddings[1], paddings[2], paddings[3])
    }

    @JvmStatic
    fun setBackgroundColorRes(view: View, @ColorRes colorId: Int) {
        view.setBackgroundColor(ResourceUtils.getColor(colorId))
    }

    @JvmStatic
    fun setBackgroundRes(view: View, @DrawableRes drawableId: Int) {
        view.background = ResourceUtils.getDrawable(drawableId)
    }

    /**
     * padding is in dp, and the sides are drawable resource ids where 0 means none. Any exception
     * is caught and ignored.
     */
    @JvmStatic
    fun setCompoundDrawables(view: TextView, padding: Int = 0, left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        try {
            view.compoundDrawablePadding = dpToPx(padding)
            view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        } catch (e: Exception) {
        }
    }

    /**
     * With an empty default, blank input or the literal null leaves the current text untouched.
     * Otherwise non-blank input is shown, even the text null, and blank input shows the default.
     */
    @JvmStatic
    fun setTextOrDefault(view: TextView, string: String?, empty: String) {
        when {
            empty.isEmpty() -> {
                if (string.isNullOrBlank().not() && string != "null") view.text = string
            }
            string.isNullOrBlank().not() -> view.text = string
            else -> view.text = empty
        }
    }

    @JvmStatic
    fun setGone(view: View?) {
        if (view != null) view.visibility = View.GONE
    }

    @JvmStatic
    fun setInvisible(view: View?) {
        if (view != null) view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun setVisibleOrInvisible(view: View?, visible: Boolean) {
        if (visible) setVisible(view) else setInvisible(view)
    }

    @JvmStatic
    fun setVisibleOrGone(view: View?, visible: Boolean) {
        if (visible) setVisible(view) else setGone(view)
    }

    @JvmStatic
    fun setImageRes(view: ImageView, @DrawableRes resId: Int) {
        view.setImageDrawable(AppCompatResources.getDrawable(view.context, resId))
    }

    @JvmStatic
    fun setVisible(view: View?) {
        if (view != null) view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun showKeyboard(v: View) {
        v.requestFocus()
        (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(v, 0)
    }

    @JvmStatic
    fun setTextColorRes(view: TextView, @ColorRes colorRes: Int) {
        view.setTextColor(ResourceUtils.getColor(colorRes))
    }

    /**
     * x and y must be screen coordinates, because the drawing rect is moved to the view's screen
     * position. For example, rect 0,0,100,50 at 20,300 becomes 20,300,120,350, and contains
     * excludes the right and bottom edges once the point is truncated.
     */
    @JvmStatic
    fun isPointInView(view: View, x: Float, y: Float): Boolean {
        val rect = Rect()
        val loc = IntArray(2)
        view.run {
            getDrawingRect(rect)
            getLocationOnScreen(loc)
        }
        with(rect) {
            left = loc[0]
            top = loc[1]
            right += loc[0]
            bottom += loc[1]
            return contains(x.toInt(), y.toInt())
        }
    }

    /**
     * As extensions declared inside an object, these need ViewUtils in scope, by import or with,
     * before Kotlin code can call them.
     */
    @JvmStatic
    fun EditText.getTrimmedText(): String = text.toString().trim()

    @JvmStatic
    fun EditText.getPlainText(): String = CommonUtils.trimAndRemoveSpaces(this.text.toString())
}
