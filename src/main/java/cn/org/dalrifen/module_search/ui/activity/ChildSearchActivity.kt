/*
 * Runs a search screen for a single category, chosen by the searchType of the incoming
 * SearchParam. That type sets the input hint, the analytics page name and the history panel. For
 * "literatureTrack", createHistoryFragment builds a JournalHistoryFragment and keeps it in
 * historyFragment2. bindEvents then routes that panel's item clicks to doSearch, and
 * onSearchStarted records each new query in it. Other types get a SearchHistoryFragment carrying
 * the same params and leave historyFragment2 unassigned, so those two hooks do nothing. Search
 * domains come from ColumnListConverter, keyed by searchType.
 */
package cn.org.dalrifen.module_search.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.fragment.putParams
import app.search.binding.InputBindingBase
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.SearchDomainListBean
import com.alibaba.android.arouter.facade.annotation.Route
import converter.ColumnListConverter
import app.search.result.JournalHistoryFragment
import app.search.result.SearchHistoryFragment
import app.util.views.ViewUtils

/** 子搜索页面 */
@Route(path = "/search/search_child")
open class ChildSearchActivity : BaseSearchVMActivity<InputBindingBase>() {

    /**
     * Assigned by createHistoryFragment in the literatureTrack case. bindEvents attaches the click
     * listener only if this is already non-null when it runs, so the fragment has to be created
     * first.
     */
    @JvmField
    var historyFragment2: JournalHistoryFragment? = null

    override fun bindEvents() {
        mBinding!!.cancelView.setOnClickListener { finish() }
        historyFragment2?.itemClickListener = { doSearch(it) }
    }

    override fun getInitialArg() = 2

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        (params as SearchParam?)?.let {
            val edittext = mBinding!!.etInput
            // Unlisted types and null params leave the layout's default hint. "drug" and "ebm"
            // share one hint, as do "gardaTra" and "newDrug".
            when (it.searchType) {
                "drug",
                "ebm" -> {
                    edittext.hint = getString(R.string.common_search_drug_hint)
                }

                "formula" -> {
                    edittext.hint = getString(R.string.common_search_formula_hint)
                }

                "gardaTra",
                "newDrug" -> {
                    edittext.hint = getString(R.string.common_search_drug_disease_hint)
                }

                "literatureTrack" -> {
                    edittext.hint = getString(R.string.common_search_literature_disease_hint)
                }

                "guide" -> {
                    edittext.hint = getString(R.string.common_search_guide_hint)
                }
            }
        }
    }

    /**
     * Each known searchType maps to its own page name, so "drug" and "ebm" differ here even though
     * they share an input hint. Unknown types and null params fall through to the base name.
     */
    override fun getActivityName(): String {
        (params as SearchParam?)?.let {
            when (it.searchType) {
                "drug" -> return "搜索-药品搜索首页"
                "formula" -> return "搜索-公式搜索首页"
                "gardaTra" -> return "搜索-药物警示搜索首页"
                "ebm" -> return "搜索-循证用药搜索首页"
                "literatureTrack" -> return "搜索-文献追踪搜索首页"
                "guide" -> return "搜索-指南搜索首页"
                "newDrug" -> return "搜索-全球新药搜索首页"
            }
        }
        return super.getActivityName()
    }

    /**
     * Reads the EMUI version from the hidden SystemProperties.get by reflection. Any exception
     * leaves systemService empty, which takes the branch that clears the translucent flag.
     */
    override fun setStatusBarDark() {
        val window = window
        var systemService = ""
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            val get = clazz.getDeclaredMethod("get", String::class.java)
            systemService = get.invoke(clazz, "ro.build.version.emui") as String
        } catch (_: Exception) {
        }
        // EMUI 3.1 不清除半透明状态栏标志
        if ("EmotionUI_3.1" != systemService) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The colour is fully transparent, so with LAYOUT_FULLSCREEN the content shows behind the
        // status bar.
        val statusBarBackgroundColor = 0x00000000
        window.statusBarColor = statusBarBackgroundColor
        // From API 23 the light status bar flag gives dark icons over the transparent bar; older
        // versions set only the layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * Left empty, unlike the main screen, so a reported type change does not replace searchType
     * here.
     */
    override fun onSearchTypeChanged(searchType: String?) {}

    override fun getDomains(): MutableList<SearchDomainListBean> {
        return ColumnListConverter.toDomainList(searchType)
    }

    override fun getClearButton(): View = mBinding!!.ivClear

    override fun getContainerId() = R.id.layout_containt

    override fun getSearchEditText(): EditText = mBinding!!.etInput

    override fun getDomainList() = ColumnListConverter.toDomainList(searchType)

    /**
     * Hides the soft keyboard each time the screen pauses, after the base onPause has run.
     */
    override fun onPause() {
        super.onPause()
        ViewUtils.hideKeyboard(mBinding!!.etInput)
    }

    /**
     * Only the literature history panel records queries. With a SearchHistoryFragment the field is
     * unassigned, and nothing is added.
     */
    override fun onSearchStarted(searchWord: String) {
        historyFragment2?.addHistory(searchWord)
    }

    override fun createHistoryFragment(): Fragment {
        // Passes a different "var1" value from the journal screen, which uses
        // "journal_history_search" under the same key.
        return if ((params as SearchParam?)?.searchType == "literatureTrack") {
            JournalHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("var1", "literature_history_search")
                }
                historyFragment2 = this
            }
        } else {
            // The non-literature panel receives the same SearchParam, possibly null, through
            // putParams.
            val param = params as SearchParam?
            SearchHistoryFragment().apply {
                putParams(param)
            }
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }

    override fun getLayoutId(): Int {
        return R.layout.search_activity_search
    }
}
