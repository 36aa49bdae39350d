/*
 * Builds the evidence-based medication home screen, with a three-column grid of hot categories and
 * a vertical list of recent updates. Both lists are fed by EvidenceUpdateViewModel. initData
 * observes its sortList and updateList and pushes each new list into the matching adapter.
 * onLoadingAction launches the two requests that fill those lists, and parseArguments calls it
 * once the status bar and RecyclerViews are set up. Clicking a category turns the category's index
 * path into breadcrumb params for the category page. Clicks and first exposures in both lists are
 * reported to AnalyticsTracker with the section name and position.
 */
package cn.org.dalrifen.module_drug.evidence.view.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnalyticsTracker
import app.text.WebLinks
import app.drug.binding.EvidenceMainBaseBinding
import app.drug.evidence.EvidenceLatelyUpdateAdapter
import app.drug.evidence.EvidenceSortAdapter
import app.ext.fitStatusBar
import app.ext.observeListData
import app.util2.toJson
import app.util.recycler.addItemSpacing
import app.router.RouteNavigator
import router.ServiceRouter
import app.ui.handlers.AppBarOffsetListener
import app.ui.handlers.EvidenceGridSpacingLambda
import app.ui.handlers.EvidenceMainSpacingLambda
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.params.EvidenceCategoryParams
import com.alibaba.android.arouter.facade.annotation.Route
import drug.evidence.EvidenceUpdateViewModel
import drug.evidence.evidenceSortTask
import drug.evidence.updateAdd
import org.koin.androidx.viewmodel.ext.android.viewModel

// ARouter 注：循证用药首页
@Route(path = "/drug/drug_evidence_main")
class EvidenceMainActivity : BaseContentActivity<EvidenceMainBaseBinding>() {

    /**
     * Resolved lazily through Koin's viewModel delegate, so the instance comes from the activity's
     * ViewModel store and outlives configuration changes.
     */
    private val evidenceViewModel: EvidenceUpdateViewModel by viewModel()  // 动态获取ViewModel

    private val sortAdapter by lazy { EvidenceSortAdapter() }  // 懒加载初始化分类列表适配器

    /**
     * Not private, unlike sortAdapter, so code outside this class can reach the recent-updates
     * adapter.
     */
    val updateAdapter by lazy { EvidenceLatelyUpdateAdapter(false) }  // 懒加载初始化近期更新列表适配器

    @JvmField
    var pageIndex = DEFAULT_INDEX  // 初始页码

    /**
     * 布局视图
     */
    override fun getLayoutId(): Int {
        //返回循证用药首页布局
        return R.layout.drug_activity_evidence_main
    }

