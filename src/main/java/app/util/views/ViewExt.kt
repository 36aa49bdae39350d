package app.util.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/*
 * Extension forms of the ViewUtils helpers, for calls written on the view itself.
 */

fun View.visible() = ViewUtils.setVisible(this)

/** Shown when [visible], otherwise gone. */
fun View.visible(visible: Boolean) = ViewUtils.setVisibleOrGone(this, visible)

fun View.gone() = ViewUtils.setGone(this)

fun View.visibleOrGone(visible: Boolean) = ViewUtils.setVisibleOrGone(this, visible)

fun View.visibleOrInvisible(visible: Boolean) = ViewUtils.setVisibleOrInvisible(this, visible)

fun View.setVisible() = ViewUtils.setVisible(this)

/** Shown when [visible], otherwise gone. */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisibleOrGone(this, visible)

fun View.setGone() = ViewUtils.setGone(this)

fun View.setVisibleOrGone(visible: Boolean) = ViewUtils.setVisibleOrGone(this, visible)

fun View.setVisibleOrInvisible(visible: Boolean) = ViewUtils.setVisibleOrInvisible(this, visible)

fun View.setBackgroundRes(@DrawableRes drawableId: Int) = ViewUtils.setBackgroundRes(this, drawableId)

fun View.setBackgroundColorRes(@ColorRes colorId: Int) = ViewUtils.setBackgroundColorRes(this, colorId)

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = ViewUtils.setTextColorRes(this, colorRes)

fun TextView.setTextOrGone(string: String?, afterSet: ((String) -> Unit)? = null) =
        ViewUtils.setTextOrGone(this, string, afterSet)

/** A null text shows as empty. */
fun TextView.setTextSafe(string: String?) {
    text = string ?: ""
}

/** [padding] is in dp; the drawables are resource ids, 0 for none. */
fun TextView.setCompoundDrawables(padding: Int = 0, leftResId: Int = 0, topResId: Int = 0, rightResId: Int = 0, bottomResId: Int = 0) =
        ViewUtils.setCompoundDrawables(this, padding, leftResId, topResId, rightResId, bottomResId)

/** [padding] is in dp; the drawables are resource ids, 0 for none. */
fun TextView.setCompoundDrawablesRes(padding: Int = 0, left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
        ViewUtils.setCompoundDrawables(this, padding, left, top, right, bottom)

fun ImageView.setImageRes(@DrawableRes resId: Int) = ViewUtils.setImageRes(this, resId)

fun ImageView.setImg(@DrawableRes resId: Int) = ViewUtils.setImageRes(this, resId)

fun Int.dpToPx(): Int = ViewUtils.dpToPx(this)

fun Int.spToPx(): Float = ViewUtils.spToPx(this)

val Int.dp: Int get() = ViewUtils.dpToPx(this)

val Float.dpF: Float get() = ViewUtils.dpToPxFloat(this)

fun Float.dpToPxFloat(): Float = ViewUtils.dpToPxFloat(this)

/** A disabled view is drawn faded, an enabled one fully. */
fun View.setEnabledState(enabled: Boolean) {
    alpha = if (enabled) 1f else 0.5f
}

fun View.show() = ViewUtils.setVisible(this)

fun View.enable(enabled: Boolean) {
    isEnabled = enabled
}

/** Shown and enabled when [visible], otherwise gone and disabled. */
fun View.showAndEnable(visible: Boolean) {
    ViewUtils.setVisibleOrGone(this, visible)
    isEnabled = visible
}
