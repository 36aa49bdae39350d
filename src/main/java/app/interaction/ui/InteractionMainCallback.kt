/*
 * Forwards selection events from the composition select list to the interaction main activity. A
 * chosen name becomes its searchSource, and a change of the two selected names, either of which
 * may be null, is passed to restoreSearchState.
 */
package app.interaction.ui

import app.drug.interaction2.CompositionSelectAdapter
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionMainActivity

/**
 * 药物相互作用主页 — 列表适配器选择回调。
 * 将适配器回调委托给 Activity 处理。
 */
class InteractionMainCallback(private val activity: InteractionMainActivity) : CompositionSelectAdapter.SelectionListener {

    /** 记录选中的名称。 */
    override fun onNameSelected(medicineName: String) {
        activity.searchSource = medicineName
    }

    override fun onSelectionChanged(first: String?, second: String?) {
        activity.restoreSearchState(first, second)
    }
}
