/*
 * Base for browse-record list pages: subclasses supply pageSize, the row layout and bindItem, and
 * this class handles paging, selection and the empty state. Paging is driven by the lastId cursor:
 * a refresh sets it to 0 so the next browseList result replaces the rows, and later results are
 * appended. After each result, lastId becomes the recordId of the last item. listener is told when
 * the list becomes empty or filled, and select mode is read from the parent BrowseTabsFragment on
 * refresh and data changes.
 */
package mine.browse

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.BaseFragment4
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.click.dispatch.RetryCallback
import app.loading.observeUiState
import mine.databinding.AbstractRefreshListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import app.listener3.CaseDispatchListener

abstract class BrowseListFragment: BaseFragment4<AbstractRefreshListBinding>() {

    private val viewModel: BrowseViewModel by viewModel()

    /**
     * createAdapter hands items to the adapter as its initial data.
     */
    var adapter : BaseQuickAdapter<AllTypeBean, *>? = null
    var items = mutableListOf<AllTypeBean>()

    /**
     * 0 means the next result replaces the list; otherwise it is the recordId of the last loaded
     * item, and the next result is appended.
     */
    var lastId = 0L
    /**
     * Kept in step with the view model's pageNumberLive.
     */
    var pageNumber = 0
    /**
     * While true, newly appended pages arrive already ticked, so select-all also covers rows
     * loaded later.
     */
    private var allSelected = false
    var inSelectMode = false

    var listener: RecordSelectListener? = null

    override fun getLayoutRes(): Int {
        return R.layout.mine_fragment_base_browser_list
    }

    override fun initListener() {
        mBinding.refreshLayout.run {
            setOnRefreshListener {
                onRefresh()
            }
            setOnLoadMoreListener {
                // This number reaches only the base class; the view model request is driven by
                // lastId and pageSize.
                loadPage(pageNumber+1)
            }
        }
    }

    /** The first page loads when the list is first shown. */
    override fun lazyLoad() {
        // The isFirstLoad guard makes the initial load run once, however often the list is shown
        // again.
        if (isFirstLoad) {
            startLoading()
            isFirstLoad = false
        }
    }

    override fun onRefresh() {
        syncWithParent()
        // Resetting the cursor makes the observer replace the rows instead of appending to them.
        lastId = 0L
        loadPage(1)
    }

    override fun initView(view: View) {
        val recyclerView = mBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        adapter = createAdapter()
        recyclerView.adapter = adapter
        // A tap ticks the record in edit mode, otherwise opens it (CaseDispatchListener kind 12).
        adapter?.setOnItemClickListener(CaseDispatchListener(this, 12))
        RecyclerUtils.setup(recyclerView)
        // Hook for subclasses, run after the layout manager, adapter and click listener are in
        // place.
        onListCreated(mBinding.recyclerView)
    }

    open protected fun onListCreated(recyclerView: RecyclerView) {}

    override fun observeData() {
        observeUiState(viewModel.uiState, this)
        ResourceUtils.observeLiveData(this, viewModel.browseList) { items ->
            if(lastId == 0L) {
                // First page: the listener is reset, select-all is dropped and the rows are
                // replaced.
                listener?.onVisibilityChanged(false)
                listener?.onHidden()
                allSelected = false
                adapter?.setList(items)
            }else {
                if(allSelected) {
                    // Later page: if select-all is on, the new rows are ticked before they are
                    // appended.
                    items.forEach { it.isSelect = true }
                }
                adapter?.addData(items)
            }
            // For example, a page ending with recordId 42 makes the next request start from 42; an
            // empty page sets 0, so the next result replaces the list.
            lastId = items.lastOrNull()?.recordId ?: 0
        }
        ResourceUtils.observeLiveData(this, viewModel.pageNumberLive) { pageNumber = it }
        ResourceUtils.observeLiveData(this, viewModel.loadStateData) {
            RecyclerUtils.applyLoadState(mBinding.refreshLayout, it)
        }
    }

    override fun loadPage(pageNumber: Int) {
        super.loadPage(pageNumber)
        viewModel.loadBrowseHistory(lastId, pageSize)
    }

    open fun onDataChanged() {
        syncWithParent()
        // Reports empty when there is no adapter or it has no rows.
        listener?.onVisibilityChanged(adapter?.data.let { it == null || it.isEmpty() })
    }

    private fun syncWithParent(){
        // True only when the parent is a BrowseTabsFragment whose hasArguments is true; any other
        // parent turns select mode off.
        val isSelectMode = (parentFragment as? BrowseTabsFragment)?.hasArguments == true
        inSelectMode = isSelectMode
        // Every sync clears all ticks and the select-all flag.
        selectAll(false)
        if(isSelectMode) {
            listener?.onHidden()
        }
    }

    override fun showError(message: String?, code: Int?) {
        // The incoming message is ignored; the empty-browse hint is shown instead.
        super.showError(ResourceUtils.getString(R.string.common_empty_browse_hint), code)
        // The rows are cleared and the listener is told the list is empty, so no stale records
        // stay visible.
        adapter?.run { data.clear(); notifyDataSetChanged() }
        listener?.onVisibilityChanged(true)
    }

    open protected fun createAdapter(): BaseQuickAdapter<AllTypeBean, *> {
        // Default adapter that sends each row to bindItem; subclasses may override it.
        return object : BaseQuickAdapter<AllTypeBean, BaseViewHolder>(
            getItemLayoutId(), items,
        ){
            override fun convert(holder: BaseViewHolder, item: AllTypeBean) {
                bindItem(holder, item)
            }
        }
    }

    abstract val pageSize: Int
    protected abstract fun getItemLayoutId() :Int
    protected abstract fun bindItem(helper: BaseViewHolder, item: AllTypeBean)

    /**
     * Sets the flag used for later pages and sets isSelect on every loaded row.
     */
    fun selectAll(selectAll: Boolean) {
        allSelected = selectAll
        adapter?.run {
            data.forEach { it.isSelect = selectAll }
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun showNoNetwork(responseCode: Int?, errorMsg: String?, isNetCheckEnabled: Int?) {
        // A no-network result shows the retry view and empties the list, in the same way as
        // showError.
        loadService?.showCallback(RetryCallback::class.java)
        adapter?.run { data.clear(); notifyDataSetChanged() }
        listener?.onVisibilityChanged(true)
    }
}
