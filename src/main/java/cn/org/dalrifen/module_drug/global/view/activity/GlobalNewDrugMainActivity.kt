/*
 * Shows a list of global new drugs that can be narrowed by three filter popups: approving organ,
 * approval type and time. Setup runs through the base activity's hooks (parseArguments, initViews,
 * initData, bindEvents), and the view model's streams then drive the screen: filterResult fills
 * the filter labels and popups, listData replaces the list, and moreData appends to it.
 * onLoadingAction uses dataLoaded to choose between fetching the filters and reloading the list.
 * Each popup hands its selection to the view model, and its dismissal clears the matching
 * view-model flag and hides the lineBottom shade that ClickHandler showed.
 */
package cn.org.dalrifen.module_drug.global.view.activity

import app.drug.list.GlobalNewDrugAdapter
import app.databinding.AnalyticsTracker
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import app.drug.callbacks.AppBarOffsetListener
import app.drug.binding.QuabeZaMainBaseBinding
import callbacks.ReloadAction
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_common.repo.filter.FilterApprovalBean
import cn.org.dalrifen.lib_common.repo.filter.FilterOrganBean
import cn.org.dalrifen.lib_common.repo.filter.FilterTimeBean
import cn.org.dalrifen.module_api.drug.bean.GlobalNewDrugBean
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_drug.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.click.dispatch.RetryCallback
import feature.filter.FilterPopup
import app.util3.ResourceUtils
import r3.observe
import app.listener3.CaseDispatchListener
import app.listener3.ItemActionHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.loading.observeUiState
import app.util.recycler.RecyclerUtils
import app.util.recycler.addItemSpacing
import drug.global.viewmodel.GlobalNewDrugViewModel
import app.util.views.dpToPx
import app.util.views.setGone
import app.util.views.setVisible

import app.util.views.setVisibleOrGone
import app.util.views.setVisibleOrInvisible
import app.text.WebLinks
import router.ServiceRouter

/**
 * ARouter makes this activity reachable by this route path.
 */
@Route(path = "/drug/drug_global_medicine_main")
class GlobalNewDrugMainActivity : BaseContentActivity<QuabeZaMainBaseBinding>() {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun getActivityName(): String = "全球新药-主页"

    @JvmField
    var currentPage = DEFAULT_PAGE

    /**
     * This list is handed to the adapter when it is built; later contents arrive through setList
     * and addData.
     */
    private val dropData = ArrayList<GlobalNewDrugBean>()
    val viewModel by viewModel<GlobalNewDrugViewModel>()
    private val drugAdapter by lazy { GlobalNewDrugAdapter(chineseMode = true, dropData) }
    /**
     * There is one popup per filter. Each is built lazily with this activity as its context, gets
     * its callbacks in bindEvents and its items in handleData.
     */
    val organFilter by lazy { FilterPopup(this) }
    val approvalFilter by lazy { FilterPopup(this) }
    val timeFilter by lazy { FilterPopup(this) }

    /**
     * This stays false until handleData first runs, so onLoadingAction keeps asking for the
     * filters until they have arrived once.
     */
    private var dataLoaded = false

    private fun reportFilterClick(name: String, value: String?) {
        // The single value is wrapped in a one-element list for the tracker.
        AnalyticsTracker.trackListOperate("全球新药主页", name, arrayListOf(value))
    }

    override fun getLayoutId(): Int {
        return R.layout.drug_activity_global_new_drug_main
    }

    override fun parseArguments(bundle: Bundle?) {
        // These binding variables must be set before the layout's click bindings can reach
        // ClickHandler.
        mBinding.presenter = viewModel
        mBinding.handler = ClickHandler()

        ResourceUtils.applyStatusBarMargin(mBinding.layoutTitleBar)
        var emuiVersion = ""
        try {
            // android.os.SystemProperties is a hidden API, so it is reached through reflection.
            val systemProperties = Class.forName("android.os.SystemProperties")
            emuiVersion = systemProperties.getDeclaredMethod("get", String::class.java)
                .invoke(systemProperties, "ro.build.version.emui") as String
        } catch (e: Exception) {
            // property unavailable: treated as a non-EMUI device
        }
        // The translucent-status flag is kept only when the property is exactly "EmotionUI_3.1".
        // Everywhere else it is cleared so that the transparent statusBarColor below can apply,
        // which also needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        if ("EmotionUI_3.1" != emuiVersion) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Content is laid out behind the status bar either way. From API 23, LIGHT_STATUS_BAR also
        // asks for dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // The title view starts invisible, which keeps its space, and fully transparent.
        updateTitleBar(change = false, alpha = 0f)
    }

