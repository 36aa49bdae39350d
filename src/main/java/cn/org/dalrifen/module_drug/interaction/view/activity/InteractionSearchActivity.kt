/*
 * Runs a two-field drug interaction search screen that shows a list of suggestions for the typed
 * text. Start-up parameters come from a JSON route parameter or a parcelable extra. They prefill
 * both fields and decide which field gets focus and the keyboard. When the guards in
 * onSearchTextChanged pass, it records the keyword and starts a query, and the result comes back
 * through the view model's live data. The observer shows a result only if a focused field still
 * holds the queried keyword, and the back key returns both trimmed texts under the same "params"
 * key that parsing reads.
 */
package cn.org.dalrifen.module_drug.interaction.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.dispatch.ClickDispatcher
import app.drug.binding.SearchAssociateBinding
import app.drug.interaction.InteractionMainViewModel
import app.drug.interaction.QuerySearchInputCoroutine
import app.drug.interaction2.SearchInputAdapter
import app.interaction.ui.SearchClickHandler
import app.interaction.ui.SearchExposureHandler
import app.interaction.ui.SearchFocusListener
import app.interaction.ui.SearchInputTextWatcher
import app.interaction.ui.SearchKeyListener
import app.interaction.ui.SearchTextWatcher
import app.log.SearchTrackInfo
import app.log.SearchTracker
import app.router.RouteNavigator
import r3.observe
import app.util.views.visible
import app.util.views.visibleOrGone
import app.util.views.ViewUtils
import app.util2.fromJson
import app.util2.ToolLog
import app.util2.ToolLog.logInfo
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.SearchInputBean
import cn.org.dalrifen.module_drug.interaction.params.InteractionSearchParam
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/drug/drug_interact_search")
class InteractionSearchActivity : BaseParamVMActivity<SearchAssociateBinding, InteractionSearchParam>() {

    /**
     * Read by onSearchTextChanged. While it is false, the next call only sets it back to true and
     * does nothing else. It starts as true, so the first call is handled.
     */
    var ignoreNextChange = true

    override fun getLayoutId() = R.layout.drug_activity_interaction_search

    /**
     * Passed to the query coroutine. Its searchInputLiveData carries (keyword, suggestions) pairs
     * back to the observer in initData.
     */
    private val viewModel: InteractionMainViewModel by viewModel()

    /**
     * Holds the text from the last onSearchTextChanged call that passed both guards, with null
     * stored as "". Tracking reports this value rather than reading the field at click time.
     */
    private var lastKeyword = ""

    override fun initViews() {
        // params may be null or of another type, so each default below can fall back to null and
        // leave its field empty.
        val param = params as? InteractionSearchParam
        val defaultInput1 = param?.text1
        // Set only here in the code shown. While either flag is true, onSearchTextChanged starts
        // no query.
        hasText1 = !defaultInput1.isNullOrEmpty()
        binding.apply {
            ret1.setText(defaultInput1)
            val defaultInput2 = param?.text2
            hasText2 = !defaultInput2.isNullOrEmpty()
            ret2.setText(param?.text2)
            // Focus goes to the first field when it has no default text, otherwise to the second,
            // so a caller that supplies the first drug lands on the second field.
            if (defaultInput1.isNullOrEmpty()) {
                ret1.requestFocus()
                ret1.isCursorVisible = true
                ViewUtils.showKeyboard(ret1)
            } else {
                ret2.requestFocus()
                ret2.isCursorVisible = true
                ViewUtils.showKeyboard(ret2)
            }
        }
    }

    /**
     * Touches binding, so the layout must already be bound when this is called.
     */
    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            var machine: String? = ""
            // Reads the property through reflection. Any failure leaves machine as "" and leads to
            // the else branch below.
            try {
                val c = Class.forName("android.os.SystemProperties")
                val `get` = c.getDeclaredMethod("get", String::class.java)
                machine = `get`.invoke(c, "ro.build.version.emui") as String
            } catch (e: Exception) {
            }
            // EMUI 3.1 keeps the translucent status bar flag
            if ("EmotionUI_3.1" == machine) {
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            // The light-status-bar flag exists from API 23, so older versions get only the layout
            // flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            } else {
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }
        binding.apply {
            // The first field's watcher also receives ret2, while one key listener and one focus
            // listener instance are shared by both fields.
            ret1.addTextChangedListener(SearchTextWatcher(this@InteractionSearchActivity, ret2, ret1))
            ret2.addTextChangedListener(SearchInputTextWatcher(this@InteractionSearchActivity))
            val keyListener = SearchKeyListener(this@InteractionSearchActivity)
            ret1.setOnKeyListener(keyListener)
            ret2.setOnKeyListener(keyListener)
            val focusChangeListener = SearchFocusListener(this@InteractionSearchActivity)
            ret1.onFocusChangeListener = focusChangeListener
            ret2.onFocusChangeListener = focusChangeListener
            cancelButton.setOnClickListener(ClickDispatcher(this@InteractionSearchActivity, 6))
            rvAssociate.apply {
                // updateSuggestions fills rows only when the adapter is this SearchInputAdapter
                // type.
                adapter = SearchInputAdapter(SearchClickHandler(this@InteractionSearchActivity), SearchExposureHandler(this@InteractionSearchActivity))
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
        }
    }

