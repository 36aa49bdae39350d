/*
 * Shows one formula category as an alphabetically sectioned list with a letter side bar. The
 * category arrives as a FormulaKeyPair; its code is sent to secondFormulaList and its name becomes
 * the title. Groups from formulaGroups are flattened into one item list plus a letter array.
 * Touching a letter scrolls to the first item with that chineseSpell, and scrolling highlights the
 * topmost item's letter, so both depend on item spells matching group keys.
 */
package cn.org.dalrifen.module_formula.second

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.observe
import app.formula.binding.SideBarTitleBinding
import app.formula2.FormulaItemDecoration
import app.formula2.FormulaKeyPair
import app.formula2.SecondFormulaAdapter
import app.formula2.SecondFormulaViewModel
import app.formula2.SpellAtPositionFunction
import app.listener3.ClickDispatcher
import app.loading.bindLoadingState
import app.refresh.initRefresh
import app.router.RouteNavigator
import app.ui.common.StickyHeaderDecoration
import app.util2.JsonUtils
import app.util2.ToolLog
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.lib_ui.view.SideBarView
import cn.org.dalrifen.module_formula.R
import decoration.DividerDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 功能:公式二级目录页
 */
class SecondFormulaActivity : BaseParamVMActivity<SideBarTitleBinding, FormulaKeyPair>() {

    private val viewModel: SecondFormulaViewModel by viewModel()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLoadSirTargetView(): View? = mBinding!!.baseLayoutList.refreshLayout

    override fun getActivityName(): String = "公式-二级目录页"

    override fun getLayoutId(): Int =
        R.layout.formula_activity_second_formula

    override fun bindEvents() {
        val refresh = mBinding!!.baseLayoutList.refreshLayout
        refresh.setEnableRefresh(false)
        refresh.setOnLoadMoreListener(ClickDispatcher(this, 5))
        mBinding!!.sideBar.setOnTouchLetterChangeListener(object : SideBarView.OnTouchLetterChangeListener {
            override fun onTouchLetterChanged(letter: String) {
                val rvList = mBinding!!.baseLayoutList.recyclerView
                // Returns early if no data has arrived yet, since the adapter is only created in
                // initData.
                val adapter = rvList.adapter as? SecondFormulaAdapter ?: return
                // indexOfFirst returns -1 on no match, which equals NO_POSITION, so an unknown
                // letter leaves the list still. Example: items spelled A, A, B; touching B gives
                // index 2.
                val index = adapter.items.indexOfFirst { it.chineseSpell == letter }
                if (index != RecyclerView.NO_POSITION) {
                    val manager = rvList.layoutManager as LinearLayoutManager
                    manager.scrollToPositionWithOffset(index, 0)
                    manager.stackFromEnd = false
                }
            }
        })
    }

    /**
     * Falls back to the base class's activity name when no params were parsed.
     */
    override fun getTrackTitle(): String? = params?.name ?: super.getActivityName()

    override fun parseArguments(savedInstanceState: Bundle?) {
        super.parseArguments(savedInstanceState)
        val title = mBinding!!.titleBar
        title.setOnLeftClickListener { this.finish() }
        title.setTitle(params?.name)
        val rvList = mBinding!!.baseLayoutList.recyclerView
        rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Decorations are added, not replaced, so this setup must run once per RecyclerView.
        rvList.addItemDecoration(StickyHeaderDecoration.StickyHeaderBuilder(this, null, SpellAtPositionFunction(rvList)).build())
        rvList.addItemDecoration(DividerDecoration(FormulaItemDecoration(rvList)))
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val adapter = rvList.adapter as? SecondFormulaAdapter ?: return
                val layoutManager = rvList.layoutManager as LinearLayoutManager
                // NO_POSITION is returned when nothing is laid out, for example before the first
                // data or with an empty list.
                val position = layoutManager.findFirstVisibleItemPosition()
                if (position == RecyclerView.NO_POSITION) return
                val topData = adapter.getItem(position) as SecondFormulaData?
                mBinding!!.sideBar.setSelectLetter(topData?.chineseSpell)
            }
        })
        onLoadingAction(2)
    }


    /**
     * Reads from the launch intent, not the bundle argument. JSON route params win; null, empty or
     * unparsable JSON falls back to the Parcelable "params" extra, and the result is null if that
     * extra is missing or another type.
     */
    override fun parseParams(bundle: Bundle?): FormulaKeyPair? {
        val launchIntent = intent
        val json = RouteNavigator.getJsonParams(launchIntent)
        val parsed: FormulaKeyPair? = if (!json.isNullOrEmpty()) {
            try {
                JsonUtils.gson.fromJson(json, FormulaKeyPair::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                null
            }
        } else {
            null
        }
        return parsed ?: launchIntent.getParcelableExtra<Parcelable>("params") as? FormulaKeyPair
    }

    override fun initData() {
        bindLoadingState(this, viewModel.uiState, this)
        observe(this, viewModel.formulaGroups) { list ->
            val refresh = mBinding!!.baseLayoutList.refreshLayout
            initRefresh(refresh, true, true)
            val rvList = mBinding!!.baseLayoutList.recyclerView
            if (rvList.adapter == null) {
                val adapter = SecondFormulaAdapter()
                adapter.itemClickListener = RouteNavigationAction
                rvList.adapter = adapter
            }
            val items = ArrayList<SecondFormulaData>()
            val keys = ArrayList<String>()
            // Keys and items are collected independently: a group with a null key still adds its
            // items, one with a null list still adds its letter. Example: {A:[a1,a2]}, {B:[b1]}
            // gives items [a1,a2,b1] and letters [A,B].
            for (group in list) {
                group.key?.let { keys.add(it) }
                group.list?.let { items.addAll(it) }
            }
            val sidebar = mBinding!!.sideBar
            sidebar.setLetters(keys.toTypedArray())
            // The side bar is hidden when no group had a key.
            sidebar.visibility = if (keys.isEmpty()) View.GONE else View.VISIBLE
            (rvList.adapter as SecondFormulaAdapter).setItems(items)
        }
    }

    override fun onLoadingAction(action: Int) {
        super.onLoadingAction(action)
        // A null params yields a null uuid, which is still passed to the request.
        val uuid = params?.code
        viewModel.launchUI { viewModel.secondFormulaList(uuid) }
    }
}
