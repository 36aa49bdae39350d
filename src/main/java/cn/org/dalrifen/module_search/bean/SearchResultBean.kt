/*
 * Holds one combined search response. Each domain has its own nullable section, and a section
 * stays null when the response leaves it out. @Keep stops shrinking from renaming the fields,
 * which reflection-based JSON mapping by field name depends on.
 */
package cn.org.dalrifen.module_search.bean

import androidx.annotation.Keep
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.module_api.drug.bean.GardaTraBean
import cn.org.dalrifen.module_api.drug.bean.GlobalNewDrugBean
import cn.org.dalrifen.module_api.literature.LiteratureBean
import cn.org.dalrifen.module_api.search.bean.JournalSearchResultItemData
import cn.org.dalrifen.module_search.bean.drug.DrugResultBean
import cn.org.dalrifen.module_search.bean.evidence.EvidenceResultBean
import cn.org.dalrifen.module_search.bean.formula.FormulaResultBean
import cn.org.dalrifen.module_search.bean.guide.GuideResultBean

/**
 * 搜索结果bean
 */
@Keep
class SearchResultBean {
    /**
     * Lists the domains the response covers. Sections outside this list are expected to stay null.
     */
    var domains: List<String>? = null
    var phmGuide: SearchResultListBean<GuideResultBean>? = null
    var phmDrug: SearchResultListBean<DrugResultBean>? = null
    var phmFormula: SearchResultListBean<FormulaResultBean>? = null
    var phmEbm: SearchResultListBean<EvidenceResultBean>? = null
    var phmNewDrug:SearchResultListBean<GlobalNewDrugBean>?=null
    /**
     * News is the only section that uses the shared ListData type. Every other section uses
     * SearchResultListBean, so code that reads news needs its own path.
     */
    var phmNews:ListData<JournalSearchResultItemData>?=null
    var phmGardaTra:SearchResultListBean<GardaTraBean>?=null
    var phmLiteratureTrack:SearchResultListBean<LiteratureBean>?=null
}
