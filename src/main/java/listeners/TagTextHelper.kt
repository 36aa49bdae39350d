/*
 * Maps a tag type to a label and badge drawable and puts it before a title in a TextView. With
 * isNeedTag it builds the spannable here: the label carries an IconTextSpan, then the title
 * follows, and each <YSZ>…</YSZ> pair is stripped and its content coloured. Otherwise everything
 * goes to setIconText.
 */
package listeners

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.span.IconTextSpan
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_common.R
import app.util3.ResourceUtils

/**
 * 标签设置
 */
object TagTextHelper {

    fun setTagText(
        view: TextView?,
        text: String?,
        tagType: Int?,
        isNeedTag: Boolean,
    ) {
        val tagText: String
        val iconRes: Int
        // Null or any other type gives an empty label and icon -1, so no badge span is added.
        when (tagType) {
            0 -> {
                tagText = "中文"
                iconRes = R.drawable.common_ic_guide_tag_bg_chinese
            }
            1 -> {
                tagText = "英文"
                iconRes = R.drawable.common_ic_guide_tag_bg_english
            }
            2 -> {
                tagText = "英译中"
                iconRes = R.drawable.common_ic_guide_tag_bg_en_cn
            }
            else -> {
                tagText = ""
                iconRes = -1
            }
        }
        if (isNeedTag) {
            var allSpannable = SpannableStringBuilder()
            var spanEndIndex = 0
            val spanStartIndex = 0
            // 类型
            if (tagText.isNotBlank()) {
                allSpannable.append(tagText)

                // 设置样式
                val iconSpan =IconTextSpan(
                    ViewUtils.spToPx(10).toFloat(),
                    ResourceUtils.getColor(R.color.white),
                    ResourceUtils.getDrawable(iconRes),
                )
                iconSpan.paddingStart = 0
                iconSpan.paddingEnd = ViewUtils.dpToPx(10)
                // Later marker search starts here, so the label is never scanned.
                spanEndIndex = tagText.length
                allSpannable.setSpan(
                    iconSpan,
                    spanStartIndex,
                    spanEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // 标题
            allSpannable.append(text.orEmpty())

            // 查询<ysz></ysz>
            var startSearchIndex = spanEndIndex
            // Example: tag 0 with "a<YSZ>bc</YSZ>d" gives "中文a<YSZ>bc</YSZ>d"; the search from 2
            // finds "<YSZ>" at 3 and removes 5 chars, "</YSZ>" is then at 5 and removes 6, leaving
            // "中文abcd" with 3..5 ("bc") coloured.
            while (startSearchIndex < allSpannable.length) {
                val ysStartIndex = allSpannable.indexOf("<YSZ>", startSearchIndex)
                if (ysStartIndex > -1) {
                    // Only upper-case markers match; an opening marker with no closing one is
                    // still removed before the loop stops.
                    allSpannable = allSpannable.delete(ysStartIndex, ysStartIndex + 5)
                    val ysEndIndex = allSpannable.indexOf("</YSZ>", ysStartIndex)
                    if (ysEndIndex > -1) {
                        allSpannable = allSpannable.delete(ysEndIndex, ysEndIndex + 6)
                        // 高亮颜色
                        allSpannable.setSpan(
                            ForegroundColorSpan(ResourceUtils.getColor(R.color.color_FF7937)), ysStartIndex,
                            ysEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        startSearchIndex = ysEndIndex

                    } else {
                        break
                    }
                } else {
                    break
                }
            }
            // With a null view the text is still built but not shown.
            view?.text = allSpannable
        } else {
            view?.run {
                setIconText(
                    ViewUtils.spToPx(10).toFloat(),
                    R.color.white,
                    tagText,
                    text,
                    iconRes,
                    ViewUtils.dpToPx(10),
                )
            }
        }
    }
}
