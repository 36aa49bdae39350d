/*
 * Shows a pull-to-refresh list of recent evidence updates, grouped under sticky date headers.
 * parseArguments wires the view model, adapter, item spacing and header decoration, then calls
 * onLoadingAction(2), which asks the view model to load. initData observes the view model: a
 * first-page result replaces the adapter items, a further page is appended, and the load state
 * drives the refresh layout. buildUpdateList flattens each dated group into its items and copies
 * the group's date and summary text onto every item. When appending, any group whose date matches
 * the last shown item reuses that item's text.
 */
package cn.org.dalrifen.module_drug.evidence.view.activity

import app.drug.evidence.EvidenceLatelyUpdateAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateListBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.drug.binding.RefreshListBaseBinding
import app.evidence2.EvidenceDateHeaderDecoration
import app.ui.handlers.EvidenceItemSpacingLambda
import app.ui.handlers.EvidenceUpdateBindLambda
import app.ui.handlers.EvidenceUpdateItemLambda
import app.listener3.CaseDispatchListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import app.router.RouteNavigator
import app.loading.bindLoadState
import drug.evidence.EvidenceUpdateViewModel
import app.util.views.ViewUtils

/**
 * 循证更新列表
 */
@Route(path = "/drug/drug_evidence_update")
class EvidenceUpdateListActivity : BaseContentActivity<RefreshListBaseBinding>() {

    val viewModel: EvidenceUpdateViewModel by viewModel()

    /**
     * Created on first access, so the click listener set in bindEvents and the RecyclerView set in
     * parseArguments share one instance.
     */
    val adapter by lazy {
        EvidenceLatelyUpdateAdapter(true)
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.drug_activity_evidence_update_list
    }

    override fun getActivityName(): String {
        return "循证用药-最近更新页"
    }

    override fun bindEvents() {
        mBinding.titleBar.apply {
            setOnLeftClickListener {
                finish()
            }
            setOnRightClickListener {
                // Opens the search screen through the ISearchService that ARouter returns, passing
                // this page's source name.
                val param = SearchParam("ebm", "循证用药更新页")
                ARouter.getInstance().navigation(ISearchService::class.java)
                    .startActivity("/search/search_child", param)
            }
        }
        // Pull-to-refresh uses flag 2, the same flag that parseArguments passes to onLoadingAction
        // for the first load.
        mBinding.layoutRefresh.setOnRefreshListener(CaseDispatchListener(this, 2))
        adapter.itemClickListener = { _: Int, bean: EvidenceUpdateBean ->
            RouteNavigator.navigateByUrl(bean.routeUrl)
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        mBinding.data = viewModel

        mBinding.list.apply {

            layoutManager = LinearLayoutManager(this.context)

            // The label is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@EvidenceUpdateListActivity.adapter

            RecyclerUtils.addItemSpacing(this, EvidenceItemSpacingLambda)
            //日期悬浮条
            EvidenceDateHeaderDecoration.Builder(
                this@EvidenceUpdateListActivity,
                EvidenceUpdateItemLambda(this@EvidenceUpdateListActivity),
                EvidenceUpdateBindLambda(this@EvidenceUpdateListActivity)
            ).apply {
                // Colors are resource ids here; after build they are resolved through
                // ResourceUtils.getColor when the paints are set.
                dateTextColor = R.color.color66
                headerBgColor = R.color.transparent
                dateTextSize = 12
                headerHeight = 53
            }.build().apply {
                //设置背景
                backgroundPaint.setColor(ResourceUtils.getColor(headerBgColor))
                headerPaint.setColor(Color.WHITE)
                //设置分割线
                dividerPaint.setColor(ResourceUtils.getColor(R.color.color_E8EAF1))
                // The divider is 1dp, converted to pixels.
                dividerPaint.setStrokeWidth(ViewUtils.dpToPxFloat(1f))

            }.apply {
                // The decoration is attached only after its paints are configured.
                addItemDecoration(this)
            }
        }
        onLoadingAction(2)
    }

    override fun initData() {
        ResourceUtils.observeLiveData(this, viewModel.listData) {
            ViewUtils.setVisible(mBinding.layoutContent)
            // Passing head as null means no merging, so each group's text is computed from its own
            // counts.
            adapter.setItems(buildUpdateList(it, null))
        }

        ResourceUtils.observeLiveData(this, viewModel.moreData) {

            // The last shown item is passed so that a new group with the same date continues that
            // header and keeps its text.
            adapter.addItems(buildUpdateList(it, adapter.items.lastOrNull()))
        }

        ResourceUtils.observeLiveData(this, viewModel.loadStateData) {
            RecyclerUtils.applyLoadState(mBinding.layoutRefresh, it)
        }

        bindLoadState(this, viewModel.uiState, this)
    }

    override fun onLoadingAction(flag: Int) {
        super.onLoadingAction(flag)
        // Every flag leads to the same loadData call.
        viewModel.loadData()
    }

    override fun getLoadSirTargetView(): View = mBinding.layoutRefresh


    /**
     * 构建列表数据
     * 相同日期的数据累加，不在独立显示，统一显示在一个悬浮header中。
     */
    private fun buildUpdateList(
        source: List<EvidenceUpdateListBean>?,
        head: EvidenceUpdateBean?
    ): ArrayList<EvidenceUpdateBean> {
        val updateList = ArrayList<EvidenceUpdateBean>()
        // A null source gives an empty list, and a group with a null drugUpdateFieldList adds
        // nothing.
        source?.forEach {
            it.drugUpdateFieldList?.forEach { item ->
                val isSameDate = head != null && head.updateDate == it.updateDate
                val updateDate = if (isSameDate) {
                    head?.updateDate
                } else {
                    it.updateDate
                }
                val updateDataText = if (isSameDate) {
                    head?.updateDataText
                } else {
                    // Null counts count as zero.
                    val addTotal = (it.addTotal ?: 0)
                    val updateTotal = (it.updateTotal ?: 0)

                    // For example, 3 added and 0 updated gives drug_add_drug with 3, 2 and 5 gives
                    // the combined string, and 0 and 0 gives an empty text.
                    if (addTotal > 0 || updateTotal > 0) {
                        if (addTotal <= 0 && updateTotal > 0) {
                            ResourceUtils.getString(R.string.drug_update_drug, updateTotal)
                        } else if (addTotal > 0 && updateTotal <= 0) {
                            ResourceUtils.getString(R.string.drug_add_drug, addTotal)
                        } else if (addTotal > 0 && updateTotal > 0) {
                            getString(R.string.drug_add_update_evidence, addTotal, updateTotal)
                        } else {
                            ""
                        }
                    } else {

                        ""
                    }
                }
                // The beans are changed in place before they are added, so the source objects also
                // carry the assigned date and text.
                item.updateDate = updateDate
                item.updateDataText = updateDataText
                updateList.add(item)
            }
        }
        return updateList
    }
}
