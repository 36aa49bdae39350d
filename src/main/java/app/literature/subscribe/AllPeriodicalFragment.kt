/*
 * Runs the all-periodicals page: a list of periodicals grouped by letter, a side letter bar and
 * two filter popups, all fed by AllPeriodicalViewModel. The first loadPage fetches filter data,
 * and handleData fills the popups and sets dataLoaded. Later loadPage calls only reload the list,
 * and handleListData flattens the groups into the adapter and fills the side bar. Side-bar
 * touches, LetterScrollListener, sticky headers and dividers all key on each item's chineseSpell.
 * Subscribe results come back to handleSubscribe, which flips the row's state and shows a dialog
 * or toast.
 */
package app.literature.subscribe

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.dispatch.ErrorCallback
import app.click.dispatch.LoadingCallback
import app.click.dispatch.RetryCallback
import app.databinding.AnalyticsTracker
import event.LoginEvent
import app.listener2.SubscribeDialog
import app.listener3.CallbackDispatcher
import app.listener3.ClickDispatcher
import app.literature.viewmodel.AllPeriodicalViewModel
import app.literature2.SubscribeSuccessToast
import app.ui.common.StickyHeaderDecoration
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import app.ext.observeData
import app.util.views.gone
import app.util.views.visible
import app.util.views.visibleOrGone
import app.loading.observeUiState
import callbacks.BaseFragment
import cn.org.dalrifen.lib_common.repo.filter.FilterOrganBean
import cn.org.dalrifen.lib_common.repo.filter.FilterTimeBean
import cn.org.dalrifen.lib_ui.view.SideBarView
import cn.org.dalrifen.module_literature.R
import cn.org.dalrifen.module_literature.literature.bean.AllPeriodicalBean
import cn.org.dalrifen.module_literature.literature.bean.PeriodicalBean
import decoration.DividerDecoration
import feature.filter.FilterPopup
import literature.databinding.CatalogListBinding
import literature.list.AllPeriodicalAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 文献追踪-全部期刊页
 */
class AllPeriodicalFragment : BaseFragment<CatalogListBinding>() {

    val viewModel: AllPeriodicalViewModel by viewModel()
    /**
     * Both popups are created lazily from the activity, so they must not be touched before the
     * fragment is attached.
     */
    val organAdapter: FilterPopup by lazy { FilterPopup(requireActivity()) }
    val timeAdapter: FilterPopup by lazy { FilterPopup(requireActivity()) }

    /**
     * 期刊列表
     */
    val periodicalAdapter: AllPeriodicalAdapter by lazy { AllPeriodicalAdapter() }

