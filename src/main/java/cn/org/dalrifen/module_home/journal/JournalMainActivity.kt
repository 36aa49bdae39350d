/*
 * Runs the journal main screen: a transparent status bar, a search box, a filter button, and a
 * ViewPager with a scrolling title indicator. initViews starts two loaders on the view model. Its
 * typesLiveData then drives the observer in initData, which builds the indicator and the
 * JournalPagerAdapter only when the titles have changed. Each filterLiveData value opens a
 * JournalFilterDialog. The page-change callback is kept in a field so that a rebind can unregister
 * the old callback before adding a new one.
 */
package cn.org.dalrifen.module_home.journal

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_home.R

import com.alibaba.android.arouter.facade.annotation.Route

import app.text.WebLinks
import home.databinding.HomeTabBinding
import ext.applyStatusBarPadding
import r3.observe
import app.journal.filter.JournalFilterDialog
import app.journal2.JournalMainViewModel
import app.journal2.JournalPagerAdapter
import app.loading.observeLoading
import app.click.dispatch.ClickDispatcher
import app.journal2.JournalTypesLoader
import app.journal2.ReadTypeCacheLoader
import cn.org.dalrifen.module_api.search.ISearchService
import router.ServiceRouter
import listeners.IndicatorPageListener
import listeners.ItemClickTitleAdapterV2
import app.util.views.ViewUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/topIssueEssence/topIssueEssence_main")
class JournalMainActivity : BaseContentActivity<HomeTabBinding>() {

    /**
     * Also read by JournalTitleAdapter, which resets filterItems on this view model when a tab
     * becomes selected.
     */
    val viewModel: JournalMainViewModel by viewModel()

    /**
     * The callback currently registered on the ViewPager. It is kept so that the next rebind can
     * remove it instead of stacking another listener.
     */
    private var pageListener: IndicatorPageListener? = null

    override fun getLayoutId() = R.layout.home_activity_journal_main

    override fun initViews() {
        // launch returns at once, so the cache load does not hold back the types load started
        // below.
        viewModel.viewModelScope.launch {
            ReadTypeCacheLoader(viewModel).load()
        }
        viewModel.launchResult {
            JournalTypesLoader(viewModel).load()
        }
    }

    override fun bindEvents() {
        mBinding.viewFilter.setOnClickListener(ClickDispatcher(this, 10))
        mBinding.tvSearch.setOnClickListener {
            ServiceRouter.getInstance().getService(ISearchService::class.java).journalSearch(this@JournalMainActivity, "")
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        val titleBar = mBinding.titleBar
        titleBar.applyStatusBarPadding()
        val window = window
        //设置状态栏透明
        if (!getSystemModel().equals("EmotionUI_3.1")) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect. Without
        // it, the transparent colour below is ignored.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 设置状态栏颜色为透明
        window.statusBarColor = Color.TRANSPARENT

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices get only the
        // layout flags and keep the default status bar icons. Both branches draw the layout under
        // the status bar, which is why the title bar is given status bar padding above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR  // 设置状态栏深色字体
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        titleBar.setOnLeftClickListener {
            finish()
        }
        titleBar.setOnRightClickListener {
            val url = WebLinks.newsUrl
            val h5Param = H5Param(url, hiddenNavBar = 1)
            ServiceRouter.getInstance().getService(IH5Service::class.java).start(
                this@JournalMainActivity, h5Param
            )
        }
    }

    /**
     * Reads a hidden platform property through reflection. Any exception, including a missing
     * class, a missing method or a failed cast, is swallowed and leaves ret as the empty string,
     * so the nullable result is never null in practice.
     */
    fun getSystemModel(): String? {
        var ret: String? = ""
        try {
            val SystemPropertiesClass = Class.forName("android.os.SystemProperties")
            val getMethod =
                SystemPropertiesClass.getDeclaredMethod("get", String::class.java)
            // Method.invoke receives the Class object as its receiver, but SystemProperties.get is
            // static, so the receiver is ignored.
            ret = getMethod.invoke(SystemPropertiesClass, "ro.build.version.emui") as String
        } catch (e: Exception) {

        }
        return ret
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        observeLoading(this, viewModel.uiState, this)

        observe(viewModel.typesLiveData) { typeList ->
            val pagerAdapter = mBinding.viewPager.adapter
            val pagerSize = pagerAdapter?.itemCount ?: 0
            // 已绑定且标题未变化时不重新绑定
            val needBind = pagerSize <= 0 || (
                    typeList.isNotEmpty() && !(
                            pagerAdapter is JournalPagerAdapter &&
                                    pagerSize == typeList.size &&
                                    typeList.indices.all { index ->
                                        pagerAdapter.titles.getOrNull(index) == typeList[index]
                                    }))

            if (needBind) {
                // JournalTitleAdapter supplies the titles, colours and title views. It reads
                // mBinding when it is built, so the binding must already exist here.
                val indicatorAdapter = JournalTitleAdapter(this, typeList)
                indicatorAdapter.indicator.apply indicatorView@{
                    context.let { context ->
                        CommonNavigator(context).apply {
                            // With adjust mode off, titles keep their own widths and the title row
                            // scrolls, instead of sharing the indicator width equally.
                            isAdjustMode = false
                            adapter = ItemClickTitleAdapterV2(indicatorAdapter)
                            // 设置左右边距
                            leftPadding = 0 // 左边距，单位为像素
                            rightPadding = 0 // 右边距，单位为像素
                        }
                    }.also { commonNavigator ->
                        setNavigator(commonNavigator)
                    }
                    (navigator as? CommonNavigator)?.apply {
                        titleContainer?.apply {
                            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                            // 设置分割线间距
                            dividerPadding = ViewUtils.dpToPx(16)
                            // 设置分割线Drawable
                            dividerDrawable = this@indicatorView.resources.getDrawable(
                                cn.org.dalrifen.lib_common.R.drawable.common_shape_indicator_splitter, null
                            )
                        }
                    }
                }
                // The old callback is removed before the new one is added. Otherwise each rebind
                // would leave another listener pushing page changes into the indicator.
                pageListener?.let { indicatorAdapter.getBoundView().unregisterOnPageChangeCallback(it) }
                pageListener = IndicatorPageListener(indicatorAdapter.indicator, null)
                // The !! cannot fail, because pageListener was assigned on the line above.
                indicatorAdapter.getBoundView().registerOnPageChangeCallback(pageListener!!)
                // The pager adapter is replaced last, so the new page callback and the new
                // indicator are already in place when the pages change.
                mBinding.viewPager.adapter = JournalPagerAdapter(this@JournalMainActivity, typeList)
            }
        }
        // Each value posted to filterLiveData builds a fresh JournalFilterHandler and dialog and
        // shows it under the tag filter_dialog, so the dialog opens once per value.
        observe(viewModel.filterLiveData) { filterItems ->
            val listener = JournalFilterHandler(this)
            val dialog: JournalFilterDialog = JournalFilterDialog(filterItems, listener)
            dialog.showDialog(supportFragmentManager, "filter_dialog")

        }
    }


    override fun getActivityName() = "顶刊精要-主页"

    companion object {
        const val initialPosition = 0
    }
}
