/*
 * Wraps a nullable list of SearchInputBean entries.
 */
package cn.org.dalrifen.module_drug.interaction.bean

import androidx.annotation.Keep

@Keep
class SearchInputListBean {
    var list: List<SearchInputBean>? = null
}
