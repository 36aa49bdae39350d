/*
 * Shows the drug warning home screen: a refreshable list of warning items plus an organ filter and
 * a time filter, each in a FilterPopup. Filter options arrive through the view model's
 * filterLiveData and are pushed into both popups. Picking an option hands it back to the view
 * model with force set and sends an analytics event. listData replaces the adapter contents and
 * scrolls to the top, while moreData appends. ClickHandler, bound to the layout as presenter,
 * opens and closes the popups, and each popup's onDismiss undoes what opening it set.
 */
package cn.org.dalrifen.module_drug.warn.view.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.AnalyticsTracker
import app.drug.callbacks.AppBarOffsetListener
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_common.repo.filter.FilterOrganBean
import cn.org.dalrifen.lib_common.repo.filter.FilterTimeBean
import cn.org.dalrifen.module_api.drug.bean.GardaTraBean
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_drug.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.drug.binding.GardaTraMainActivityBinding
import gardatra.GardaTraViewModel
import gardatra.dateFilter
import r3.observe
import app.util3.ResourceUtils
import feature.filter.FilterPopup
import app.listener3.ClickDispatcher
import listener.ItemClickMode
import app.loading.observeUiState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.recycler.RecyclerUtils
import router.ServiceRouter
import drug.ui.GardaTraAdapter
import app.util.views.ViewUtils
import app.text.WebLinks

@Route(path = "/drug/drug_warning_main")
class GardaTraMainActivity : BaseContentActivity<GardaTraMainActivityBinding>() {

    //筛选数据是否已加载
    private var filtersChanged = false
    /**
     * Exposed as a plain field for Java callers; starts at START_INDEX.
     */
    @JvmField
    var currentPage = START_INDEX

    val viewModel: GardaTraViewModel by viewModel()
    /**
     * The organ popup is anchored to endView and the time popup to startView; both are created on
     * first use.
     */
    val organFilter: FilterPopup by lazy { FilterPopup(this) }
    val timeFilter: FilterPopup by lazy { FilterPopup(this) }
    private val warnList = ArrayList<GardaTraBean>()
    /**
     * The adapter is built over warnList.
     */
    private val adapter: GardaTraAdapter by lazy { GardaTraAdapter(true, warnList) }

    override fun getLayoutId(): Int {
        return R.layout.drug_activity_drug_warning_main
    }

