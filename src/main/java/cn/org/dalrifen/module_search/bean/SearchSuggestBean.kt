/*
 * Holds one autocomplete response, with one nullable ListData of suggestions per domain. domains
 * names the domains the response covers, and any other section stays null.
 */
package cn.org.dalrifen.module_search.bean

import androidx.annotation.Keep
import cn.org.dalrifen.lib_base.net.bean.ListData

/**
 * 搜索联想的bean
 */
@Keep
class SearchSuggestBean {
    var domains: List<String>? = null
    /*指南*/
    var phmGuideSuggest: ListData<SuggestBean>? = null
    /*药品*/
    var phmDrugSuggest: ListData<SuggestBean>? = null
    var phmFormulaSuggest: ListData<SuggestBean>? = null
    /*循证*/
    var phmEbmSuggest: ListData<SuggestBean>? = null
    /*全球新药*/
    var phmNewDrugSuggest:ListData<SuggestBean>?=null

    var phmLiteratureTrackSuggest:ListData<SuggestBean>?=null
    /*药警*/
    var phmGardaTraSuggest:ListData<SuggestBean>?=null

}
