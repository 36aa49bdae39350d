package watcher

import android.text.Editable
import android.text.TextWatcher
import app.util.views.ViewUtils
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity

/**
 * Follows the search input: empty text goes back to the history page and hides the clear
 * button; any other text shows the clear button and the suggestions for that text.
 */
class SearchTextWatcher(private val activity: BaseSearchVMActivity<*>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val keywords = s?.toString()?.trim() ?: ""
        if (keywords.isEmpty()) {
            ViewUtils.setGone(activity.getClearButton())
            activity.switchFragment(0)
        } else {
            ViewUtils.setVisible(activity.getClearButton())
            // switchFragment(1) creates the input page on first use, so it exists from here on.
            activity.switchFragment(1)
            activity.inputFragment.onKeywordsChanged(keywords)
        }
    }
}
