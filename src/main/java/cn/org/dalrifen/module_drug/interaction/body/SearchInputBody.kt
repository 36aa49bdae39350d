package cn.org.dalrifen.module_drug.interaction.body

import androidx.annotation.Keep

/**
 * <p>
 * Description: 根据输入的关键字搜索 请求实体
 * </p>
 */
@Keep
class SearchInputBody(
        var domains: MutableList<String>? = null,
        var keyWord: String? = null,
        var suggestNum: Int = 15
) {
}
