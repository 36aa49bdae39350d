/*
 * Drives a search screen that swaps three fragments in one container by an integer status: 0 is
 * history, 1 is suggestion input and any other value is results. parseArguments reads the
 * SearchParam, wires the field's listeners, restores the word, status and fragments after
 * recreation, then adds a new history fragment or switches to the restored status. doSearch cleans
 * the word, switches to results and forwards the query. onSaveInstanceState writes back the state
 * under the keys parseArguments reads.
 */
package cn.org.dalrifen.module_search.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import app.adapter.MultiClickListener
import app.fragment.putParams
import app.listener2.ViewClickListener2
import app.listener3.ShowPageTask
import app.search.result.JournalHistoryFragment
import app.search.result.MainSearchHistoryFragment
import app.search.result.SearchChildFragment
import app.search.result.SearchHistoryFragment
import app.search.result.SearchInputFragment
import app.ui.handlers.EnterKeyListener
import app.util.views.ViewUtils
import app.util2.ContentLayoutObserver
import app.util2.JsonUtils
import app.util2.ToolLog

import app.search.callback.SearchCallback

import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.SearchDomainListBean
import cn.org.dalrifen.module_search.bean.SearchSaveStateBean

import app.router.RouteNavigator

import java.util.ArrayList

import app.util3.ResourceUtils

import watcher.SearchTextWatcher

abstract class BaseSearchVMActivity<T : ViewDataBinding> : BaseParamVMActivity<T, Parcelable>(), SearchCallback {

    private var associateType = DEFAULT_TYPE
    override fun getAssociateType(): Int = associateType

    /**
     * SystemClock.elapsedRealtime at the last non-empty search, and 0 before any; compare it only
     * with elapsedRealtime, not with wall-clock time.
     */
    private var searchStartTime: Long = 0


    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Only historyFragment is created up front, in parseArguments. The other two are created the
     * first time switchFragment shows them, so any other access must check isInitialized.
     */
    lateinit var historyFragment: Fragment
    lateinit var inputFragment: SearchInputFragment

    lateinit var resultFragment: SearchChildFragment

    abstract fun getSearchEditText(): EditText

    abstract fun getClearButton(): View


    /**
     * A view keeps one click listener, so whichever clear-button listener is set later, this one
     * or the one in parseArguments, stays in effect.
     */
    override fun bindEvents() {
        val searchEditText = getSearchEditText()
        searchEditText.postDelayed(
            {
                ViewUtils.showKeyboard(getSearchEditText())
            },
            500L
        )
        getClearButton().setOnClickListener(ViewClickListener2(this, searchEditText, 4))
    }

    /**
     * Query with highlight tags removed, set by doSearch or restored from saved state; a new input
     * fragment gets it as its KEYWORDS argument.
     */
    private var searchWord = ""

    protected var searchType: String? = null

    override fun getTabType(): String? = searchType


    open fun getInitialArg(): Int = -1


    // 0：历史，1：联想输入，其他：搜索结果
    var currentStatus: Int = 0

    /**
     * Starts at 0, is replaced by the saved status in parseArguments and is then handed to
     * switchFragment; it does not follow later changes to currentStatus.
     */
    private var status = currentStatus

    abstract fun createHistoryFragment(): Fragment

    abstract fun getContainerId(): Int
    /**
     * Built on first access, which is when the label strings are read. It has five entries in this
     * order: all (null domain), drug, guide, ebm, formula.
     */
    private val domainsLazy = lazy {
        ArrayList<SearchDomainListBean>().apply {
            add(
                SearchDomainListBean(
                    domain = null,
                    name = ResourceUtils.getString(R.string.common_all)
                )
            )
            add(
                SearchDomainListBean(
                    domain = "drug",
                    name = ResourceUtils.getString(R.string.search_drug)
                )
            )
            add(
                SearchDomainListBean(
                    domain = "guide",
                    name = ResourceUtils.getString(R.string.search_guide)
                )
            )
            add(
                SearchDomainListBean(
                    domain = "ebm",
                    name = ResourceUtils.getString(R.string.search_evidence)
                )
            )
            add(
                SearchDomainListBean(
                    domain = "formula",
                    name = ResourceUtils.getString(R.string.search_formula)
                )
            )
        }
    }


    /**
     * Returns the same list instance on every call, so a caller's changes to it are seen by later
     * callers.
     */
    protected open fun getDomainList(): ArrayList<SearchDomainListBean> {
        return domainsLazy.value
    }

