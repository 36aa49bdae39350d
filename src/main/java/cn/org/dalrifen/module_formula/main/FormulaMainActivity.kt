/*
 * Shows the formula catalog home: a transparent full-bleed title bar, a search entry and a
 * load-more list of top-level entries. parseArguments starts the first load through
 * onLoadingAction, which runs FormulaMainFetch on the view model. initData observes uiState for
 * loading state and formulaList for the rows. Tapping a row opens SecondFormulaActivity with a
 * FormulaKeyPair in the "params" extra.
 */
package cn.org.dalrifen.module_formula.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.dispatch.ClickDispatcher
import app.ext.observe
import app.ext.transparentTitle
import app.formula.binding.TitleRoundBinding
import app.formula2.FormulaKeyPair
import app.listener3.CaseDispatchListener
import app.loading.bindLoadingState
import app.refresh.initRefresh
import router.ServiceRouter
import app.text.WebLinks
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_formula.R
import cn.org.dalrifen.module_formula.second.SecondFormulaActivity
import com.alibaba.android.arouter.facade.annotation.Route
import formula.main.FormulaMainAdapter
import formula.main.FormulaMainFetch
import formula.main.FormulaMainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 功能:公式站主页
 */
@Route(path = "/formula/formula_main")
class FormulaMainActivity : BaseContentActivity<TitleRoundBinding>() {

    private val viewModel: FormulaMainViewModel by viewModel()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int =
        R.layout.formula_activity_main

    override fun getLoadSirTargetView(): View? = mBinding!!.baseLayoutList.refreshLayout

    override fun isStatusBarEnabled(): Boolean = false

    override fun getActivityName(): String = "公式-主页"

    override fun parseArguments(savedInstanceState: Bundle?) {
        val title = mBinding!!.titleBar
        transparentTitle(title)
        // Transparent status bar; EMUI 3.1 keeps the translucent status flag
        val window: Window = getWindow()
        // Starts empty so that if the reflective lookup fails and the exception is swallowed, the
        // comparison below treats the device as not EMUI 3.1 and clears the translucent flag.
        var emuiVersion: String? = ""
        try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            // SystemProperties is a hidden platform class, so it is reached by reflection; get is
            // static, so the receiver passed to invoke is ignored.
            emuiVersion = systemProperties.getDeclaredMethod("get", String::class.java)
                .invoke(systemProperties, "ro.build.version.emui") as String?
        } catch (e: Exception) {
        }
        if ("EmotionUI_3.1" != emuiVersion) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for statusBarColor to take effect; 0 is
        // fully transparent as an ARGB color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        val include = mBinding!!.baseLayoutList
        // Pull-to-refresh is disabled two lines down, leaving load-more as the only gesture on
        // this list.
        include.refreshLayout.setOnLoadMoreListener(CaseDispatchListener(this, 4))
        include.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        include.refreshLayout.setEnableRefresh(false)
        // Triggers the first fetch once the list is configured, through onLoadingAction below.
        onLoadingAction(2)
    }

    override fun bindEvents() {
        val title = mBinding!!.titleBar
        title.setOnLeftClickListener { finish() }
        title.setOnRightClickListener {
            val param = H5Param(WebLinks.formulaStatementUrl, getString(R.string.common_disclaimer), 1)
            ServiceRouter.getInstance().getService(IH5Service::class.java).start(this@FormulaMainActivity, param)
        }
        mBinding!!.searchText.setOnClickListener(ClickDispatcher(this, 7))
    }

    override fun initData() {
        bindLoadingState(this, viewModel.uiState, this)
        // Runs on every emission: the adapter is built once on the first list and reused
        // afterwards, and setItems replaces its contents each time.
        observe(this, viewModel.formulaList) { list ->
            val refresh = mBinding!!.baseLayoutList.refreshLayout
            initRefresh(refresh, true, true)
            val rvList = mBinding!!.baseLayoutList.recyclerView
            if (rvList.adapter == null) {
                val adapter = FormulaMainAdapter()
                // Packs the tapped row's title and uuid into the "params" extra, which
                // SecondFormulaActivity.parseParams reads back when no JSON route params are
                // present.
                adapter.itemClickListener = { _: Int, data: FormulaMainData ->
                    val intent = Intent(this@FormulaMainActivity, SecondFormulaActivity::class.java)
                    val keyPair = FormulaKeyPair(data.title, data.uuid)
                    intent.putExtra("params", keyPair)
                    startActivity(intent)
                }
                rvList.adapter = adapter
            }
            (rvList.adapter as FormulaMainAdapter).setItems(list)
        }
    }

    override fun onLoadingAction(action: Int) {
        super.onLoadingAction(action)
        // Every load, first or repeated, builds a fresh FormulaMainFetch and runs it inside the
        // view model's launchUI scope.
        viewModel.launchUI { FormulaMainFetch(viewModel)() }
    }
}
