/*
 * Runs the journal digest search screen, whose history panel is a JournalHistoryFragment created
 * in createHistoryFragment and kept in journalFragment. bindEvents routes that panel's item clicks
 * to doSearch, and onSearchStarted adds each searched word to it. Both depend on the fragment
 * having been created first. The cancel view and the title bar's left button each close the
 * screen.
 */
package cn.org.dalrifen.module_search.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.search.binding.TitleSearchBindingBase
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.SearchDomainListBean
import converter.ColumnListConverter
import app.search.result.JournalHistoryFragment

class JournalSearchActivity : BaseSearchVMActivity<TitleSearchBindingBase>() {
    @JvmField
    var journalFragment: JournalHistoryFragment? = null

    override fun bindEvents() {
        mBinding!!.cancelView.setOnClickListener { finish() }
        journalFragment?.itemClickListener = { doSearch(it) }
    }

    /**
     * The title bar's back handler is attached after the base argument parsing has run.
     */
    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        mBinding!!.titleView.setOnLeftClickListener {
            finish()
        }
    }

    override fun getActivityName(): String {
        return "搜索-顶刊精要搜索首页"
    }

    override fun onSearchTypeChanged(searchType: String?) {}

    override fun getDomains(): MutableList<SearchDomainListBean> {
        return ColumnListConverter.toDomainList(searchType)
    }

    override fun getClearButton(): View = mBinding!!.clearView

    override fun getContainerId() = R.id.fl_content

    override fun getSearchEditText(): EditText = mBinding!!.inputView

    override fun getDomainList() = ColumnListConverter.toDomainList(searchType)

    override fun onSearchStarted(searchWord: String) {
        journalFragment?.addHistory(searchWord)
    }

    override fun createHistoryFragment(): Fragment {
        return JournalHistoryFragment().apply {
            arguments = Bundle().apply {
                // Uses the same "var1" key as the child screen's literature history, with a
                // different value.
                putString("var1", "journal_history_search")
            }
            journalFragment = this
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.search_activity_journal_search
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }
}
