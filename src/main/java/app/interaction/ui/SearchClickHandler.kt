/*
 * Fills a drug input box with a tapped suggestion, records the click and then resets the
 * suggestions.
 */
package app.interaction.ui

import app.drug.binding.SearchAssociateBinding
import app.util.views.ViewUtils.getTrimmedText
import cn.org.dalrifen.module_drug.interaction.bean.SearchInputBean
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionSearchActivity

/**
 * 药物相互作用搜索页面 — 建议词条点击处理器。
 * 点击建议词条时，根据第1/2个药物输入框的焦点状态填充文本并上报点击数据。
 */
class SearchClickHandler(private val activity: InteractionSearchActivity) : (Int, SearchInputBean) -> Unit {

    override fun invoke(position: Int, bean: SearchInputBean) {
        activity.ignoreNextChange = false
        val b = activity.mBinding!! as SearchAssociateBinding
        // When the first box has focus, the keyword goes there and focus moves to the second box,
        // with the cursor at the length of its trimmed text. Otherwise the keyword replaces the
        // second box's text.
        if (b.ret1.hasFocus()) {
            b.ret1.setText(bean.keyWord)
            (activity.mBinding!! as SearchAssociateBinding).ret2.requestFocus()
            val ret2 = (activity.mBinding!! as SearchAssociateBinding).ret2
            ret2.setSelection(ret2.getTrimmedText().length)
        } else {
            (activity.mBinding!! as SearchAssociateBinding).ret2.setText(bean.keyWord)
            (activity.mBinding!! as SearchAssociateBinding).ret2.setSelection(bean.keyWord?.length ?: 0)
        }
        // 上报点击数据
        activity.trackSearchClick("点击", position, bean)
        // This runs after tracking, so the tapped bean is reported before the suggestions are
        // reset with null.
        activity.updateSuggestions(null)
    }
}
