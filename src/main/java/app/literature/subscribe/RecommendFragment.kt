/*
 * Shows the recommend page of literature subscriptions: a grid of recently read periodicals, a
 * card that switches between subscribed and recently scanned periodicals, and a paged literature
 * list with pull-to-refresh and load-more. RecommendViewModel feeds the page through LiveData
 * observed in observeData. The periodical triple fills both grids and the stored lists that
 * updateFilter swaps into subscribedAdapter. Item clicks mark entries read and route by URL, while
 * subscribe toggles go through a login request first and come back through subscribeLiveData to
 * handleSubscribe. The fragment registers on EventBus in initView, unregisters in onDestroyView,
 * and reloads everything when a LoginEvent arrives.
 */
package app.literature.subscribe

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.literature.popup.LiteratureRecommendTipPopup
import app.literature.viewmodel.RecommendViewModel
import app.literature2.LiteratureScanLimiter
import app.literature2.SubscribeSuccessToast
import app.listener2.SubscribeDialog
import app.listener3.CallbackDispatcher
import app.listener3.ClickDispatcher
import app.loading.observeLoadState
import app.router.RouteNavigator
import app.util.views.ViewUtils.dpToPx
import app.util.views.setCompoundDrawables
import app.util.views.setTextColorRes
import app.util.views.setVisible
import app.util.views.visible
import callbacks.BaseFragment
import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.module_api.literature.LiteratureBean
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_literature.R
import cn.org.dalrifen.module_literature.literature.bean.PeriodicalBean
import event.LoginEvent
import java.lang.ref.WeakReference
import literature.databinding.LiteratureHomeBinding
import literature.list.LiteratureListAdapter
import literature.list.PeriodicalListAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.recycler.RecyclerUtils
import r3.getColorRes
import r3.getStringRes
import r3.observe
import app.util3.ResourceUtils
import router.ServiceRouter

/**
 * 文献订阅-推荐页
 */
class RecommendFragment : BaseFragment<LiteratureHomeBinding>() {

    var onTabChanged: ((tab: Int) -> Unit)? = null
    /**
     * Recomputed on every periodical update from the recent-read list and passed to
     * updateExpandState.
     */
    private var listEmpty = false
    val viewModel: RecommendViewModel by viewModel()

    val majorAdapter by lazy {
        LiteratureRecommendTipPopup(requireActivity())
    }
    val recentAdapter by lazy {
        PeriodicalListAdapter()
    }
    val subscribedAdapter by lazy {
        PeriodicalListAdapter(true)
    }
    val literatureAdapter by lazy {
        LiteratureListAdapter()
    }

    /**
     * Kept copies of the card's two lists; they are refilled in place so updateFilter can hand
     * either one to subscribedAdapter without refetching.
     */
    val subscribedPeriodicals = arrayListOf<PeriodicalBean>()
    val recentPeriodicals = arrayListOf<PeriodicalBean>()

    private var hasMore = false

