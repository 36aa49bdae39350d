/*
 * Shows a topic detail page with a collapsing header, a tab indicator built from catalog entries,
 * and a RecyclerView list that can have more rows inserted into it. Parameters come from route
 * JSON or the Intent, are handed to TopicDetailViewModel, and onLoadingAction then asks the view
 * model for the detail and the collection state. Results return through the observers set up in
 * initData and feed showData, initIndicator, adapter.setList and loadMoreList. The activity keeps
 * catalogs, detailList, morePosition and shareInfo as state that other helpers can read. It
 * registers with EventBus in parseArguments and unregisters in onDestroy, so a login event
 * triggers a fresh collection check while the page exists.
 */
package cn.org.dalrifen.module_home.topic.ui.activity

import app.listener3.CallbackDispatcher
import app.listener3.CaseDispatchListener
import app.databinding.AnalyticsTracker
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import topicdetail.CatalogItemDecoration
import topicdetail.CatalogScrollListener
import topicdetail.CatalogTitleAdapter
import topicdetail.HeaderHeightAdjuster
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_home.R
import cn.org.dalrifen.module_home.topic.bean.TopicCatalogBean
import cn.org.dalrifen.module_home.topic.bean.TopicDetailBean
import cn.org.dalrifen.module_home.topic.bean.TopicListBean
import cn.org.dalrifen.module_home.topic.param.TopicDetailParam
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import home.databinding.TopicDetailBinding
import event.LoginEvent
import app.util3.ResourceUtils
import r3.observe
import app.loading.observeLoading
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.recycler.addDivider
import app.util.recycler.hideSrollbars
import app.router.RouteNavigator
import listeners.ItemClickTitleAdapter
import topic.TopicCatalogAdapter
import app.util2.JsonUtils
import app.util2.ToolLog
import app.topic.detail.topicDetailInfo
import app.topic.detail.TopicDetailViewModel
import app.util.views.visible
import app.util.views.visibleOrGone
import app.util.views.visibleOrInvisible
import kotlin.math.abs

/**
 * 药物专题详情
 */

@Route(path = "/theme/theme_drug_detail")
class TopicDetailActivity : BaseParamVMActivity<TopicDetailBinding, TopicDetailParam>()  {

    companion object {
        /** Index the binding's click handler reads before each action (the first tab). */
        const val DEFAULT_INDEX = 0

        /**
         * 选中指定索引选项卡
         */
        fun selectTab(activity: TopicDetailActivity, index: Int) = with(activity.mBinding.indicator) {
            // Drives the indicator directly as if a pager had settled on index with zero scroll
            // offset, so that tab is highlighted and positioned.
            onPageSelected(index)
            onPageScrolled(index, 0F, 0)
        }

    }


    /**
     * Filled from the detail bean each time showData runs, and null until the first detail
     * arrives.
     */
    var shareInfo: ShareContentBean? = null

    var dataLoaded: Boolean = false

    /**
     * 目录集合
     */
    val catalogs = ArrayList<TopicCatalogBean>()

    /**
     * 列表数据
     */
    val detailList = ArrayList<TopicListBean>()

    /**
     * Provided through Koin's viewModel delegate, so it is created on first access.
     */
    val viewModel: TopicDetailViewModel by viewModel()

    override fun getLoadSirTargetView(): View = mBinding.coordinatorLayout

    override fun getLayoutId(): Int = R.layout.home_activity_topic_detail

    /**
     * Built over detailList, which loadMoreList mutates directly before notifying the adapter of
     * the inserted range.
     */
    val adapter by lazy { TopicCatalogAdapter(detailList) }

    override fun initViews() {
        // 沉浸式状态栏
        var emuiVersion: String? = ""
        // Reads the EMUI version through the hidden SystemProperties class by reflection. Any
        // failure leaves emuiVersion at its initial value, so the non-EMUI branch is taken.
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            emuiVersion = clazz.getDeclaredMethod("get", String::class.java)
                .invoke(clazz, "ro.build.version.emui") as String?
        } catch (e: Exception) {
            // 读取失败时按非EMUI处理
        }
        // The translucent-status flag is left in place only for that one version string and is
        // cleared for every other value.
        if ("EmotionUI_3.1" != emuiVersion) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices get the
        // layout flags alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        // The title starts hidden with alpha 0 and only appears once the app bar is scrolled (see
        // bindEvents).
        setTitleAlpha(true, 0f)
        //设置RecyclerView相关配置
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvList.layoutManager = layoutManager
        mBinding.rvList.adapter = adapter

