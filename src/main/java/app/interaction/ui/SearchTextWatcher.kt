/*
 * Reacts after each edit of the search text. It drops a hot word the text no longer matches and
 * refills an empty search box from the hot word field. It enables that field only when there is
 * text, then notifies the activity and clears hasText1.
 */
package app.interaction.ui

import android.text.Editable
import android.text.TextWatcher
import cn.org.dalrifen.lib_ui.view.round.RoundEditText
import cn.org.dalrifen.module_drug.interaction.params.InteractionSearchParam
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionSearchActivity

/**
 * 药物相互作用搜索页面 — 搜索框文本监听器。
 * 文本变化后同步热词状态与输入框内容，并通知 Activity。
 */
class SearchTextWatcher(private val activity: InteractionSearchActivity,
                        private val hotWordEdit: RoundEditText, private val searchEdit: RoundEditText
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // 如果热词与输入文本不同，清空热词标记
        if (!activity.params?.hotWord.isNullOrEmpty() && s.toString() != activity.params?.hotWord) {
            activity.params?.hotWord = null
        }
        // 输入框为空时，将热词文本回填到搜索框
        var isEmpty = s.isNullOrEmpty()
        if (isEmpty) {
            val hotText = hotWordEdit.getText().toString()
            if (hotText.isNotEmpty()) {
                // If this watcher is attached to searchEdit, this setText runs afterTextChanged
                // again with the hot text.
                searchEdit.setText(hotText)
                searchEdit.setSelection(hotText.length)
                hotWordEdit.setText("")
                isEmpty = false
            }
        }
        hotWordEdit.setEnabled(!isEmpty)
        activity.onSearchTextChanged(s?.toString())
        activity.hasText1 = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