    /** Holds the login callback strongly while the login request only keeps a weak reference. */
    private var pendingLoginAction: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.literature_fragment_recommend
    }

    override fun bindListeners() {

        binding!!.refreshLayout.run {
            //刷新
            setOnRefreshListener(CallbackDispatcher(this@RecommendFragment, 10))
            //加载更多
            setOnLoadMoreListener(ClickDispatcher(this@RecommendFragment, 7))
        }

        // 最近阅读
        recentAdapter.itemClickListener = { position: Int, bean: PeriodicalBean ->
            //全部置为已读
            if (bean.noReadNum > 0L) {
                // Clears the unread count for this row only in local state and redraws just that
                // row before navigating.
                bean.noReadNum = 0L
                recentAdapter.notifyItemChanged(position)
            }
            RouteNavigator.navigateByUrl(bean.routeUrl)
        }

        //我订阅的
        subscribedAdapter.onItemClick = { position: Int, bean: PeriodicalBean ->
            val activity = requireActivity()
            val callback: () -> Unit = {
                viewModel.subscribePeroidical(bean.isSubscribe, bean.sourceId, position, bean.sourceName, "推荐已订阅期刊页")
            }
            pendingLoginAction = callback
            val reference = WeakReference(callback)
            ServiceRouter.getInstance().getService(LoginService::class.java).requestLogin(activity, reference)
        }
        // Tapping the item itself only navigates; the subscribe toggle is the separate onItemClick
        // above.
        subscribedAdapter.itemClickListener = { position: Int, bean: PeriodicalBean ->
            RouteNavigator.navigateByUrl(bean.routeUrl)
        }

        // 文献列表
        literatureAdapter.itemClickListener = { position: Int, bean: LiteratureBean ->
            val tempAc = requireActivity()
            if (LiteratureScanLimiter.checkScanLimit(if (tempAc is BaseActivity) tempAc else null, bean.id)) {
                // The row is marked read, the read record stored and the route opened only when
                // checkScanLimit passes; a host that is not a BaseActivity is passed as null.
                bean.isRead = true
                literatureAdapter.notifyItemChanged(position)
                viewModel.insertReadRecord(bean.id)
                RouteNavigator.navigateByUrl(bean.routeUrl)
            }
        }

    }

    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        binding!!.setListHandler(ViewActionListener())
        // With 4 columns, position / 4 is the row index, so positions 0–3 get a 24dp top gap and
        // position 4 onward gets 16dp.
        binding!!.recyclerBottom.run {
            //布局
            layoutManager = GridLayoutManager(requireContext(), 4)
            //适配器
            adapter = recentAdapter
            //间距
            RecyclerUtils.addItemSpacing(this) { position, outRect ->
                outRect.top = dpToPx(if (position / 4 == 0) 24 else 16)
            }
        }
        // Same 4-column grid and spacing as the recent grid, but fed by subscribedAdapter, whose
        // contents updateFilter can swap.
        binding!!.recyclerMiddle.run {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = subscribedAdapter
            RecyclerUtils.addItemSpacing(this) { position, outRect ->
                outRect.top = dpToPx(if (position / 4 == 0) 24 else 16)
            }
        }
        // Literature rows are a single column, each with 16dp above it and 12dp on both sides.
        binding!!.recyclerTop.run {
            //布局
            layoutManager = LinearLayoutManager(requireContext())
            //适配器
            adapter = literatureAdapter
            //间距
            RecyclerUtils.addItemSpacing(this) { position, outRect ->
                outRect.top = dpToPx(16)
                outRect.left = dpToPx(12)
                outRect.right = dpToPx(12)
            }
        }

        // The first load goes through loadPage, which ends in viewModel.reload().
        loadPage(2)
    }

    /** Whether the recommend card shows its second list (tab 1); its tab button flips it. */
    @JvmField
    var filterEnabled = false

    /** Whether the literature list shows the Chinese titles; the translation button flips it. */
    @JvmField
    var showTranslation = false

    /**
     * Set as the binding's list handler so layout expressions can reach this fragment through its
     * fragment field.
     */
    inner class ViewActionListener {
        /** The page whose views the binding's click handler drives. */
        @JvmField
        val fragment = this@RecommendFragment
    }

    override fun observeData() {
        //加载状态
        observeLoadState(this, viewModel.uiState, this)
        //订阅
        observe(viewModel.periodicalLiveData) { pair ->
            listEmpty = pair.first.isEmpty()

            // No recent reads makes the card wrap its content; otherwise it is capped at 136dp.
            updateExpandState(listEmpty)

            val recentList = pair.first
            //最近订阅为空时，提示去订阅
            binding!!.textNote.visible(recentList.isEmpty())
            binding!!.textSubtitle.text = getStringRes(if (recentList.isEmpty()) R.string.literature_go_subscribe else R.string.literature_look_all)
            binding!!.recyclerBottom.visible(recentList.isNotEmpty())
            recentAdapter.setItems(recentList)
            //我的订阅
            val subscribedList = pair.second
            val recentlyScannedList = pair.third
            // Every periodical update resets the card to tab 0 and shows the subscribed list, even
            // if the second tab was chosen before.
            selectTab(0)
            subscribedPeriodicals.apply{
                clear()
                addAll(subscribedList)
            }
            recentPeriodicals.apply{
                clear()
                addAll(recentlyScannedList)
            }
            // Header, middle grid and title show when either list has items; for example, no
            // subscriptions but one recent scan still shows the card.
            binding!!.groupHeader.visible(subscribedPeriodicals.isNotEmpty()||recentPeriodicals.isNotEmpty())
            binding!!.recyclerMiddle.visible(subscribedPeriodicals.isNotEmpty()||recentPeriodicals.isNotEmpty())
            binding!!.textTitle.visible(subscribedPeriodicals.isNotEmpty()||recentPeriodicals.isNotEmpty())
            subscribedAdapter.setItems(subscribedPeriodicals)
        }
        //文献
        observe(viewModel.listData) { list ->
            binding!!.groupFooter.setVisible()
            // Read marks come from the view model's read id set; when that set is null, every item
            // shows as unread. The more-data observer below marks items the same way before
            // appending.
            val readIds = viewModel.literatureReadIds.get()
            list.forEach {  bean ->
                bean.isRead = readIds?.contains(bean.id)?:false
            }
            literatureAdapter.setItems(list)
        }
        //更多文献
        observe(viewModel.moreData) { list ->
            val readIds = viewModel.literatureReadIds.get()
            list.forEach {  bean ->
                bean.isRead = readIds?.contains(bean.id)?:false
            }
            // Appends the next page instead of replacing the list.
            literatureAdapter.addItems(list)
        }
        //加载状态
        observe(viewModel.loadStateData) {
            RecyclerUtils.applyLoadState(binding!!.refreshLayout, it)
        }
        //订阅
        observe(viewModel.subscribeLiveData, this::handleSubscribe)

    }

    /**
     * The triple carries the subscribe state the toggle started from, a flag for the dialog, and
     * the row position. A position outside the list skips the row update but still shows feedback.
     * For example, (false, true, 2) sets row 2 to subscribed and opens the dialog, while (true,
     * false, 2) unsubscribes it and shows the cancel toast.
     */
    private fun handleSubscribe(pair: Triple<Boolean, Boolean, Int>) {
        val pos = pair.third
        val adapter = subscribedAdapter
        val size = adapter.items.size
        if (pos in 0 until size) {
            adapter.getItem(pos).isSubscribe = !pair.first
            adapter.refreshItem(pos)
        }
        val context = requireContext()
        // Only a new subscription with the second flag set shows SubscribeDialog, and only when
        // its dialog is not already showing; every other result gets a success or cancel toast.
        if (!pair.first && pair.second){
            val popupWindow = SubscribeDialog(context, onDismiss = SubscribeSuccessToast)
            popupWindow.dialog?.takeIf { !it.isShowing }?.show()
        } else {
            ResourceUtils.showToastRes(if (!pair.first) R.string.literature_subscribe_success else R.string.literature_subscribe_cancle)
        }
    }


    /**
     * Whatever page number is passed, the view model reloads every list from the start.
     */
    override fun loadPage(page: Int) {
        super.loadPage(page)
        viewModel.reload()
    }

    companion object {
        const val TAB_ALL = 0

        /** Shows the card's second list (tab 1) when [enabled], else the first (tab 0). */
        @JvmStatic
        fun updateFilter(fragment: RecommendFragment, enabled: Boolean) {
            // The button highlight and the adapter contents change together, so the highlighted
            // tab always matches the list on show.
            fragment.selectTab(if (enabled) 1 else 0)
            fragment.subscribedAdapter.setItems(if (enabled) fragment.recentPeriodicals else fragment.subscribedPeriodicals)
        }
    }

    /**
     * 切换展开/收起状态
     */
    private fun updateExpandState(expanded: Boolean) {
        // Assigning layoutParams back to the view makes the new height take effect; the title
        // text, arrow and divider are flipped to match.
        binding!!.rootLayout.run {
            this.layoutParams = layoutParams.apply {
                height = if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else dpToPx(136)
            }
        }
        binding!!.textTitle.run {
            text = getStringRes(if (expanded) R.string.common_closed else R.string.common_expand)
            setCompoundDrawables(6,
                rightResId = if (expanded) R.drawable.common_ic_arrow_up else R.drawable.common_ic_arrow_down)
        }
        binding!!.divider.visible(!expanded)
    }

    /**
     * Tab 0 highlights buttonPrimary and tab 1 highlights buttonSecondary with coloured text on
     * white; any other value leaves both grey on transparent.
     */
    fun selectTab(tab: Int) {
        binding!!.buttonPrimary.setTextColorRes(if (tab == 0) R.color.color_003A6F else R.color.color66)
        binding!!.buttonSecondary.setTextColorRes(if (tab == 1) R.color.color_003A6F else R.color.color66)
        binding!!.buttonPrimary.setBackgroundColor(getColorRes(if (tab == 0) R.color.white else R.color.transparent))
        binding!!.buttonSecondary.setBackgroundColor(getColorRes(if (tab == 1) R.color.white else R.color.transparent))
    }

    /*************************************************************
     * 登录结果处理
     ***********************************************************/

    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        // After login, every list is reloaded so subscription and read state reflect the signed-in
        // user.
        loadPage(2)
    }

    override fun onDestroyView() {
        // Pairs with the register call in initView; the isRegistered check lets this run safely
        // even when registration never happened.
        EventBus.getDefault().takeIf { it.isRegistered(this) }?.unregister(this)
        super.onDestroyView()
    }

    override fun getPageTitle(): String {
        return "文献追踪-推荐页"
    }

}
