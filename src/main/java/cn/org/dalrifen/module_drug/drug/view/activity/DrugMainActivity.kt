/*
 * Drug main screen: a three-column grid of hot categories and a vertical list of latest updates,
 * both filled from view-model LiveData. initViews starts two coroutines on the view model, and
 * initData hands each LiveData's list to its adapter. parseArguments sets the presenter, status
 * bar styling and both recycler views. bindEvents wires the title bar, item clicks (which navigate
 * by route) and click and exposure events sent to AnalyticsTracker. Clicking a hot category builds
 * a breadcrumb trail and passes it as JSON to the catalogue route.
 */
package cn.org.dalrifen.module_drug.drug.view.activity

import drug.adapter.HotSortAdapter
import drug.adapter.LastelyUpdateAdapter
import app.databinding.AnalyticsTracker
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.drug.binding.DrugMainBindingBase
import app.drug.callbacks.AppBarOffsetListener
import app.drug.callbacks.DrugImageSpacingDecoration
import app.drug.callbacks.DrugMainBottomSpacing
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadBean
import com.alibaba.android.arouter.facade.annotation.Route
import app.crypto.DrugCrypto
import app.util2.toJson
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import app.util3.ResourceUtils.Companion.observeLiveData
import app.router.RouteNavigator
import router.ServiceRouter
import drug.model.DrugMainViewModel
import drug.model.HotSortListCoroutine
import drug.model.UpdateAddCoroutine
import app.util.views.setVisibleOrInvisible
import app.text.WebLinks

/**
 * 药典主页面
 **/
@Route(path = "/drug/drug_main")
class DrugMainActivity : BaseContentActivity<DrugMainBindingBase>() {

    companion object {
        /**
         * Starting value for index.
         */
        const val DEFAULT_INDEX = 0
    }

    private val viewModel: DrugMainViewModel by viewModel()

    private val hotSortAdapter by lazy { HotSortAdapter() }
    val updateAdapter by lazy { LastelyUpdateAdapter(false) }

    /**
     * 当前下方展示的item的index的下标
     */
    @JvmField
    var index = DEFAULT_INDEX

    override fun getLayoutId(): Int = R.layout.drug_activity_drug_main

    override fun initViews() {
        // The results arrive through hotSortLiveData and updateLiveData, which initData observes.

        viewModel.launchUI(HotSortListCoroutine(viewModel))
        viewModel.launchUI(UpdateAddCoroutine(viewModel))

    }

    override fun bindEvents() {
        mBinding.layoutTitleBar.setOnLeftClickListener { finish() }
        mBinding.layoutTitleBar.setOnRightClickListener {
            val url = WebLinks.drugStatementUrl
            val h5Param = H5Param(url, null, 1)
            ServiceRouter.getInstance().getService(IH5Service::class.java).start(this, h5Param)
        }
        // The trail always begins with two fixed entries that both use the encrypted id "0": the
        // drug main entry at level -1 and the level-none entry at level 0.
        hotSortAdapter.itemClickListener = { position, bean ->

            val breadList = ResourceUtils.arrayListOfElements(
                CatalogueBreadBean(
                    DrugCrypto.encryptDrugText("0"),
                    getString(R.string.drug_category_drug_main),
                    -1
                ),
                CatalogueBreadBean(
                    DrugCrypto.encryptDrugText("0"),
                    getString(R.string.drug_category_level_none),
                    0
                )
            )

            // 倒序追加父级目录
            val list = bean.parentCateList
            if (!list.isNullOrEmpty()) {

                val listSize = list.size
                // Walks the parents from last to first, so parentCateList [B, A] is appended as A,
                // then B; with two parents the trail ends with five entries.
                for (index in listSize - 1 downTo 0) {
                    val drugDirectoryBean = list[index]
                    // Category and uuid values are encrypted before they go into the trail; a null
                    // cateUuid is encrypted as an empty string.
                    breadList.add(
                        CatalogueBreadBean(
                            DrugCrypto.encryptDrugText(drugDirectoryBean.cateId.toString()),
                            drugDirectoryBean.cnName,
                            drugDirectoryBean.level,
                            uuid = DrugCrypto.encryptDrugText(drugDirectoryBean.cateUuid.orEmpty())
                        )
                    )
                }
            }

            breadList += CatalogueBreadBean(
                DrugCrypto.encryptDrugText(bean.cateId.toString()),
                bean.cnName,
                1, uuid = DrugCrypto.encryptDrugText(bean.cateUuid.orEmpty())
            )

            val breadBeanDirectory = breadList[breadList.size - 1]
            val h5Data = CatalogueBreadBean(
                breadBeanDirectory.typeId,
                breadBeanDirectory.title,
                breadBeanDirectory.level,
                ArrayList(breadList),
                uuid = breadBeanDirectory.uuid
            )
            RouteNavigator.navigate("/drug/drug_catalogue", h5Data.toJson())

            AnalyticsTracker.track("点击", getString(R.string.drug_hot_sort), bean.cnName.orEmpty(), position)
        }
        // Exposure callback: the adapter passes the position and name, and they are reported under
        // the hot-sort section title.
        hotSortAdapter.onItemShown = { position, drugName ->
            AnalyticsTracker.track("曝光", getString(R.string.drug_hot_sort), drugName, position)
        }

        // Latest-update items carry their own route URL, so no trail is built here.
        updateAdapter.itemClickListener = { position, bean ->
            RouteNavigator.navigateByUrl(bean.routeUrl)
            AnalyticsTracker.track("点击", getString(R.string.common_lately_update), bean.showName.orEmpty(), position)
        }
        updateAdapter.onItemShown = { position, drugName ->
            AnalyticsTracker.track("曝光", getString(R.string.common_lately_update), drugName, position)
        }

        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
    }

