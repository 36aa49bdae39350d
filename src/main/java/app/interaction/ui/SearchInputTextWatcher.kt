/*
 * Passes each edit of the second drug input on to its search page; only afterTextChanged acts.
 */
package app.interaction.ui

import android.text.Editable
import android.text.TextWatcher
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionSearchActivity

/**
 * 药物相互作用搜索页面 — 第二个药物输入框的文本监听器。
 * 文本变化后通知 Activity 查询联想词，并清除第二个输入框的初始文本标记。
 */
class SearchInputTextWatcher(private val activity: InteractionSearchActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        activity.onSearchTextChanged(s?.toString())
        // Cleared after the page handles the text, so during that call the flag keeps its old
        // value.
        activity.hasText2 = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