        mBinding.rvList.addDivider(CatalogItemDecoration(this))

        mBinding.rvList.addOnScrollListener(CatalogScrollListener(this,  mBinding.rvList))

        mBinding.rvList.hideSrollbars()
        // Starts the first load of detail data and collection state; parameters must already be
        // parsed, because the load reads params?.typeId.
        onLoadingAction(2)
    }

    override fun bindEvents() {
        with(mBinding) {
            //返回
            layoutTitleBar.setOnLeftClickListener { finish() }
            // The button is shown only when themeListEnter is explicitly false. A null params or a
            // null flag leaves it hidden and disabled.
            val isShow = params?.themeListEnter == false
            layoutTitleBar.rightImageView.visibleOrGone(isShow)
            layoutTitleBar.rightImageView.isEnabled = isShow
            layoutTitleBar.setOnRightClickListener {
                trackPageEvent("专题列表")
                RouteNavigator.navigate("/home/home_all_topic")
            }
        }

        // 列表项点击事件
        adapter.setOnItemClickListener(CaseDispatchListener(this, 11))
        // 列表子控件点击事件
        adapter.setOnItemChildClickListener(CallbackDispatcher(this, 11))

        // 监听头部变化
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val range = appBarLayout.totalScrollRange
            // Fraction of the header scrolled away. For example, a range of 300 and an offset of
            // -150 give 0.5. A range of 0 is mapped to 0 to avoid division by zero.
            val alpha = if (range == 0) 0f else abs(verticalOffset).toFloat() / range
            // At offset 0 the alpha is 0, so the title and the bottom line are hidden.
            setTitleAlpha(alpha > 0f, alpha)
        })
    }

    /**
     * Registers with EventBus before the base parsing so that loginSuccess can receive events;
     * onDestroy undoes this.
     */
    override fun parseArguments(savedInstanceState: Bundle?) {
        //注册EventBus
        EventBus.getDefault().register(this)
        super.parseArguments(savedInstanceState)
        viewModel.param = params
        // ActionHandler exposes this activity to the layout binding's click handling.
        mBinding.listener = ActionHandler()
        mBinding.viewModel = viewModel
        //处理标题栏
        ResourceUtils.applyStatusBarMargin(mBinding.layoutTitleBar)
    }

    override fun initData() {
        observeLoading(this, viewModel.uiState, this)
        // Each detail emission runs showData, which also sends the browse tracking event.
        observe(viewModel.topicDetail, ::showData)
        observe(viewModel.catalogs, ::initIndicator)
        observe(viewModel.listItems) {
            adapter.setList(it)
        }
        // Each emission is a pair of new rows and a flag saying whether to drop the row at
        // morePosition first.
        observe(viewModel.pagedItems, ::loadMoreList)
    }

    override fun onLoadingAction(action: Int) {
        super.onLoadingAction(action)
        // Every loading action reloads the detail for the current typeId and rechecks the
        // collection state.
        viewModel.launchUI { viewModel.topicDetailInfo(params?.typeId) }
        viewModel.checkCollection()
    }

    /**
     * 优先解析路由传入的json参数，否则读取Intent中的参数
     */
    override fun parseParams(savedInstanceState: Bundle?): TopicDetailParam? {
        val json = RouteNavigator.getJsonParams(intent)
        // Malformed route JSON is caught, logged only when ToolLog is enabled, and turned into
        // null so the Intent fallback is used.
        val parsed: TopicDetailParam? = if (!json.isNullOrEmpty()) {
            try {
                JsonUtils.gson.fromJson(json, TopicDetailParam::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                null
            }
        } else {
            null
        }
        // The safe cast yields null when the "params" extra is missing or of another type.
        return parsed ?: intent.getParcelableExtra<android.os.Parcelable>("params") as? TopicDetailParam
    }

    /**
     * 登录成功
     */
    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        //检查是否已收藏
        viewModel.checkCollection()
    }

    override fun getActivityName(): String {
        return "药物专题-专题详情页"
    }

    /**
     * 页面事件
     */
    fun trackPageEvent(title: String) {
        // toString gives the text "null" when params or typeId is null.
        val contentId = params?.typeId.toString()
        var contentName = mBinding.layoutTitleBar.getTitleText()
        AnalyticsTracker.trackDetailOperate(contentId, contentName, "药物专题详情页", title)
    }

    /**
     * 设置标题透明度
     */
    fun setTitleAlpha(isVisible: Boolean ,alpha : Float) {
        // The title view uses invisible so it keeps its space, while vBottom uses gone.
        mBinding.layoutTitleBar.getTitleView().apply {
            visibleOrInvisible(isVisible)
            setAlpha(alpha)
        }
        mBinding.vBottom.apply {
            visibleOrGone(isVisible)
            setAlpha(alpha)
        }
    }

    /**
     * 显示数据
     */
    private fun showData(bean: TopicDetailBean) {
        val baseInfo = bean.baseInfo
        this.shareInfo = bean.shareInfo
        mBinding.ivBack.visible()
        mBinding.groupGuide.visible()
        mBinding.layoutTitleBar.setTitle(baseInfo?.title)
        mBinding.tvFourth.text = baseInfo?.title
        mBinding.tvSecond.text = baseInfo?.brief

        // The listener runs after a layout pass of vTop, once the title and brief text set above
        // have been laid out.
        mBinding.vTop.viewTreeObserver.addOnGlobalLayoutListener(HeaderHeightAdjuster(this, mBinding))

        val title = baseInfo?.title
        val typeId = baseInfo?.typeId
        val viewSource = params?.bpViewSource
        // 浏览专题log
        val properties = mapOf(
            "tool_contentID" to typeId.toString(),
            "tool_contentName" to title,
            "tool_viewSource" to viewSource,
        )
        // Null property values are written as empty strings; a failing put is printed and that key
        // is skipped.
        val jsonObject = JSONObject()
        if (properties.isNotEmpty()) {
            for ((key, value) in properties) {
                try {
                    jsonObject.put(key, value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Sends the topic-browse event to Sensors Analytics with the properties collected above.
        SensorsDataAPI.sharedInstance().track("v1_tool_viewDrugTopic", jsonObject)
    }

    /**
     * 初始化选项卡
     */
    private fun initIndicator(catalogs: List<TopicCatalogBean>) {
        // Keeps the activity's own copy of the catalogs so other helpers can read them after the
        // indicator is rebuilt.
        this.catalogs.clear()
        this.catalogs.addAll(catalogs)
        with(mBinding.indicator) {
            // The tab adapter receives the indicator, the catalogs and this activity; the
            // navigator is built on the indicator's context.
            val adapter = CatalogTitleAdapter(this, catalogs, this@TopicDetailActivity)
            val indicator = adapter.indicator
            val navigator = CommonNavigator(indicator.context)
            // With adjust mode off, tabs keep their own widths and the row scrolls instead of
            // stretching to fill the width.
            navigator.isAdjustMode = false
            navigator.adapter = ItemClickTitleAdapter(adapter)
            navigator.leftPadding = 0
            navigator.rightPadding = 0
            indicator.navigator = navigator
        }
    }

    /**
     * 加载更多列表数据
     */
    private fun loadMoreList(pair: Pair<ArrayList<TopicListBean>, Boolean>) {
        // Runs only when morePosition points at an existing row, so the default of -1 ignores the
        // emission.
        if (morePosition >= 0 && morePosition < detailList.size) {
            var startPosition = morePosition
            // When the flag is set, the row at morePosition is removed before the new rows take
            // its place.
            if (pair.second) {
                // detailList is the adapter's own list, so this removes the row from both.
                adapter.removeAt(morePosition)
            }

            val items = pair.first
            // After a removal of the last row, the size equals the start position and the rows are
            // appended. For example, with a size of 5 and morePosition 4, the size drops to 4 and
            // the rows are appended at index 4. Otherwise they are inserted at morePosition.
            if (startPosition == detailList.size) {
                startPosition = detailList.size
                detailList.addAll(items)
            } else {
                detailList.addAll(morePosition, items)

            }
            // Notifies only the inserted range, starting at the position where the new rows begin.
            adapter.notifyItemRangeInserted(startPosition, items.size)
        }
    }

    /**
     * 更多位置
     */
    var morePosition = -1

    /**
     * Holds the activity reference that the data-binding layout uses to serve its share and
     * collect clicks.
     */
    inner class ActionHandler {
        /** The page whose share and collect buttons the binding's click handler serves. */
        @JvmField
        val activity: TopicDetailActivity = this@TopicDetailActivity
    }

    /**
     * Unregisters before the base teardown so no EventBus event reaches a destroyed page.
     */
    override fun onDestroy() {
        //解绑EventBus
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
