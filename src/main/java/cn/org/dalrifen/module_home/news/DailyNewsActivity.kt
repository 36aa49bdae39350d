/*
 * Shows the news list screen. It resolves parameters from route JSON or an intent extra, sets the
 * title and a transparent status bar, wires up the list and pull-to-refresh, then asks the view
 * model to load. LiveData streams from the view model drive the adapter: listData replaces the
 * list, moreData appends to it, and loadStateData updates the refresh layout. Retry and loading
 * actions read the news cache before reloading.
 */
package cn.org.dalrifen.module_home.news

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.drug.callbacks.AppBarOffsetListener
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_home.R
import com.alibaba.android.arouter.facade.annotation.Route
import app.util2.JsonUtils
import app.util2.ToolLog
import home.databinding.NewsListBinding
import decoration.DividerDecoration
import home2.HomeNewsAdapter
import home2.HomeViewModel
import home2.readNewsCache
import app.listener3.CaseDispatchListener
import app.listener3.ItemActionHandler
import app.loading.observeLoading
import app.news.DailyNewsDecoration
import app.news.TodayNewsTracker
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.util.recycler.RecyclerUtils
import app.router.RouteNavigator
import app.util3.ResourceUtils
import app.util.views.ViewUtils

/**
 * 功能：资讯列表页
 */
@Route(path = "/home/home_daily_express")
class DailyNewsActivity : BaseParamVMActivity<NewsListBinding, DailyNewsParams>() {
    /**
     * Injected by Koin; every load, refresh and cache read goes through it.
     */
    val newsViewModel: HomeViewModel by viewModel()

    val newsAdapter by lazy { HomeNewsAdapter(ArrayList()) }
    @JvmField
    var pageIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.home_activity_daily_news
    }

    override fun bindEvents() {
        mBinding.layoutTitleBar.setOnLeftClickListener {
            finish()
        }

        val refreshLayout = mBinding.srlRefresh
        refreshLayout.setOnRefreshListener(CaseDispatchListener(this, 10))
        val refreshListener = object : OnRefreshListener, OnLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                newsViewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Passes true while the adapter holds no items, and false once any have been
                // shown.
                newsViewModel.reload(newsAdapter.data.isEmpty())
            }
        }
        // the same listener serves both callbacks of the refresh layout
        refreshLayout.setOnRefreshListener(refreshListener)
        refreshLayout.setOnLoadMoreListener(refreshListener)

        mBinding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 3))

        val newsAdapter = this.newsAdapter
        newsAdapter.setOnItemClickListener(ItemActionHandler.BACKGROUND_STYLER)
        newsAdapter.onItemShown = TodayNewsTracker
    }


    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)

        val titleBar = mBinding.layoutTitleBar
        val data = params as DailyNewsParams?
        var title = data?.navigationTitle
        // Falls back to the common news string when no params arrived or their title is null.
        if (title == null) {
            title = getString(R.string.common_news)
        }
        titleBar.setTitle(title)
        ResourceUtils.applyStatusBarMargin(mBinding.layoutTitleBar)

        val window = this.window
        // EMUI version from the system properties
        var emuiVersion: String? = ""
        // Reads the system property through reflection, because SystemProperties is not public SDK
        // API; any failure leaves the value empty.
        try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            emuiVersion = systemProperties.getDeclaredMethod("get", String::class.java)
                .invoke(systemProperties, "ro.build.version.emui") as String?
        } catch (e: Exception) {
        }

        // The translucent status flag is kept only when the property equals this exact literal;
        // otherwise, including when the lookup failed, it is cleared so the transparent colour
        // below can show.
        if ("EmotionUI_3.1" != emuiVersion) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        // This flag is needed for statusBarColor to take effect.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        window.statusBarColor = Color.TRANSPARENT

        // Light status bar icons need API 23, so older releases get only the full-screen layout
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        val rvList = mBinding.rvList
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = newsAdapter
        rvList.addItemDecoration(DividerDecoration(DailyNewsDecoration(this)))
        // The title text starts hidden and fully transparent.
        this.updateTitleBarAlpha(false, 0.0f)

        newsViewModel.loadData()
    }

    override fun initData() {
        observeLoading(this, newsViewModel.uiState, this)

        ResourceUtils.observeLiveData(this, newsViewModel.listData) {
            // listData replaces the whole list, while moreData below appends a page.
            newsAdapter.setList(it)
        }

        ResourceUtils.observeLiveData(this, newsViewModel.moreData) {
            newsAdapter.addData(it)
        }

        ResourceUtils.observeLiveData(this, newsViewModel.loadStateData) {
            val refreshLayout = mBinding.srlRefresh
            // Each load state is forwarded to the refresh layout through RecyclerUtils.
            RecyclerUtils.applyLoadState(refreshLayout, it)
        }
    }

    /**
     * The incoming mode is ignored and the base class always receives 2; the view model then reads
     * its news cache through launchUI.
     */
    override fun onLoadingAction(actionMode: Int) {
        super.onLoadingAction(2)
        newsViewModel.launchUI { newsViewModel.readNewsCache() }
    }

    override fun onRetry() {
        // Runs the loading action first, which also reads the cache, and then reloads from the
        // view model.
        this.onLoadingAction(2)
        newsViewModel.reload()
    }

    override fun getLoadSirTargetView(): View {
        return mBinding.srlRefresh
    }

    override fun parseParams(bundle: Bundle?): DailyNewsParams? {
        val intent = getIntent()
        val result = RouteNavigator.getRouteParams(intent)

        var params: Parcelable? = null
        // Route JSON takes priority. A parse failure is printed only when ToolLog.enabled is set,
        // and it leaves params null.
        if (!result.isNullOrEmpty()) {
            try {
                params = JsonUtils.gson.fromJson(
                    result,
                    DailyNewsParams::class.java
                )
            } catch (e: java.lang.Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
            }
        }

        // Fallback is a Parcelable extra named "params", accepted only if it is a DailyNewsParams;
        // otherwise null is returned.
        if (params == null) {
            val data: Parcelable? =
                intent.getParcelableExtra("params")
            if (data is DailyNewsParams) {
                params = data
            }
        }
        return params as DailyNewsParams?
    }

    /**
     * show switches between visible and invisible, so the title keeps its layout space; alpha is
     * set separately, e.g. (true, 0.5f) shows it half faded.
     */
    fun updateTitleBarAlpha(show: Boolean, alpha: Float) {
        val titleView = mBinding.layoutTitleBar.getTitleView()
        ViewUtils.setVisibleOrInvisible(titleView, show)
        titleView.setAlpha(alpha)
    }

    override fun getActivityName(): String {
        return "长资讯-资讯主页"
    }

    companion object {
        const val DEFAULT_PAGE_INDEX: Int = 0
    }
}
