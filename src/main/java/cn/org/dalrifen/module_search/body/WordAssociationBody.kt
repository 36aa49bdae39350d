/*
 * Suggestion request body; every field has a default, so empty construction works.
 */
package cn.org.dalrifen.module_search.body

import androidx.annotation.Keep

@Keep
class WordAssociationBody(
    var domains: List<String>? = null, // 查询类别
    var keyWord: String? = null, // 关键词
    var suggestNum: Int = 5// 联想数量（默认是5个）
)