    override fun getDomains(): List<SearchDomainListBean> = getDomainList()

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        ContentLayoutObserver(this)
        var u: SearchParam? = null
        // parseParams only yields a SearchParam or null, so this cast holds for params it
        // produced; without params, searchType stays null.
        params?.let {
            u = it as SearchParam
            this.searchType = u?.searchType
        }
        getSearchEditText().postDelayed(
            ShowPageTask(this, 7),
            500L
        )
        getSearchEditText().addTextChangedListener(SearchTextWatcher(this))
        getSearchEditText().setOnKeyListener(
            EnterKeyListener(
                getSearchEditText(), this, 1
            )
        )
        // On ACTION_DOWN the field is focused and the keyboard requested. The activity's
        // onTouchEvent result is returned, and when it is false the EditText still handles the
        // touch itself.
        getSearchEditText().setOnTouchListener { v, event ->
            v.performClick()
            if ((event.action == MotionEvent.ACTION_DOWN)) {
                focusSearchInput()
            }
            super.onTouchEvent(event)
        }
        getClearButton().setOnClickListener(MultiClickListener(this, getSearchEditText(), 7))

        // Present only after recreation: the word and status are restored, and each fragment is
        // re-bound under the key onSaveInstanceState used.
        bundle?.let { savedBundle ->
            savedBundle.getParcelable<SearchSaveStateBean>("SAVE_STATE_BEAN")
                ?.let { saveStateBean ->
                    this.searchWord = saveStateBean.searchWord

                    status = saveStateBean.status
                    supportFragmentManager.getFragment(
                        savedBundle,
                        "SAVE_STATE_FRAGMENT_HISTORY"
                    )?.let { item ->
                        this.historyFragment = when (item) {
                            is MainSearchHistoryFragment -> {
                                item
                            }
                            is JournalHistoryFragment -> {
                                item
                            }
                            else -> {
                                // A history fragment of any other type makes this cast throw
                                // ClassCastException.
                                item as SearchHistoryFragment
                            }
                        }
                    }
                    supportFragmentManager.getFragment(
                        savedBundle,
                        "SAVE_STATE_FRAGMENT_INPUT"
                    )?.let { item ->
                        this.inputFragment = item as SearchInputFragment
                    }
                    supportFragmentManager.getFragment(
                        savedBundle,
                        "SAVE_STATE_FRAGMENT_RESULT"
                    )?.let { item ->
                        this.resultFragment = item as SearchChildFragment
                    }
                }
        }