    /**
     * 通用绑定
     * 绑定视图的交互事件注册
     */
    override fun bindEvents() {
        // 注册左侧关闭页面功能
        mBinding.layoutTitleBar.apply {
            setOnLeftClickListener { finish() }
            setOnRightClickListener {//打开循证用药 H5 页面
                ServiceRouter.getInstance().getService(IH5Service::class.java)
                    .start(
                        this@EvidenceMainActivity,
                        H5Param(WebLinks.ebmUrl, hiddenNavBar = 1)
                    )

            }
        }
        // 注册循证分类列表点击事件 --> 跳转分类目录页
        sortAdapter.itemClickListener = { position, bean ->
            val indexList = ArrayList<Int>()  //创建数字列表，用于存储索引。
            var level = 2  // 最后选中的目录层级

            val categoryList: MutableList<EvidenceCatalogBean> = evidenceViewModel.catalogs // 获取目录列表
            val items: MutableList<EvidenceCategoryParams> = mutableListOf( //创建 params 列表。  默认添加 2 个参数对象（循证用药目录，循证用药分类）。
                EvidenceCategoryParams(title = getString(R.string.drug_evidence_catalogue_main)), //循证用药目录
                EvidenceCategoryParams(title = getString(R.string.drug_catalogue), level = 1)  //循证用药分类
            )
            when {
                // With an empty catalog, only the two default breadcrumbs are sent and level stays
                // at 2.
                categoryList.isNotEmpty() -> { //如果 categoryList 不为空，即有目录数据。
                    val list = bean.list
                    if (list != null) {   //遍历 bean.list，即目录列表中的索引。
                        // nextLevel is the level the next matched catalog entry gets, starting at
                        // 2 because breadcrumbs 0 and 1 are the two fixed entries above.
                        var nextLevel = 2
                        // Each index is taken among the children of the entry before it. Example:
                        // list [3, 99, 5]: catalog 3 gets level 2, entry 99 falls back to the
                        // category itself, and child 5 of catalog 3 gets level 3. The final level is 3.
                        var levelList: List<EvidenceCatalogBean> = categoryList
                        for (i in list) {
                            // Negative or too-large values fail the range check below and take the
                            // fallback branch rather than throwing.
                            val currentId = i.toInt()
                            if (currentId in levelList.indices) {
                                val cnName = levelList[currentId]
                                // This writes into the bean held in the view model's catalogs
                                // list, so the assigned level stays on that shared object after
                                // navigation.
                                cnName.level = nextLevel  // 设置目录层级
                                indexList.add(currentId)  //索引添加到 indexList 列表中。
                                items.add(  //添加到 params 列表中。
                                    EvidenceCategoryParams(
                                        id = cnName.id,
                                        isPure = cnName.isPure == true,
                                        title = cnName.cnName,
                                        level = (cnName.level ?: 2),
                                        indexList = indexList
                                    )
                                )
                                // level keeps the deepest level actually matched, and is what the
                                // category page receives.
                                level = nextLevel
                                // nextLevel and the child list only advance on a match, so an
                                // unmatched index does not consume a level.
                                nextLevel++
                                levelList = cnName.children ?: emptyList()
                            } else {
                                // 索引越界时使用分类自身
                                bean.level = nextLevel
                                // Unmatched indices record 0 and a level-2 item built from the
                                // clicked category, whatever nextLevel is at that point.
                                indexList.add(0)
                                items.add(    //添加到 params 列表中。
                                    EvidenceCategoryParams(
                                        id = bean.cateId,
                                        title = bean.cnName,
                                        level = 2,
                                        indexList = indexList
                                    )
                                )
                            }

                        }
                    } else {
                        // 无子目录索引
                        bean.level = 2
                        // With no index path, the clicked category itself becomes the single extra
                        // breadcrumb at level 2.
                        indexList.add(0)
                        items.add(
                            EvidenceCategoryParams(
                                id = bean.cateId,
                                title = bean.cnName,
                                level = 2,
                                indexList = indexList
                            ) //添加到 params 列表中。
                        )
                    }

                }
            }

            RouteNavigator.navigate(  //导航到 /drug/drug_evidence_category   页面。
                "/drug/drug_evidence_category",
                EvidenceCategoryParams(
                    id = bean.cateId,
                    level = level,
                    indexList = bean.list,
                    title = bean.cnName,
                    list = ArrayList(items)
                ).toJson()
            )
            //热门分类 - 点击
            AnalyticsTracker.track(
                "点击",
                getString(R.string.drug_hot_sort),
                bean.cnName ?: "",
                position
            )
        }
        // Exposure events pass the name straight through, while click events substitute an empty
        // string when the bean name is null.
        sortAdapter.onItemFirstShown = { position, cnName ->
            //热门分类 - 曝光
            AnalyticsTracker.track(
                "曝光",
                getString(R.string.drug_hot_sort),
                cnName,
                position
            )
        }


        // 近期更新列表项点击事件 --> 统一路由跳转
        updateAdapter.itemClickListener = { position, bean ->
            RouteNavigator.navigateByUrl(bean.routeUrl)
            //近期更新 - 点击
            AnalyticsTracker.track(
                "点击",
                getString(R.string.common_lately_update),
                bean.name ?: "",
                position
            )
        }
        updateAdapter.onItemFirstShown = { position, name ->
            //近期更新 - 曝光
            AnalyticsTracker.track(
                "曝光",
                getString(R.string.common_lately_update),
                name,
                position
            )
        }
        // 监听 AppBar 偏移
        mBinding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
    }