    override fun initViews() {
        // Starts the first load; onLoadingAction decides which view-model call that is.
        onLoadingAction(2)

        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@GardaTraMainActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@GardaTraMainActivity.adapter
            // Every item gets 16dp below and 12dp on each side, and only position 0 also gets 16dp
            // above. That makes the gap before the first card match the gaps between cards.
            RecyclerUtils.addItemSpacing(this) { position, outRect ->
                outRect.bottom = ViewUtils.dpToPx(16)
                outRect.left = ViewUtils.dpToPx(12)
                outRect.right = ViewUtils.dpToPx(12)
                if (position == START_INDEX) {
                    outRect.top = ViewUtils.dpToPx(16)
                }
            }
        }
    }

    override fun bindEvents() {
        mBinding.layoutTitleBar.run {
            leftClickListener = {
                finish()
            }

            // Opens the warning help page as an H5 screen with hiddenNavBar = 1, looking up the
            // service through ARouter.
            rightClickListener = {
                ARouter.getInstance().navigation(IH5Service::class.java).start(
                    this@GardaTraMainActivity,
                    H5Param(WebLinks.drugWarningUrl, hiddenNavBar = 1)
                )
            }
        }

        mBinding.srlRefresh.setOnRefreshListener(ClickDispatcher(this, 4))

        //机构筛选
        organFilter.onSelected = { bean ->
            viewModel.setOrganFilter(bean.name, bean.value, force = true)
            reportFilterEvent(this, "全部监管机构", bean.name)
        }

        // The organ popup uses viewModel.loading as its open flag, which showFilter sets.
        // Dismissing it clears that flag and hides the secondBottomLine shade.
        organFilter.onDismiss = {
            viewModel.loading.set(false)
            ViewUtils.setGone(mBinding.secondBottomLine)
        }

        //时间筛选
        timeFilter.onSelected = { bean ->
            viewModel.setTimeFilter(bean.name, bean.value, force = true)
            reportFilterEvent(this, "全部时间", bean.name)
        }

        // Same as for the organ popup, but the time popup's open flag is viewModel.refreshing.
        timeFilter.onDismiss = {
            viewModel.refreshing.set(false)
            ViewUtils.setGone(mBinding.secondBottomLine)
        }

        adapter.itemClickMode = ItemClickMode.ONLY_ITEM

        mBinding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 2))
    }

    override fun parseArguments(bundle: Bundle?) {
        mBinding.warnBean = viewModel
        mBinding.presenter = ClickHandler()
        ResourceUtils.applyStatusBarMargin(mBinding.layoutTitleBar)
        val window = window
        //通过反射读取EMUI版本号
        var emuiVersion: String? = ""
        // Any exception is swallowed, so the translucent flag below is cleared unless the lookup
        // succeeds and returns exactly the one version string checked.
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            emuiVersion = clazz.getDeclaredMethod("get", String::class.java)
                .invoke(clazz, "ro.build.version.emui") as String?
        } catch (e: Exception) {
        }

        if ("EmotionUI_3.1" != emuiVersion) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // The window paints its own status bar background, made transparent so content can show
        // beneath it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        // On M and later the light-status-bar flag also switches status bar icons to dark; that
        // flag does not exist below M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        // The toolbar title starts hidden and fully transparent.
        setTitleVisible(false, 0f)
    }

    override fun initData() {
        observeUiState(viewModel.uiState, this)

        observe(viewModel.filterLiveData, ::handleData)

        // A fresh list replaces all items and jumps back to the first item with zero offset,
        // reusing START_INDEX for both values.
        observe(viewModel.listData) {
            adapter.setList(it)
            (mBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(START_INDEX, START_INDEX)
        }

        observe(viewModel.moreData) {
            adapter.addData(it)
        }

        observe(viewModel.loadStateData) {
            RecyclerUtils.applyLoadState(mBinding.srlRefresh, it)
        }
    }

    /**
     * Until handleData has received filter data, filtersChanged is false and this calls
     * dateFilter. After that, every loading action calls reload instead.
     */
    override fun onLoadingAction(i: Int) {
        super.onLoadingAction(i)
        if (filtersChanged) {
            viewModel.reload()
        } else {
            viewModel.dateFilter()
        }
    }

    override fun getLoadSirTargetView(): View {
        return mBinding.srlRefresh
    }

    /**
     * t1 is the organ filter and t2 the time filter. Each label shows only if its name is not
     * blank, and bottomLine shows only when both are present; for example, a blank time name hides
     * startView and bottomLine. A null bean gives its popup null items.
     */
    private fun handleData(pair: Pair<FilterOrganBean?, FilterTimeBean?>) {
        val (t1, t2) = pair
        ViewUtils.setVisibleOrGone(
            mBinding.endView, !t1?.name.isNullOrBlank()
        )
        ViewUtils.setVisibleOrGone(
            mBinding.startView, !t2?.name.isNullOrBlank()
        )
        ViewUtils.setVisibleOrGone(
            mBinding.bottomLine, !t1?.name.isNullOrBlank() && !t2?.name.isNullOrBlank()
        )
        organFilter.setItems(t1?.organList)
        timeFilter.setItems(t2?.timeList)
        filtersChanged = true
    }

    /**
     * Invisible rather than gone, so the title keeps its layout space while hidden.
     */
    fun setTitleVisible(isVisible: Boolean, alpha: Float) {
        mBinding.layoutTitleBar.getTitleView().run {
            ViewUtils.setVisibleOrInvisible(this, isVisible)
            this.alpha = alpha
        }
    }

    override fun getActivityName(): String = "药物警示-主页"

    companion object {
        const val START_INDEX = 0

        /**
         * Sends the chosen content as a one-element list under the page name and the filter type.
         */
        fun reportFilterEvent(activity: GardaTraMainActivity, type: String, content: String?): Unit {
            // 埋点
            AnalyticsTracker.trackListOperate("药物警示主页", type, listOf(content))

        }
    }

    /**
     * Clicks of the views the layout binds to the presenter: the search box opens the warning
     * search, each filter label opens its popup below itself (closing the other one), and the
     * shade over the list closes whichever popup is open.
     */
    inner class ClickHandler {
        fun onClick(view: View) {
            when (view) {
                mBinding.actionView -> ServiceRouter.getInstance().getService(ISearchService::class.java)
                    .startActivity(this@GardaTraMainActivity, view, SearchParam("gardaTra", "药物警示主页"))
                // Closes the time popup first so that at most one popup is open at a time.
                mBinding.endView -> {
                    timeFilter.hide()
                    showFilter(organFilter, view, viewModel.loading)
                }
                mBinding.startView -> {
                    organFilter.hide()
                    showFilter(timeFilter, view, viewModel.refreshing)
                }
                mBinding.secondBottomLine -> {
                    organFilter.hide()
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
            // The flag is viewModel.loading for the organ popup and viewModel.refreshing for the
            // time popup. It stays true while that popup is open.
            flag.set(true)
            ViewUtils.setVisible(mBinding.secondBottomLine)
            filter.popup.showAsDropDown(anchor)
        }
    }
}
