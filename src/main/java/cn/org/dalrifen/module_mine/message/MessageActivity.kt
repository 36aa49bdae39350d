/*
 * Shows the paged message list: a RecyclerView fed by MessageListViewModel, with pull-to-refresh
 * and load-more on refreshLayout. initData subscribes three streams: listData replaces the adapter
 * items, moreData appends to them, and loadStateData updates the refresh layout's state. Tapping
 * an unread item marks it read locally, lowers the view model's shared unreadCount, and reports
 * the read to the view model. The tap then navigates by the item's routeUrl.
 */
package cn.org.dalrifen.module_mine.message

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.AnalyticsTracker
import mine.databinding.AbstractTitledListBinding
import item.ItemBean
import app.ext.observe
import app.loading.observeLoadState
import app.message.MessageListViewModel
import app.message.MineMessageItemBinder
import app.util.recycler.RecyclerUtils
import app.router.RouteNavigator
import app.util.views.ViewUtils

import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_mine.R

import com.alibaba.android.arouter.facade.annotation.Route

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *    desc   : 消息首页
 */
@Route(path = "/mine/mine_message_list")
class MessageActivity : BaseContentActivity<AbstractTitledListBinding>() {

    companion object {
        /**
         * Adapter position that gets an extra 20dp top offset, so only the first item is pushed
         * down from the top of the list.
         */
        const val FIRST_INDEX = 0
    }

    val viewModel: MessageListViewModel by viewModel()
    val adapter by lazy { MineMessageItemBinder() }

    override fun getLayoutId(): Int = R.layout.mine_activity_message_list

    override fun initViews() {
        mBinding!!.viewModel = viewModel
        // 列表
        mBinding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@MessageActivity.adapter
            RecyclerUtils.addItemSpacing(this) { position, outRect ->
                if (position == FIRST_INDEX) outRect.top = ViewUtils.dpToPx(20)
            }
        }

        // onLoadingAction forwards to the base class and then calls viewModel.reload(), so this
        // starts the first load.
        onLoadingAction(2)
    }

    override fun bindEvents() {
        mBinding!!.titleBar.setOnLeftClickListener {
            finish()
        }
        // 下拉刷新、加载更多
        mBinding!!.refreshLayout.run {
            setOnRefreshListener {
                viewModel.loadMessageList()
            }
            setOnLoadMoreListener {
                viewModel.loadMoreMessageList()
            }
        }
        mBinding!!.titleText.setOnClickListener {
            RouteNavigator.navigateByStr(MineRouterStr.ACTIVITY_MINE_MESSAGE_SETTING)
            AnalyticsTracker.trackPageEvent(
                pageName = getActivityName(),
                sectionName = "头部",
                eventName = "设置"
            )
        }
        adapter.itemClickListener = { position, bean ->
            // 未读消息，点击后先标记为已读
            if (bean.isRead == 0) {
                bean.isRead = 1
                adapter.notifyItemChanged(position)
                viewModel.unreadCount.set(viewModel.unreadCount.get() - 1)
                // A null letterId is sent as 0L.
                viewModel.readMessage(0, bean.letterId ?: 0L)
            }
            // 然后跳转
            RouteNavigator.navigateByUrl(bean.routeUrl)
            // 埋点
            AnalyticsTracker.trackPushClick(
                ItemBean(
                    "站内信",
                    bean.title,
                    bean.letterId,
                    bean.content,
                    bean.bpContentType
                )
            )
        }
    }

    override fun initData() {
        // loading回调
        observeLoadState(this, viewModel.uiState, this)
        // 列表
        observe(this, viewModel.listData) {
            adapter.setItems(it)
        }
        // 更多列表
        observe(this, viewModel.moreData) {
            adapter.addItems(it)
        }
        // 刷新、加载更多状态
        observe(this, viewModel.loadStateData) {
            RecyclerUtils.applyLoadState(mBinding!!.refreshLayout, it)
        }
    }

    /**
     * Runs the base class handling first, then reloads the view model data.
     */
    override fun onLoadingAction(action: Int) {
        super.onLoadingAction(action)
        viewModel.reload()
    }

    /**
     * Load-state views are applied over refreshLayout.
     */
    override fun getLoadSirTargetView(): View = mBinding!!.refreshLayout

    /**
     * The same name is sent as pageName in the settings-click tracking event.
     */
    override fun getActivityName(): String = "我的-消息中心-主页"
}