    override fun initViews() {
        // On the first call dataLoaded is still false, so this request (code 2) goes to
        // loadFilters.
        onLoadingAction(2)
        mBinding.sortList.run {
            layoutManager = LinearLayoutManager(this@GlobalNewDrugMainActivity)
            adapter = drugAdapter
            // Every item gets 12dp on each side and 16dp below it. Only the first item gets 16dp
            // on top, so the gap above the list matches the gaps between items.
            addItemSpacing { position, outRect ->
                outRect.bottom = 16.dpToPx()
                outRect.left = 12.dpToPx()
                outRect.right = 12.dpToPx()
                if (position == 0) {
                    outRect.top = 16.dpToPx()
                }
            }
        }
    }

    override fun initData() {
        observeUiState(viewModel.uiState, this)
        observe(viewModel.filterResult, this::handleData)
        // A fresh list also scrolls back to the first item, so a changed filter starts at the top.
        // moreData below only appends and keeps the scroll position.
        observe(viewModel.listData) {
            drugAdapter.setList(it)
            (mBinding.sortList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }
        observe(viewModel.moreData) { drugAdapter.addData(it) }
        observe(viewModel.loadStateData) { refreshState ->
            RecyclerUtils.applyLoadState(mBinding.srlRefresh, refreshState)
        }
    }

    override fun getLoadSirTargetView(): View {
        return mBinding.srlRefresh
    }

    override fun registerLoadSir(): LoadService<*> {
        // The loading, error and empty states cover the refresh layout, and retries from them go
        // through ReloadAction with code 1.
        val loadService = LoadSir.getDefault().register(mBinding.srlRefresh, ReloadAction(this, 1))
        return loadService
    }

    override fun bindEvents() {
        mBinding.layoutTitleBar.run {
            setOnLeftClickListener { finish() }
            // Opens the new-drug web page with its navigation bar hidden (hiddenNavBar = 1).
            setOnRightClickListener {
                ARouter.getInstance()
                    .navigation(IH5Service::class.java)
                    .start(this@GlobalNewDrugMainActivity, H5Param(WebLinks.newDrugUrl, hiddenNavBar = 1))
            }
        }
        // Pull-to-refresh is routed through CaseDispatchListener with code 3.
        mBinding.srlRefresh.setOnRefreshListener(CaseDispatchListener(this, 3))
        organFilter.run {
            // The selection's name and value go to the view model, and the name is reported to
            // analytics. The other two popups below follow the same pattern.
            onSelected = {
                viewModel.updateOrgan(it.name, it.value, true)
                reportFilterClick("全部批准机构", it.name)
            }
            // Clearing the flag and hiding the shade undoes what showFilter set up when it opened
            // this popup.
            onDismiss = {
                viewModel.organFlag.set(false)
                mBinding.lineBottom.setGone()
            }
        }
        approvalFilter.run {
            onSelected = {
                viewModel.updateApproval(it.name, it.value, true)
                reportFilterClick("全部批准类型", it.name)
            }
            onDismiss = {
                viewModel.approvalFlag.set(false)
                mBinding.lineBottom.setGone()
            }
        }
        timeFilter.run {
            onSelected = {
                viewModel.updateTime(it.name, it.value, true)
                reportFilterClick("全部时间", it.name)
            }
            onDismiss = {
                viewModel.timeFlag.set(false)
                mBinding.lineBottom.setGone()
            }
        }
        mBinding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))
        drugAdapter.setOnItemClickListener(ItemActionHandler.GLOBAL_DRUG_CLICK)
    }

    /**
     * After the base handling, this fetches the filters until handleData has run once, and reloads
     * the list after that. If the first filter request fails, dataLoaded stays false, so a retry
     * fetches the filters again.
     */
    override fun onLoadingAction(requestCode: Int) {
        super.onLoadingAction(requestCode)
        if (dataLoaded) {
            viewModel.reload()
        } else {
            viewModel.loadFilters()
        }
    }

    override fun showError(errStr: String?, errCode: Int?) {
        // The app bar is expanded before the error state is shown on the refresh layout.
        mBinding.appBar.setExpanded(true, true)
        super.showError(errStr, errCode)
    }

    /**
     * The change parameter picks visible or invisible for the title, and alpha sets how far it has
     * faded in.
     */
    fun updateTitleBar(change: Boolean, alpha: Float) {
        val title = mBinding.layoutTitleBar.getTitleView()
        title.setVisibleOrInvisible(change)
        title.alpha = alpha
    }

    override fun showNoNetwork(icon: Int?, text: String?, retryMsg: Int?) {
        // The base class is not called here. Only RetryCallback is shown, and the icon, text and
        // retry message passed in are not used.
        mBinding.appBar.setExpanded(true, true)
        loadService?.showCallback(RetryCallback::class.java)
    }

    private fun handleData(triple: Triple<FilterOrganBean?, FilterApprovalBean?, FilterTimeBean?>) {
        // A label is shown only when its bean has a non-blank name. For example, an organ bean
        // that is null or has the name "" hides both countText and lineMiddle.
        triple.first.let { organ ->
            val hasOrgan = !organ?.name.isNullOrBlank()
            mBinding.countText.setVisibleOrGone(hasOrgan)
            mBinding.lineMiddle.setVisibleOrGone(hasOrgan)
        }
        triple.second.let { approval ->
            val hasApproval = !approval?.name.isNullOrBlank()
            val hasTime = !triple.third?.name.isNullOrBlank()
            mBinding.titleText.setVisibleOrGone(hasApproval)
            mBinding.subtitleText.setVisibleOrGone(hasTime)
            // The divider between the approval and time labels appears only when both of them are
            // visible.
            mBinding.lineTop.setVisibleOrGone(hasApproval && hasTime)
        }
        // Items are set even when a bean is null, in which case null is passed to setItems.
        organFilter.setItems(triple.first?.organList)
        approvalFilter.setItems(triple.second?.approvalList)
        timeFilter.setItems(triple.third?.timeList)

        // From now on onLoadingAction reloads the list instead of fetching the filters.
        dataLoaded = true
    }

    /**
     * Clicks of the views the layout binds to the handler: the search box opens the new-drug
     * search, each filter label opens its popup below itself (closing the others), and the shade
     * over the list closes whichever popup is open.
     */
    inner class ClickHandler {
        fun onClick(view: View) {
            // Views are matched by identity against the bound views, and any other view does
            // nothing.
            when (view) {
                // Opens the search screen with the key "newDrug".
                mBinding.actionButton -> ServiceRouter.getInstance().getService(ISearchService::class.java)
                    .startActivity(this@GlobalNewDrugMainActivity, view, SearchParam("newDrug", "全球新药主页"))
                mBinding.countText -> {
                    // The other two popups are hidden first, so at most one popup is open at a
                    // time.
                    approvalFilter.hide()
                    timeFilter.hide()
                    showFilter(organFilter, view, viewModel.organFlag)
                }
                mBinding.titleText -> {
                    organFilter.hide()
                    timeFilter.hide()
                    showFilter(approvalFilter, view, viewModel.approvalFlag)
                }
                mBinding.subtitleText -> {
                    organFilter.hide()
                    approvalFilter.hide()
                    showFilter(timeFilter, view, viewModel.timeFlag)
                }
                // lineBottom serves as the shade shown while a popup is open.
                mBinding.lineBottom -> {
                    organFilter.hide()
                    approvalFilter.hide()
                    timeFilter.hide()
                }
            }
        }

        /**
         * A second click on an open filter closes it; its onDismiss then clears the flag and hides
         * the shade again.
         */
        private fun showFilter(filter: FilterPopup, anchor: View, flag: ObservableBoolean) {
            if (filter.popup.isShowing) {
                filter.hide()
                return
            }
            // The flag is set before the popup opens, and the popup's onDismiss clears it again.
            flag.set(true)
            mBinding.lineBottom.setVisible()
            filter.popup.showAsDropDown(anchor)
        }
    }
}