    /**
     * Stays false until filter data has arrived once. loadPage() uses it to choose between fetching
     * the filters first and only reloading the list.
     */
    private var dataLoaded: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.literature_fragment_all_periodical
    }

    override fun getPageTitle(): String {
        return "文献追踪-全部期刊页"
    }

    override fun showLoading() {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    override fun showContent() {
        loadService?.showSuccess()
    }

    /**
     * Hides the side bar and list so only the retry screen shows. handleListData makes the list
     * visible again, and its visibleOrGone call restores the side bar.
     */
    override fun showNoNetwork(responseCode: Int?, errorMsg: String?, isNetCheckEnabled: Int?) {
        mBinding!!.sideBarView.gone()
        mBinding!!.listView.gone()
        loadService?.showCallback(RetryCallback::class.java)
    }

    /**
     * Hides the same views as showNoNetwork, then shows the error screen.
     */
    override fun showEmpty() {
        mBinding!!.sideBarView.gone()
        mBinding!!.listView.gone()
        loadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * Picking an item in either popup passes its name and value to the view model and logs the
     * choice. Dismissing either popup hides lineView.
     */
    override fun bindListeners() {
        //筛选监听绑定
        organAdapter.onSelected = { bean ->
            viewModel.setOrganFilter(bean.name, bean.value, true)
            trackFilter("按影响因子筛选", bean.name)
        }
        organAdapter.onDismiss = {
            viewModel.isLoading.set(false)
            mBinding!!.lineView.gone()
        }
        timeAdapter.onSelected = { bean ->
            viewModel.setTimeFilter(bean.name, bean.value, true)
            trackFilter("按科室筛选", bean.name)
        }
        timeAdapter.onDismiss = {
            viewModel.isFailed.set(false)
            mBinding!!.lineView.gone()
        }

        //偏移滚动到对应位置
        mBinding!!.sideBarView.setOnTouchLetterChangeListener(object : SideBarView.OnTouchLetterChangeListener {
            // Scans the rows in order for the first whose chineseSpell equals the touched letter.
            // Example: spells A, A, B and a touch on B give index 2.
            override fun onTouchLetterChanged(letter: String) {
                val recyclerView = mBinding!!.listView
                val chars = periodicalAdapter.data
                var index = -1
                for (i in chars.indices) {
                    val item = chars[i]
                    if (item.chineseSpell == letter) {
                        index = i
                        break
                    }
                }
                // When no row has the touched letter, the list stays where it is.
                if (index != -1) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // Offset 0 puts the first row of that letter group at the top edge.
                    manager.scrollToPositionWithOffset(index, 0)
                    manager.stackFromEnd = false
                }
            }
        })

        //bind view action
        periodicalAdapter.setOnItemClickListener(CallbackDispatcher(this, 9))
        periodicalAdapter.setOnItemChildClickListener(ClickDispatcher(this, 6))
    }

    override fun initView(view: View) {
        // Paired with the unregister in onDestroyView. EventBus rejects a second registration of
        // the same subscriber, so the pair must stay matched when the view is recreated.
        EventBus.getDefault().register(this)
        // Done before loadPage below, so the first state change has a load service on
        // containerLayout to switch.
        registerLoadService(mBinding!!.containerLayout)
        mBinding!!.setViewModel(viewModel)
        mBinding!!.setListener(PlaceholderHolder())
        //recyclerView
        val recyclerView = mBinding!!.listView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = periodicalAdapter
            addOnScrollListener(LetterScrollListener(this, this@AllPeriodicalFragment))
            // The header label is the row's chineseSpell, the same key used by the side-bar lookup
            // and LetterScrollListener.
            addItemDecoration(StickyHeaderDecoration.StickyHeaderBuilder(requireContext(), null) { position -> periodicalAdapter.data[position].chineseSpell.toString() }.build())
            addItemDecoration(DividerDecoration(PeriodicalDividerCallback(this)))
        }
        RecyclerUtils.setupDefaults(recyclerView)
        // dataLoaded is still false here, so this first call fetches the filter data.
        loadPage(2)
    }

    override fun observeData() {
        observeUiState(viewModel.uiState, this)
        observeData(viewModel.filterLiveData, ::handleData)
        observeData(viewModel.listData, ::handleListData)
        observeData(viewModel.subscribeResultLiveData, ::handleSubscribe)
    }

    override fun loadPage(page: Int) {
        super.loadPage(page)
        // After filters have arrived once, every call, from login or autoRefresh, only reloads the
        // list.
        if (dataLoaded) {
            viewModel.reload()
        } else {
            viewModel.getFilterData()
        }
    }

    /** Loads the list again without the loading state, after a subscription changed on another tab. */
    fun autoRefresh() {
        loadPage(2)
    }

    private fun handleData(pair: Pair<FilterOrganBean?, FilterTimeBean?>) {
        val (organ, time) = pair
        val binding = mBinding!!
        // Each filter label shows only when its name is non-blank, and topBackground needs both.
        // Example: organ named and time null gives impactFactorText shown, with subjectText and
        // topBackground gone.
        binding.impactFactorText.visibleOrGone(!organ?.name.isNullOrBlank())
        binding.subjectText.visibleOrGone(!time?.name.isNullOrBlank())
        binding.topBackground.visibleOrGone(!organ?.name.isNullOrBlank() && !time?.name.isNullOrBlank())
        // A null bean passes a null list to setItems.
        organAdapter.setItems(organ?.organList)
        timeAdapter.setItems(time?.timeList)
        // Set after the popups are filled. From here on, loadPage reloads instead of fetching
        // filters.
        dataLoaded = true
    }

    private fun handleListData(data: List<AllPeriodicalBean>) {
        // Shows the list again after showNoNetwork or showEmpty may have hidden it.
        mBinding!!.listView.visible()
        val spellList = ArrayList<String>()
        val entityList = ArrayList<PeriodicalBean>()
        // Flattens the groups. Each non-null key becomes a side-bar letter, and each group's items
        // are appended in order. Example: [{A, 2 items}, {null, 1 item}] gives letters [A] and 3
        // rows.
        data.forEach {
            val key = it.key
            if (key != null) {
                spellList.add(key)
            }
            ResourceUtils.ifNotEmpty(it.list) { l ->
                entityList.addAll(l)
            }
        }
        //数据加载完成后，加载侧边栏字母列表，滚动到顶部
        mBinding!!.sideBarView.run {
            setLetters(spellList.toTypedArray())
            // The side bar is hidden when no group had a key, for example on an empty response.
            visibleOrGone(spellList.isNotEmpty())
        }
        // Resets to the top, so a reload after a filter change starts at the first group.
        mBinding!!.listView.scrollToPosition(0)
        periodicalAdapter.setList(entityList)
    }

    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        // Login reloads the page: the list only, or the filters first if they never arrived.
        loadPage(2)
    }

    override fun onDestroyView() {
        // Unregisters only when registration actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * first is the subscription state before the request, second asks for the dialog, and third is
     * the adapter position.
     */
    private fun handleSubscribe(t: Triple<Boolean, Boolean, Int>) {
        val size = periodicalAdapter.data.size
        // An out-of-range position, such as -1, skips the row update but still shows the feedback
        // below.
        if (t.third >= 0 && t.third < size) {
            periodicalAdapter.data[t.third].run {
                //原来状态取反
                isSubscribe = !t.first
            }
            periodicalAdapter.notifyItemChanged(t.third)
        }

        val context = requireContext()
        val (oldValue, showDialog) = t
        when {
            // Example: (false, true, 3) marks row 3 subscribed and shows SubscribeDialog unless it
            // is already showing. (true, false, 3) marks it unsubscribed and toasts the cancel
            // text. (false, false, 3) toasts success.
            !oldValue && showDialog -> {
                //弹窗逻辑
                SubscribeDialog(context, onDismiss = SubscribeSuccessToast).dialog?.apply {
                    if (!isShowing) {
                        show()
                    }
                }
            }
            else -> {
                ResourceUtils.showToastRes(if (oldValue) R.string.literature_subscribe_cancle else R.string.literature_subscribe_success)
            }
        }
    }

    /**
     * 筛选类埋点
     * @param optName 操作名称
     * @param value 选项
     */
    private fun trackFilter(optName: String, value: String?) {
        // The page name is fixed, optName labels the filter kind, and the chosen option is wrapped
        // by ResourceUtils.singletonListOf.
        AnalyticsTracker.trackListOperate("文献追踪全部期刊页", optName, ResourceUtils.singletonListOf(value))
    }

    inner class PlaceholderHolder {
        /** The page whose filter labels the binding's click handler drives. */
        @JvmField
        val fragment = this@AllPeriodicalFragment
    }

    companion object {
        const val ZERO = 0
    }

}
