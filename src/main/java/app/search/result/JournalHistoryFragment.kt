/*
 * Shows a saved search history as tappable chips, under a history key taken from the fragment
 * arguments. initHistoryKey loads that key's history into the view model. observeData rebuilds
 * both the chips and the local historyList each time historyWords emits, and switches between the
 * empty tip and the chip group. addHistory and the clear button write back through the view model
 * under the same key, and the history is reloaded whenever the fragment is shown again.
 */
package app.search.result

import android.text.TextUtils
import android.view.ViewGroup
import app.search.binding.HistoryBindingBase
import app.util.views.ViewUtils.dpToPx
import app.util.views.ViewUtils.dpToPxFloat
import app.util.views.gone
import app.util.views.setBackgroundRes
import app.util.views.setTextColorRes
import app.util.views.visible
import callbacks.BaseFragment
import cn.org.dalrifen.lib_ui.view.round.RoundTextView
import cn.org.dalrifen.module_search.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.viewmodel.HistorySearchViewModel
import app.util3.ResourceUtils

class JournalHistoryFragment : BaseFragment<HistoryBindingBase>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Default key, replaced in initHistoryKey from the "var1" argument and used for every load,
     * save and clear call.
     */
    var historyKey = "journal_history_search"

    val viewModel: HistorySearchViewModel by viewModel()

    /**
     * Must be assigned before any chip is tapped, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var itemClickListener: (String) -> Unit

    /**
     * Holds the last emitted words, with addHistory's changes applied on top.
     */
    val historyList = arrayListOf<String>()

    override fun getLayoutId(): Int = R.layout.search_fragment_journal_history

    override fun initHistoryKey() {
        historyKey = arguments?.getString("var1") ?: "journal_history_search"
        viewModel.loadSearchHistory(historyKey)
        // Only the literature history key gets the rounded-top white background.
        if (historyKey == "literature_history_search") {
            mBinding.clRoot.setBackgroundRes(R.drawable.common_shape_corners_top_12_solid_white)
        }
    }

    override fun bindListeners() {
        mBinding.clearView.setOnClickListener {
            viewModel.clearSearchHistory(historyKey)
        }
    }

    override fun observeData() {
        ResourceUtils.observeLiveData(this, viewModel.historyWords) { words ->
            mBinding.flexLayout.removeAllViews()
            // Replaced wholesale so it matches the chips being built, so any reordering made by
            // addHistory since the last emission is overwritten here.
            historyList.clear()
            historyList.addAll(words)
            updateHistoryVisibility()
            mBinding.flexLayout.run {
                words.forEach { word ->
                    val item = RoundTextView(context, null).apply {
                        setRadius(dpToPxFloat(8F))
                        setBackgroundColor(ResourceUtils.getColor(R.color.colorF8))
                        setPadding(dpToPx(8), dpToPx(5), dpToPx(8), dpToPx(5))
                        setTextColorRes(R.color.color99)
                        textSize = 14F
                        setSingleLine(true)
                        ellipsize = TextUtils.TruncateAt.END
                        // Words longer than 10 characters show their first 9 plus "...". A
                        // 12-character word shows 9 characters and the dots, while a 10-character
                        // word is shown whole.
                        text = if (word.length > 10) {
                            val key = word.substring(0, 9)
                            "$key..."
                        } else {
                            word
                        }
                    }
                    val lp = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftMargin = dpToPx(6)
                        rightMargin = dpToPx(6)
                        topMargin = dpToPx(16)
                    }
                    addView(item, lp)
                    item.setOnClickListener {
                        // The click passes the full word, not the truncated label.
                        itemClickListener.invoke(word)
                    }
                }
            }
            // Requests layout on a later message-loop pass, after all chips have been added in
            // this callback.
            mBinding.flexLayout.post {
                mBinding.flexLayout.requestLayout()
            }
        }
    }

    fun updateHistoryVisibility() {
        if (historyList.isEmpty()) {
            mBinding.tipsView.visible()
            mBinding.group.gone()
        } else {
            mBinding.tipsView.gone()
            mBinding.group.visible()
        }
    }

    /**
     * Moves the word to the front without duplicating it, so [b, a] plus a gives [a, b], then
     * saves the whole list. The chips are rebuilt only when historyWords emits.
     */
    fun addHistory(word: String) {
        if (historyList.contains(word)) {
            historyList.remove(word)
        }
        historyList.add(0, word)
        viewModel.saveSearchHistory(historyList, historyKey)
        updateHistoryVisibility()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads each time the fragment is shown, so the chips reflect the stored history.
        if (!hidden) {
            viewModel.loadSearchHistory(historyKey)
        }
    }
}
