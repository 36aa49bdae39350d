package cn.org.dalrifen.lib_common.repo.filter

import androidx.annotation.Keep

/**
 * Asks for the filter groups of one list: [type] names the list (7 global new drugs, 8 drug
 * warnings).
 */
@Keep
class FilterBody(
    val type: Int
)