    var hasText1 = false
    var hasText2 = false

    override fun initData() {
        binding.run {
            // Each emission is a (keyword, suggestions) pair. A null or empty keyword or list
            // clears the rows. Otherwise the result is applied only when a focused field's trimmed
            // text equals the keyword; for example, a result for "aspir" that arrives after the
            // field reads "aspirin" matches neither field and is cleared as stale.
            observe(viewModel.searchInputLiveData) { (first, second) ->
                rvAssociate.visible()
                if (first.isNullOrEmpty()) {
                    logInfo("联想词为空")
                    updateSuggestions(null)
                } else if (second.isNullOrEmpty()) {
                    logInfo("联想词列表为空")
                    updateSuggestions(null)
                } else if (!applyResultsIfFocused(ret1, first, second) &&
                    !applyResultsIfFocused(ret2, first, second)) {
                    logInfo("联想词数据已过期")
                    updateSuggestions(null)
                } else {
                    logInfo("使用联想词数据")
                }
            }
        }
    }

    fun onSearchTextChanged(s: String?) {
        if (!ignoreNextChange) {
            ignoreNextChange = true
            return
        }
        if (hasText1 || hasText2) {
            return
        }
        lastKeyword = s ?: ""
        if (s.isNullOrEmpty()) {
            // Publishing (null, null) makes the observer clear the rows without running a query.
            viewModel.searchInputLiveData.value = null to null
        } else {
            QuerySearchInputCoroutine(viewModel, s).load()
        }
    }

    /**
     * Tries the JSON route parameter first. A blank value or a parse error gives null and falls
     * back to the "params" parcelable extra, which is the same key onBackPressed writes.
     */
    override fun parseParams(bundle: Bundle?) =
        RouteNavigator.getRouteParams(intent).let {
            if (it.isNullOrEmpty()) {
                null
            } else {
                try {
                    it.fromJson<InteractionSearchParam>()
                } catch (ignore: Exception) {
                    ToolLog.logThrowable(ignore)
                    null
                }
            }
        } ?: intent.getParcelableExtra<Parcelable>("params") as? InteractionSearchParam

    override fun isStatusBarEnabled() = false

    override fun getActivityName() = "搜索-相互作用搜索首页"

    /**
     * Replaces the adapter data in place and redraws every row; null and empty both leave it
     * empty. The no-suggestion view still gets models.isNullOrEmpty() even when the adapter cast
     * fails.
     */
    fun updateSuggestions(models: List<SearchInputBean>?) {
        binding.apply {
            (rvAssociate.adapter as? SearchInputAdapter)?.run {
                data.clear()
                models?.let {
                    data.addAll(it)
                }
                notifyDataSetChanged()
            }
            noAssociateText.visibleOrGone(models.isNullOrEmpty())
        }
    }

    /**
     * The caller checks ret1 before ret2, and a window holds focus in only one view, so each
     * emission updates the rows at most once.
     */
    private fun applyResultsIfFocused(input: EditText, keyword: String?, models: List<SearchInputBean>?) =
        if (input.hasFocus() && input.text.toString().trim() == keyword) {
            updateSuggestions(models)
            true
        } else {
            false
        }

    /**
     * index is zero-based and locationNum adds one, so the first row reports 1. viewSource is null
     * when params is missing or of another type.
     */
    fun trackSearchClick(eventSource: String, index: Int, it: SearchInputBean) {
        SearchTracker.trackSearchAssociate(
            with(SearchTrackInfo()) {
                searchType = "相互作用搜索tab"
                activeType = eventSource
                editWord = lastKeyword
                searchWord = it.keyWord
                locationNum = index + 1
                viewSource = (params as? InteractionSearchParam)?.bpViewSource
                this
            }
        )
    }

    /**
     * Puts both trimmed field texts into an InteractionSearchParam under "params" before
     * finishing, even when both are empty.
     */
    override fun onBackPressed() {
        val intent = Intent()
        val searchParam = binding.run {
            val s1 = ret1.text.toString().trim()
            val s2 = ret2.text.toString().trim()
            InteractionSearchParam(s1.toString(), s2.toString())
        }
        intent.putExtra("params", searchParam)
        setResult(0x2711, intent) //要传的值--意图
        super.onBackPressed()
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }


}
