package listeners

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.span.IconTextSpan
import app.util3.ResourceUtils

/**
 * Shows [tagText] drawn over the icon [iconRes] (text of [textSize] px in [textColorRes], with
 * [paddingEnd] px after the icon), followed by [content].
 */
fun TextView.setIconText(
    textSize: Float,
    @ColorRes textColorRes: Int,
    tagText: String,
    content: CharSequence?,
    @DrawableRes iconRes: Int,
    paddingEnd: Int,
) {
    val builder = SpannableStringBuilder(tagText)
    if (tagText.isNotEmpty()) {
        val iconSpan = IconTextSpan(textSize, ResourceUtils.getColor(textColorRes), ResourceUtils.getDrawable(iconRes))
        iconSpan.paddingEnd = paddingEnd
        builder.setSpan(iconSpan, 0, tagText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    builder.append(content ?: "")
    text = builder
}
