/*
 * Reports a suggestion shown at a position through the same tracking call that clicks use,
 * labelled 曝光 instead of 点击.
 */
package app.interaction.ui

import cn.org.dalrifen.module_drug.interaction.bean.SearchInputBean
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionSearchActivity

/**
 * 药物相互作用搜索页面 — 建议词条曝光处理器。
 * 上报建议词条的曝光数据。
 */
class SearchExposureHandler(private val activity: InteractionSearchActivity) : (Int, SearchInputBean) -> Unit {

    override fun invoke(position: Int, bean: SearchInputBean) {
        activity.trackSearchClick("曝光", position, bean)
    }
}
