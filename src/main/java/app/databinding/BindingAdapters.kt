/*
 * Maps nullable flags and type codes onto view appearance: images, text colour, text size, a
 * compound drawable, selection state and background. Each method chooses between exactly two
 * options, and any value other than 1 or true, including null, takes the second one. The actual
 * loading and setting is passed on to ResourceUtils and ViewUtils.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.util.TypedValue

import cn.org.dalrifen.lib_common.R
import app.util3.ResourceUtils
import app.util.views.ViewUtils

object BindingAdapters {

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        ResourceUtils.loadImage(imageView, url)
    }

    @JvmStatic
    fun setTitleColor(textView: TextView, type: Int?) {
        val colorRes = if (type == 1) R.color.color22 else R.color.color33
        ViewUtils.setTextColorRes(textView, colorRes)
    }

    @JvmStatic
    fun setPointBackground(textView: TextView, type: Int?) {
        val bgRes = if (type == 1) {
            R.drawable.common_shape_journal_item_point
        } else {
            R.drawable.common_shape_journal_item_point_cc
        }
        ViewUtils.setCompoundDrawables(textView, 5, bgRes)
    }

    @JvmStatic
    fun setSelectedState(tv: TextView, isSelect: Boolean?) {
        tv.isSelected = isSelect == true
    }

    @JvmStatic
    fun applyGradientBackground(textView: View, shouldApply: Boolean?) {
        if (shouldApply == true) {
            ViewUtils.setBackgroundRes(textView, R.drawable.common_f0f8ff_gradient)
        } else {
            ViewUtils.setBackgroundColorRes(textView, R.color.white)
        }
    }

    @JvmStatic
    fun setTextSizeByType(textView: TextView, type: Int?) {
        // Type 1 gives 18sp and anything else 16sp. The sizes are in scaled pixels, so they follow
        // the user's font-size setting.
        val size = if (type == 1) 18f else 16f
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }



}
