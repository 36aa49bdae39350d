/*
 * Sets the title bar text of the detail screen. It shows the given title when collapsed and
 * otherwise the fixed evidence string resource.
 */
package app.ui.handlers

import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity

/**
 * 根据状态切换标题栏标题
 *
 */
class EvidenceDetailTitleLambda(private val activity: EvidenceDetailActivity) : (Boolean, String) -> Unit {
    override fun invoke(isCollapsed: Boolean, title: String) {
        activity.binding!!.layoutTitleBar.setTitle(if (isCollapsed) title else activity.getString(R.string.drug_evidence))
    }
}
