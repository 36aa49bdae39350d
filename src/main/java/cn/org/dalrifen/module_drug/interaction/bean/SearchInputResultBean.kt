/*
 * Pairs a phmComponentSuggest wrapper with a nullable list of domains.
 */
package cn.org.dalrifen.module_drug.interaction.bean

import androidx.annotation.Keep

@Keep
class SearchInputResultBean {
    var phmComponentSuggest: SearchInputListBean? = null
    var domains: List<String>? = null
}
