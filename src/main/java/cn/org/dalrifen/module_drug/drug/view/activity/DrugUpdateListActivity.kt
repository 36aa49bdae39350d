/*
 * Shows drug updates as one flat list under date headers that stay pinned at the top while
 * scrolling. parseArguments attaches the adapter and the header decoration, then starts the first
 * load through onLoadingAction. A pull-to-refresh also calls viewModel.reload. initData observes
 * the view model: listData replaces the adapter's items and moreData appends to them.
 * buildUpdateList turns date groups into items that each carry their group's date and a summary
 * text.
 */
package cn.org.dalrifen.module_drug.drug.view.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.drug.binding.RefreshBaseBinding
import app.drug.callbacks.DrugMainItemSpacing
import app.drug.callbacks.DrugUpdateItemBinder
import app.drug.callbacks.DrugUpdateItemProvider
import app.loading.observeLoadState
import app.router.RouteNavigator
import router.ServiceRouter
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.bean.UpdateBean
import cn.org.dalrifen.module_drug.drug.bean.UpdateDateListBean
import com.alibaba.android.arouter.facade.annotation.Route
import drug.browse.UpdateDateDecoration
import drug.adapter.LastelyUpdateAdapter
import drug.model.DrugMainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/drug/drug_update")
class DrugUpdateListActivity : BaseContentActivity<RefreshBaseBinding>() {

  val viewModel by viewModel<DrugMainViewModel>()


  /**
   * Created lazily on first use. The click wiring, the RecyclerView setup and both data observers
   * all share this one instance.
   */
  val adapter by lazy {
    LastelyUpdateAdapter(true)
  }

  override fun getLayoutId() = R.layout.drug_activity_drug_update_list

  override fun bindEvents() {
    mBinding.titleBar.setOnLeftClickListener {
      finish()
    }
    mBinding.titleBar.setOnRightClickListener {
      ServiceRouter.getInstance().getService(ISearchService::class.java)
        .startActivity(
          "/search/search_child",
          SearchParam("drug", "药品更新页")
        )
    }
    mBinding.layoutRefresh.setOnRefreshListener {
      viewModel.reload()
    }
    // Each item opens whatever route URL its bean holds.
    adapter.itemClickListener = { _, bean ->
      RouteNavigator.navigateByUrl(bean.routeUrl)
    }
  }

  override fun parseArguments(savedInstanceState: Bundle?) {

    mBinding.viewModel = viewModel
    mBinding.recyclerView.layoutManager = LinearLayoutManager(this)

    mBinding.recyclerView.adapter = adapter

    RecyclerUtils.addItemSpacing(mBinding.recyclerView, DrugMainItemSpacing)

    //日期头部吸顶
    val builder: UpdateDateDecoration.Builder =
      UpdateDateDecoration.Builder(this, DrugUpdateItemProvider(this), DrugUpdateItemBinder(this)).apply {
        dateColor = R.color.color66
        headerColor = R.color.transparent
        leftPadding = 12
        headerHeight = 53
      }

    val dateDecoration = UpdateDateDecoration(builder)

    /** 背景色 */
    dateDecoration.backgroundPaint.color = ResourceUtils.getColor(dateDecoration.headerColor)
    // The paints are set after construction. The background takes the builder's transparent
    // headerColor, and the divider is 1dp wide.
    dateDecoration.borderPaint.color = Color.WHITE
    dateDecoration.dividerPaint.color = ResourceUtils.getColor(R.color.color_E9EBF1)
    dateDecoration.dividerPaint.strokeWidth = ViewUtils.dpToPxFloat(1f)
    mBinding.recyclerView.addItemDecoration(dateDecoration)

    // Starts the first load, because the override below calls viewModel.reload.
    onLoadingAction(2)
  }

  override fun initData() {
    ResourceUtils.observeLiveData(this, viewModel.listData) {
      ViewUtils.setVisible(mBinding.rootLayout)
      // A full load replaces every item, so no earlier item is passed for merging.
      adapter.setItems(buildUpdateList(it))
    }

    ResourceUtils.observeLiveData(this, viewModel.moreData) {
      // Passing the last shown item lets an appended group that has the same date continue under
      // the existing header instead of opening a duplicate one.
      adapter.addItems(buildUpdateList(it, adapter.items.lastOrNull()))
    }

    ResourceUtils.observeLiveData(this, viewModel.loadStateData) {
      RecyclerUtils.applyLoadState(mBinding.layoutRefresh, it)

    }
    observeLoadState(viewModel.uiState, this)
  }

  override fun onLoadingAction(type: Int) {
    super.onLoadingAction(type)
    viewModel.reload()
  }

  /**
   * Flattens each group's drugUpdateFieldList in order and changes every item in place. A null
   * content list or a null field list adds nothing.
   */
  private fun buildUpdateList(
    content: List<UpdateDateListBean>?,
    lastitem: UpdateBean? = null
  ): ArrayList<UpdateBean> {
    val itemList = ArrayList<UpdateBean>()
    content?.forEach {
      it.drugUpdateFieldList?.forEach { item ->
        val isToday =
          if (lastitem != null) {
            // Every group is checked against lastitem, not just the first one. Each matching group
            // reuses lastitem's date and text.
            if (lastitem.updateDate == it.updateDate) {
              true
            } else {
              false
            }
          } else {
            false
          }
        //如果是时间一样，那么就是同一个时间列表了
        item.updateDate = if (isToday) lastitem?.updateDate else it.updateDate
        val update = if (isToday) {
          lastitem?.updateDataText
        } else {
          // Missing totals count as zero.
          val addTotal = it.addTotal ?: 0
          val updateTotal = it.updateTotal ?: 0

          // Example: add 3 and update 0 gives drug_add_drug with 3, while add 2 and update 5 gives
          // the combined string. When both are 0, the text is empty.
          if (addTotal > 0 || updateTotal > 0) {
            if (addTotal <= 0 && updateTotal > 0) {
              ResourceUtils.getString(R.string.drug_update_drug, updateTotal)
            } else if (addTotal > 0 && updateTotal <= 0) {
              ResourceUtils.getString(R.string.drug_add_drug, addTotal)
            } else if (addTotal > 0 && updateTotal > 0) {
              getString(
                R.string.drug_add_update_evidence,
                addTotal,
                updateTotal
              )
            } else {
              ""
            }
          } else {
            ""
          }
        }
        item.updateDataText = update
        itemList.add(item)
      }
    }
    return itemList
  }

  /**
   * Loading-state views are placed over the refresh layout rather than the whole screen.
   */
  override fun getLoadSirTargetView(): View = mBinding.layoutRefresh

  override fun getActivityName() = "药品-药品更新页"
}
