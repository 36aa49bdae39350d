/*
 * Base screen for a collected-items list with pull-to-refresh, where subclasses supply the collect
 * type, item conversion, row layout, binding and click handling. initView stores the collect type
 * in the view model's request body and wires the adapter to dataList. observeData feeds results
 * in: listData replaces the rows, moreData appends to them, and loadStateData drives the refresh
 * layout. Pull-to-refresh and the first lazyLoad both lead to loading, and loadPage asks the view
 * model to reload.
 */
package collect

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loading.observeState
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import callbacks.BaseFragment4
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import mine.databinding.AbstractRefreshListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 浏览列表 Fragment 基类
 * 提供列表展示的通用功能框架
 */
abstract class BrowseListFragment<T : Any> : BaseFragment4<AbstractRefreshListBinding>() {

    val viewModel: CollectViewModel by viewModel()

    /** 列表数据集合（框架共用） */
    var dataList = arrayListOf<T>()

    var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null

    override fun getLayoutId(): Int = R.layout.mine_fragment_base_browser_list

    /**
     * Load-more is switched off, so only pull-to-refresh calls onRefresh, which restarts from page
     * 1.
     */
    override fun initListener() {
        mBinding!!.refreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener { onRefresh() }
        }
    }

    override fun initView(view: View) {
        viewModel.recordBody.collectType = getCollectType()

        mBinding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter is typed on Any, so the fragment and list are cast to Any forms here and
            // the adapter is cast back to T. The click listener below reads dataList by position,
            // which assumes the adapter keeps dataList as its backing list.
            this@BrowseListFragment.adapter = BrowseListAdapter(
                this@BrowseListFragment as BrowseListFragment<Any>,
                getItemLayoutId(),
                dataList as ArrayList<Any>
            ) as BaseQuickAdapter<T, BaseViewHolder>
            // Inside apply, a bare adapter is the RecyclerView's property, so this line hands the
            // fragment's adapter to the view.
            adapter = this@BrowseListFragment.adapter

            this@BrowseListFragment.adapter?.setOnItemClickListener { _, _, position ->
                val item = dataList[position]
                onItemClick(position, item)
            }

            RecyclerUtils.setupDefaults(this)
        }
        setupItemDecoration(mBinding!!.recyclerView)
    }

    /** 设置 RecyclerView 装饰（可选，子类覆写） */
    open fun setupItemDecoration(recyclerView: RecyclerView) {}

    override fun observeData() {
        observeState(viewModel.uiState, this)

        // 观察列表数据
        ResourceUtils.observeLiveData(this, viewModel.listData) { result ->
            val items = convertItems(result)
            adapter?.setList(items)
        }

        // 观察更多数据
        ResourceUtils.observeLiveData(this, viewModel.moreData) { result ->
            val items = convertItems(result)
            adapter?.addData(items)
        }

        // 观察加载状态
        ResourceUtils.observeLiveData(this, viewModel.loadStateData) {
            RecyclerUtils.applyLoadState(mBinding!!.refreshLayout, it)
        }
    }

    /**
     * The page number only reaches super and reload takes none, so onRefresh's loadPage(1) and any
     * other page value trigger the same view-model reload.
     */
    override fun loadPage(page: Int) {
        super.loadPage(page)
        viewModel.reload()
    }

    override fun onRefresh() {
        loadPage(1)
    }

    /** 仅在首次时触发加载 */
    override fun lazyLoad() {
        // isFirstLoad makes later lazyLoad calls do nothing, so the list is not fetched again each
        // time lazyLoad runs.
        if (isFirstLoad) {
            startLoading()
            isFirstLoad = false
        }
    }

    /** 获取收藏类型（子类覆写，如 DRUG） */
    abstract fun getCollectType(): String

    /** 将 API 返回的 AllTypeBean 列表转换为 T 类型列表 */
    abstract fun convertItems(items: List<AllTypeBean>): List<T>

    /** 获取列表项布局 ID */
    abstract fun getItemLayoutId(): Int

    /** 绑定数据到 ViewHolder */
    abstract fun bindItem(holder: BaseViewHolder, item: T)

    /** 列表项点击事件 */
    abstract fun onItemClick(position: Int, item: T)

}