        // A first launch adds history, which matches currentStatus 0. After recreation
        // currentStatus is 0 again, so switchFragment(status) shows the restored screen, or does
        // nothing if status was 0.
        if (!::historyFragment.isInitialized) {
            this.historyFragment = createHistoryFragment()
            supportFragmentManager.beginTransaction().add(getContainerId(), this.historyFragment).commit()
        } else {
            switchFragment(status)
        }
    }

    /**
     * Hides the old status's fragment and shows the new one in one transaction, and returns early
     * when the two are equal. Example: going from 0 to 3 hides history, creates the result
     * fragment if needed and shows it. Each branch creates its fragment before showing it, so the
     * fragment for currentStatus is always initialized when it is later hidden.
     */
    fun switchFragment(status: Int) {
        val lastStatus = currentStatus
        if (lastStatus == status) {
            return
        }
        currentStatus = status
        supportFragmentManager.beginTransaction().apply {
            when (lastStatus) {
                0 -> hide(historyFragment)
                1 -> hide(inputFragment)
                else -> hide(resultFragment)
            }
            when (status) {
                0 -> show(historyFragment)
                1 -> {
                    if (!::inputFragment.isInitialized) {
                        // Read once here; the input fragment sees the word only through its
                        // KEYWORDS argument at creation.
                        val searchWord = this@BaseSearchVMActivity.searchWord
                        this@BaseSearchVMActivity.inputFragment =
                            SearchInputFragment().apply {
                                arguments =
                                    Bundle().apply {
                                        putString(
                                            "KEYWORDS",
                                            searchWord
                                        )
                                    }
                            }
                        add(getContainerId(), this@BaseSearchVMActivity.inputFragment)
                    }
                    show(this@BaseSearchVMActivity.inputFragment)
                }
                else -> {
                    if (!::resultFragment.isInitialized) {
                        val params = this@BaseSearchVMActivity.params as SearchParam?
                        val initialArg = getInitialArg()
                        this@BaseSearchVMActivity.resultFragment = SearchChildFragment().apply {
                            putParams(params)
                            // var1 is stored only if putParams left a non-null arguments bundle.
                            arguments?.putInt("var1", initialArg)
                        }
                        add(getContainerId(), this@BaseSearchVMActivity.resultFragment)
                    }
                    show(resultFragment)
                }
            }
            // commit only schedules the transaction, so fragments added here are not attached when
            // this method returns.
            commit()
        }
    }

    /**
     * Route parameters come first: a non-empty JSON string is parsed into a SearchParam, and a
     * parse failure yields null. Otherwise the "params" extra is used if it is a SearchParam, else
     * null.
     */
    override fun parseParams(bundle: Bundle?): Parcelable? {
        val intent = this.intent
        val routerParams = RouteNavigator.getRouteParams(intent)
        val parsedParams: SearchParam? = if (!routerParams.isNullOrEmpty()) {
            try {
                JsonUtils.gson.fromJson(routerParams, SearchParam::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                null
            }
        } else {
            null
        }
        return parsedParams ?: intent.getParcelableExtra<Parcelable>("params") as? SearchParam

    }


    override fun getViewSource(): String? {
        val u = params as SearchParam?
        return u?.from
    }

    /**
     * Saves currentStatus, not the status field. Each fragment is saved only when initialized,
     * since reading an uninitialized lateinit throws.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(
            "SAVE_STATE_BEAN",
            SearchSaveStateBean(searchWord = searchWord, status = currentStatus)
        )
        if (::historyFragment.isInitialized) {
            this.supportFragmentManager.putFragment(
                outState,
                "SAVE_STATE_FRAGMENT_HISTORY",
                historyFragment
            )
        }
        if (::inputFragment.isInitialized) {
            this.supportFragmentManager.putFragment(
                outState,
                "SAVE_STATE_FRAGMENT_INPUT",
                inputFragment
            )
        }
        if (::resultFragment.isInitialized) {
            this.supportFragmentManager.putFragment(
                outState,
                "SAVE_STATE_FRAGMENT_RESULT",
                resultFragment
            )
        }
    }

    fun hideKeyboard() {
        val view: View = getSearchEditText()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
        getSearchEditText().isCursorVisible = false
        ViewUtils.setGone(getClearButton())
    }

    override fun getSearchWord(): String = searchWord

    /**
     * The word is cleaned and shown, and the keyboard hidden; only a non-empty word switches to
     * results and starts timing. Example: "<YSZ>as</YSZ>pirin" becomes "aspirin". A word that is
     * empty after stripping clears the field and stays on the current screen.
     */
    fun doSearch(associateWord: String, associateType: Int = DEFAULT_TYPE) {
        this.searchWord = associateWord
        this.associateType = associateType
        // Reset before setText, which fires the text watcher added in parseArguments.
        if (::inputFragment.isInitialized) {
            inputFragment.ignoreNextInput = false
        }

        // 去掉高亮标记
        searchWord = searchWord.replace("<YSZ>", "").replace("</YSZ>", "")
        getSearchEditText().setText(searchWord)
        getSearchEditText().setSelection(0)
        //隐藏软键盘
        hideKeyboard()
        if (searchWord.isEmpty()) {
            return
        }
        switchFragment(3)
        this.searchStartTime = SystemClock.elapsedRealtime()
        onSearchStarted(searchWord)
        resultFragment.apply {
            this.keyword = searchWord
            val hostActivity: Activity? = activity
            // A result fragment just created by switchFragment is not attached yet, so activity is
            // null and this returns with only keyword set.
            if (hostActivity == null || hostActivity.isDestroyed || hostActivity.isFinishing
                || !isAdded || isRemoving || isDetached
            ) {
                return@apply
            }
            // Without an adapter or listener nothing is searched; otherwise the query goes out and
            // the pager scrolls to the fragment's domain page.
            pagerAdapter?.listener?.let { listener ->
                listener.search(searchWord, associateType)
                scrollToPage(findDomainIndex(this.domain))
            }
        }
    }

    /**
     * The clear button is shown only for non-empty trimmed text; an empty field leaves its
     * visibility as it was.
     */
    fun focusSearchInput() {
        getSearchEditText().requestFocus()
        getSearchEditText().isCursorVisible = true
        ViewUtils.showKeyboard(getSearchEditText())
        if (ViewUtils.run { getSearchEditText().getTrimmedText() }.isNotEmpty()) {
            ViewUtils.setVisible(getClearButton())
        }
    }

    /**
     * Runs after the switch to results and the start-time record, before the query reaches the
     * result fragment.
     */
    protected open fun onSearchStarted(searchWord: String) {
        ToolLog.logDebug("startSearch---> searchWord=$searchWord")
    }

    override fun getSearchStartTime(): Long {
        return this.searchStartTime;
    }
}
