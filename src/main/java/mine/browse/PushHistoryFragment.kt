/*
 * Shows the push history list with sticky date headers, cursor paging and an optional multi-select
 * mode. The view model's historyList is paged by lastId: at 0 the observer replaces the rows, and
 * otherwise new rows are appended and lastId moves to the id of the last item. Select mode comes
 * from the fragment arguments and is copied into the adapter; in that mode a tap ticks a row and
 * reports it to listener instead of opening its route. onResume shows a banner when notifications
 * are off and sets the app bar to match the scroll position.
 */
package mine.browse

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.BaseFragment
import cn.org.dalrifen.module_mine.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import app.ui.common.StickyHeaderDecoration
import app.click.dispatch.ErrorCallback
import app.click.dispatch.RetryCallback
import app.loading.observeUiState
import mine.databinding.MineListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import app.router.RouteNavigator
import app.util2.ToolLog
import app.util.views.ViewUtils

class PushHistoryFragment: BaseFragment<MineListBinding>() {

    private val viewModel: BrowseViewModel by viewModel()
    /**
     * Created on first access, so initListener and initView share one instance.
     */
    val adapter: PushHistoryAdapter by lazy { PushHistoryAdapter() }

    var lastId = 0L
    var pageNumber = 0
    /**
     * Updated only when the scroll state changes, and read in onResume.
     */
    private var canScrollUp = false
    /**
     * Set in onResume from whether notifications are enabled; it is also false when that check
     * throws.
     */
    private var hasNetwork = false
    var selectMode = false
    private var allSelected = false

    var listener: RecordSelectListener? = null

    override fun getLayoutRes(): Int {
        return R.layout.mine_fragment_push_histroy
    }

    override fun initListener() {
        mBinding.actionButton.setOnClickListener {
        }
        mBinding.refreshLayout.run {
            setOnRefreshListener {
                // Resetting the cursor makes the next result replace the rows; refresh and
                // load-more pass the same pageNumber, because the request depends on lastId.
                lastId = 0
                loadPage(pageNumber)
            }
            setOnLoadMoreListener {
                loadPage(pageNumber)
            }
        }
        adapter.run {
            onItemClick = { position, item ->
                if(this@PushHistoryFragment.selectMode) {
                    // In select mode a tap flips the row's tick, redraws only that row and reports
                    // the item id with its new state.
                    item.isSelect = !item.isSelect
                    adapter.notifyItemChanged(position)
                    listener?.onItemSelected(item.id, item.isSelect)
                }else {
                    // Outside select mode a tap opens the item's route.
                    RouteNavigator.shared.navigateByUrl(item.routeUrl)
                }
            }
        }
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                //列表是否能向下滑动
                canScrollUp = recyclerView.canScrollVertically(-1)
                ToolLog.logDebug("addOnScrollListener--->canScrollVertically=$canScrollUp")
            }
        })
    }

    override fun initView(view: View) {
        val recyclerView = mBinding.recyclerView
        RecyclerUtils.setupDefaults(recyclerView)
        // The first request goes out with lastId still 0, so its result replaces the list.
        loadPage(1)
        // Select mode is off when there are no arguments or the "var1" key is absent.
        selectMode = arguments?.getBoolean("var1") ?: false

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        RecyclerUtils.addItemSpacing(recyclerView) { position, outRect ->
            outRect.bottom = ViewUtils.dpToPx(15)
            outRect.left = ViewUtils.dpToPx(12)
            outRect.right = ViewUtils.dpToPx(12)
        }
        // Headers are drawn 44dp lower in select mode, use the recordTime of the row at that index
        // (empty when null) as their text, and are 47dp tall and bold.
        recyclerView.addItemDecoration(StickyHeaderDecoration.StickyHeaderBuilder(requireContext(),
            offsetProvider = { if (selectMode) ViewUtils.dpToPx(44) else 0 },
            callBack = { index -> adapter.items[index].recordTime ?: "" }
        ).apply {
            headerHeightDp = 47
            boldText = true
        }.build())
        adapter.run {
            // The adapter gets its own copy of the select-mode flag, followed by a full redraw.
            this.selectMode = this@PushHistoryFragment.selectMode
            notifyDataSetChanged()
        }
    }

    override fun setupFooter() {
        // REFRESH_FOOTER_NOTHING is a static field of ClassicsFooter, so this text applies to
        // every ClassicsFooter in the process, not only this list.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ResourceUtils.getString(R.string.mine_push_history_no_more_data_hint)
    }

    override fun showContent() {
        loadService?.showSuccess()
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // whether notifications are enabled; the hint banner is shown when they are not
        hasNetwork = try {
            // Any exception from the check counts as notifications being off.
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (err: Exception) {
            if(ToolLog.enabled) err.printStackTrace()
            false
        }
        // The banner is visible only while notifications are off.
        ViewUtils.setVisibleOrGone(mBinding.rootLayout, !hasNetwork)
        if(!hasNetwork) {
            // The app bar expands when the list is at its top and collapses when it has been
            // scrolled down.
            mBinding.appBarLayout.setExpanded(!canScrollUp)
        }
    }

    override fun showNoNetwork(responseCode: Int?, errorMsg: String?, isNetCheckEnabled: Int?) {
        loadService?.showCallback(RetryCallback::class.java)
    }

    override fun showError(message: String?, code: Int?) {
        loadService?.run {
            showCallback(ErrorCallback::class.java)
            // The error callback gets an empty block, so the error view is left unchanged.
            setCallBack(ErrorCallback::class.java) { _, _ -> }
        }
    }

    override fun getTitle(): String {
        return "我的-最近浏览-推送历史页"
    }

    override fun observeData() {
        observeUiState(viewModel.uiState, this)
        ResourceUtils.observeLiveData(this, viewModel.historyList) { items ->
            if(lastId == 0L) {
                listener?.onVisibilityChanged(false)
                listener?.onHidden()
                allSelected = false
                adapter.setItems(items)
            }else {
                if(allSelected) {
                    items.forEach { it.isSelect = true }
                }
                adapter.addItems(items)
            }
            // Here the cursor is the item's id; an empty page resets it to 0.
            lastId = items.lastOrNull()?.id ?: 0
        }
        ResourceUtils.observeLiveData(this, viewModel.pageNumberLive) { pageNumber = it }
        ResourceUtils.observeLiveData(this, viewModel.loadStateData) {
            RecyclerUtils.applyLoadState(mBinding.refreshLayout, it)
        }
    }

    override fun loadPage(pageNumber: Int) {
        super.loadPage(pageNumber)
        // Only the cursor is sent to the view model; no page size is passed.
        viewModel.loadPushHistory(lastId)
    }

    /**
     * Ticks or unticks every loaded row and sets the flag that later pages follow.
     */
    fun selectAll(selectAll: Boolean) {
        allSelected = selectAll
        adapter.run {
            items.forEach { it.isSelect = selectAll }
            notifyDataSetChanged()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
