package app.databinding

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import cn.org.dalrifen.lib_common.R
import app.util3.ResourceUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TextFormatter {

    /**
     * 根据布尔值选择文本
     * @param trueText 布尔为true时显示的文本
     * @param falseText 布尔为false时显示的文本
     */
    @JvmStatic
    fun chooseText(condition: Boolean?, trueText: String?, falseText: String?): String {
        return if (condition == true) {
            trueText.orEmpty()
        } else {
            falseText.orEmpty()
        }
    }

    /**
     * 根据布尔值选择颜色
     * @param trueColor 布尔为true时使用的颜色值，为空时使用默认颜色
     * @param falseColor 布尔为false时使用的颜色值，为空时使用默认颜色
     */
    @ColorInt
    @JvmStatic
    fun chooseColor(condition: Boolean?, trueColor: Int?, falseColor: Int?): Int {
        return if (condition == true) {
            trueColor ?: ResourceUtils.getColor(R.color.color_003A6F)
        } else {
            falseColor ?: ResourceUtils.getColor(R.color.color22)
        }
    }

    /**
     * 格式化时间戳（秒级）为指定格式
     * @param timeInSeconds 时间戳（秒级）
     * @param pattern 日期格式
     */
    @JvmStatic
    fun formatTimestamp(timeInSeconds: Long?, pattern: String): String {
        // A null timestamp becomes 0 and formats as the epoch instead of failing; seconds are
        // scaled to millis, e.g. 60 becomes 60000.
        val timeInMillis = (timeInSeconds ?: 0) * 1000L
        // A fresh formatter per call, because SimpleDateFormat is not thread-safe; the fixed
        // locale keeps month and weekday names independent of the device language.
        val formatter = SimpleDateFormat(pattern, Locale.CHINESE)
        return formatter.format(Date(timeInMillis))
    }

    /**
     * 按主题类型格式化标题
     * @param type 主题类型为1时填入的文本
     * @param name 其他主题类型时填入的文本
     * @param subjectType 主题类型（1使用期刊格式）
     */
    @JvmStatic
    fun formatSubjectTitle(type: String?, name: String?, subjectType: Int?): String {
        return if (subjectType == 1) {
            // A null type or name is formatted as empty text in the title.
            ResourceUtils.getString(R.string.common_format_journal_periodicals, type.orEmpty())
        } else {
            ResourceUtils.getString(R.string.common_format_journal_subject, name.orEmpty())
        }
    }

    /**
     * 格式化期刊类型文本
     * @param volume 主要文本
     * @param page 附加文本，非空时以括号附在后面
     * @param subjectType 主题类型（影响文本）
     */
    @JvmStatic
    fun formatJournalType(volume: String?, page: String?, subjectType: Int?): String {
        val resId = if (subjectType == 1) {
            R.string.common_format_journal_article_type
        } else {
            R.string.common_format_journal_type
        }
        // 附加文本非空时放在括号内
        return if (!page.isNullOrBlank()) {
            // Page goes in brackets after the volume, e.g. volume "12" and page "3" give "12(3)".
            ResourceUtils.getString(resId, "$volume($page)")
        } else {
            ResourceUtils.getString(resId, volume.orEmpty())
        }
    }

    /**
     * 验证字符串是否非空（非 null、非空字符串、非空白字符）
     * @param input 待校验的字符串（可空）
     * @return true-非空，false-空（或无效字符串）
     */
    @JvmStatic
    fun isNotEmpty(input: String?): Boolean {
        return !input.isNullOrBlank()
    }

    /**
     * 格式化资源文本
     */
    @JvmStatic
    fun formatResource(@StringRes formatTextId: Int, thing: Any?): String {
        // Null is replaced by "" so the format argument never prints as "null".
        return ResourceUtils.getString(formatTextId, thing ?: "")
    }

    @JvmStatic
    fun formatResourceText(@StringRes formatTextId: Int, thing: String?): String {
        // The literal text "null" is treated like null or blank; all of these format with "".
        return if (!(thing.isNullOrBlank() || thing == "null")) {
            ResourceUtils.getString(formatTextId, thing)
        } else {
            ResourceUtils.getString(formatTextId, "")
        }
    }

}