    /**
     * 初始化视图
     */
    override fun parseArguments(bundle: Bundle?) {
        // 绑定视图事件处理对象
        mBinding.data = BindingHandler()
        // 标题栏适配状态栏
        fitStatusBar(mBinding.layoutTitleBar)
        // 透明状态栏
        var emuiVersion = ""
        // Reads the EMUI system property through the hidden SystemProperties.get via reflection;
        // any exception is swallowed, so the window setup below always runs.
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            emuiVersion = clazz.getDeclaredMethod("get", String::class.java)
                .invoke(clazz, "ro.build.version.emui") as String
        } catch (e: Exception) {
        }
        // EMUI 3.1 不清除半透明状态栏标志
        if ("EmotionUI_3.1" != emuiVersion) {
            // Dropping the translucent flag lets the explicit status bar colour below take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Colour 0 is fully transparent ARGB, so the header content shows through the status bar.
        window.statusBarColor = 0
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices get only the
        // fullscreen-layout flags and keep light status bar icons.
        if (Build.VERSION.SDK_INT >= 23) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        // The title text starts invisible with alpha 0.
        updateTitleState(false, 0.0f)

        //4. RecyclerView网格布局设置
        val gridLayoutManager = GridLayoutManager(this, SORT_SPAN_COUNT)
        // SORT_SPAN_COUNT gives three category cells per row.
        mBinding.rvSortList.layoutManager = gridLayoutManager
        mBinding.rvSortList.adapter = sortAdapter  //RecyclerView 重绑 适配器
        mBinding.rvSortList.addItemSpacing(EvidenceGridSpacingLambda)
        //5. RecyclerView线性布局设置
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvUpdateList.layoutManager = linearLayoutManager  //RecyclerView 重绑 布局管理器
        mBinding.rvUpdateList.adapter = updateAdapter
        mBinding.rvUpdateList.addItemSpacing(EvidenceMainSpacingLambda(this))
        // 加载数据
        onLoadingAction()
    }

    /**
     * 注册数据观察
     */
    override fun initData() {
        //注册循证分类列表观察事件 --> 刷新适配器
        observeListData(evidenceViewModel.sortList) { bean ->
            sortAdapter.setItems(bean?.list)
        }
        // 注册近期更新列表观察事件 --> 刷新适配器
        observeListData(evidenceViewModel.updateList) { bean ->
            updateAdapter.setItems(bean?.list)
        }
    }

    /**
     * 数据加载
     */
    override fun onLoadingAction(action: Int) {
        // The two requests run as separate coroutines with no ordering between them; each result
        // reaches its adapter only through the observers registered in initData.
        evidenceViewModel.launchUI { evidenceViewModel.evidenceSortTask() }  // 请求循证分类数据
        evidenceViewModel.launchUI { evidenceViewModel.updateAdd() }  // 请求近期更新数据
    }

    /**
     * 控制标题栏的透明度和可见性
     * visible: 是否可见，true表示可见，false表示不可见
     * alpha: 透明度，范围从0到1
     */
    @Suppress("SameParameterValue")
    fun updateTitleState(visible: Boolean, alpha: Float) {
        //更新标题栏函数
        val titleView = mBinding.layoutTitleBar.getTitleView()

        // The title is made invisible or visible rather than removed, and the alpha is applied as
        // well.
        ViewUtils.setVisibleOrInvisible(titleView, visible)
        titleView.alpha = alpha
    }

    override fun getActivityName(): String = "循证用药-主页"

    /**
     * 视图绑定对象数据处理类
     */
    inner class BindingHandler {
        /**
         * The catalogue link opens the evidence catalogue, the "more" link of the latest updates
         * opens the update list and the search box opens the evidence search.
         */
        fun onClick(view: View) {
            // Matches by view identity against the bound views; clicks from any other view do
            // nothing.
            when (view) {
                mBinding.categoryView -> RouteNavigator.navigate("/drug/drug_evidence_main_category")
                mBinding.updateView -> RouteNavigator.navigate("/drug/drug_evidence_update")
                // Search opens with the "ebm" scope and this page's name as its source, passing
                // the clicked view to the search service.
                mBinding.searchView -> ServiceRouter.getInstance().getService(ISearchService::class.java)
                    .startActivity(this@EvidenceMainActivity, view, SearchParam("ebm", "循证用药主页"))
            }
        }
    }

    companion object {

        /**
         * Public so other classes can refer to the starting page index.
         */
        const val DEFAULT_INDEX = 0  // 默认页码

        /**
         * Column count of the category grid set up in parseArguments.
         */
        private const val SORT_SPAN_COUNT = 3  // 分类列表列数
    }
}