    override fun initData() {
        // A null LiveData value passes a null list to setItems.
        observeLiveData(this, viewModel.hotSortLiveData) {
            hotSortAdapter.setItems(it?.list)
        }
        observeLiveData(this, viewModel.updateLiveData) {
            updateAdapter.setItems(it?.list)
        }
    }

    override fun parseArguments(savedInstanceState: Bundle?) {
        // The presenter must be bound before any click in the layout reaches
        // BindingHolder.onClick.
        mBinding.setPresenter(BindingHolder())
        // 顶部状态栏高度
        ResourceUtils.applyStatusBarMargin(mBinding.layoutTitleBar)
        // 透明状态栏
        val window = window
        // Reads the system property through reflection. Any failure is swallowed and leaves theme
        // empty, which then takes the branch that clears the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            var theme = ""
            try {
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val getMethod = systemPropertiesClass.getDeclaredMethod("get", String::class.java)
                // get is static, so the receiver passed to invoke is ignored.
                theme = getMethod.invoke(systemPropertiesClass, "ro.build.version.emui") as String
            } catch (ignore: Exception) {
            }
            // The translucent status flag is kept only when the property equals this exact value.
            if ("EmotionUI_3.1" != theme) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        // 状态栏亮色且黑色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions get the
            // layout flags without dark status icons.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        // The title starts at alpha 0, fully transparent, whatever the visibility flag does.
        updateTitleBar(false, 0F)

        // Three columns, so the hot categories wrap every third item.
        val layoutManager = GridLayoutManager(this, 3)
        mBinding.rvSortList.layoutManager = layoutManager
        mBinding.rvSortList.adapter = hotSortAdapter
        RecyclerUtils.addItemSpacing(mBinding.rvSortList, DrugImageSpacingDecoration)

        mBinding.catalogRecyclerView.run {
            this.layoutManager = LinearLayoutManager(
                this@DrugMainActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            this.adapter = updateAdapter
            RecyclerUtils.addItemSpacing(this, DrugMainBottomSpacing(this@DrugMainActivity))
        }
    }

    override fun getActivityName(): String = "药品-主页"

    /**
     * Sets the title view's visibility through setVisibleOrInvisible with the gone flag, and its
     * transparency with alpha, where 0 is invisible and 1 is opaque.
     */
    fun updateTitleBar(gone: Boolean, alpha: Float) {
        val titleView = mBinding.layoutTitleBar.getTitleView()
        titleView.setVisibleOrInvisible(gone)
        titleView.alpha = alpha
    }

    /**
     * The layout's presenter: the catalogue link opens the drug catalogue, the "more" link of the
     * latest updates opens the update list and the search box opens the drug search.
     */
    inner class BindingHolder {
        /**
         * Matches the clicked view against the bound views by equality; any other view does
         * nothing.
         */
        fun onClick(view: View) {
            when (view) {
                mBinding.lookupView -> RouteNavigator.navigate("/drug/drug_mainCatalogue")
                mBinding.tipView -> RouteNavigator.navigate("/drug/drug_update")
                // Unlike the catalogue page, this passes the activity and the clicked view to the
                // search service.
                mBinding.lookupBgView -> ServiceRouter.getInstance().getService(ISearchService::class.java)
                    .startActivity(this@DrugMainActivity, view, SearchParam("drug", "药品主页"))
            }
        }
    }
}

