/*
 * Shows a list of compositions as swipeable pages in a ViewPager2, with a tab indicator above it
 * and data loaded through a Koin view model. Parameters arrive either as a JSON route string or as
 * a Parcelable extra. parseParams picks one, and parseArguments hands it to the view model and
 * starts the first load. The first emission of the composition LiveData builds the pager adapter
 * and tab navigator, and later emissions only notify them. With one page or none, the indicator is
 * hidden, and the right title button opens an H5 page explaining grades.
 */
package cn.org.dalrifen.module_drug.interaction.view.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.drug.interaction.CompositionDetailListViewModel
import app.drug.binding.MagicTabBindingBase
import app.drug.interaction2.CompositionPagerAdapter
import app.interaction.ui.CompositionTabAdapter
import app.loading.observeUiState
import r3.observe
import app.util.views.ViewUtils
import app.util2.JsonUtils
import app.util2.ToolLog
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.lib_ui.view.BaseTitleView
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.params.CompositionDetailListParams
import com.alibaba.android.arouter.facade.annotation.Route
import listeners.IndicatorPageListenerV2
import listeners.ItemClickTitleAdapter
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.ServiceRouter
import app.router.RouteNavigator

@Route(path = "/drug/drug_interact_compostition_detail")
class CompositionDetailListActivity : BaseParamVMActivity<MagicTabBindingBase, CompositionDetailListParams>() {


    /**
     * Scoped to this activity via Koin, it holds the param, the title, the grade URL and the load
     * state observed below.
     */
    private val viewModel by viewModel<CompositionDetailListViewModel>()

    /**
     * It is only ever set to true, and it is read only when the pager adapter is first created, so
     * it reflects the first emission.
     */
    private var singleItem: Boolean = false

    override fun getLayoutId() = R.layout.drug_activity_single_use_list

    override fun bindEvents() {
        val barView: BaseTitleView = mBinding!!.titleBar

        barView.setTitle(viewModel.getTitle2())

        barView.setOnLeftClickListener {
            finish()
        }

        // Opens the grade explanation through the H5 service, using the view model's URL and a
        // localized title.
        barView.setOnRightClickListener {
            ServiceRouter.getInstance().getService(IH5Service::class.java)
                .start(this, H5Param(viewModel.gradeDescriptionUrl, getString(R.string.drug_grade_directions), 0))
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // params must be set before the first load runs; if parseParams returned null, the `!!` throws
        // here.
        viewModel.param = params!!

        onLoadingAction(2)
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun initData() {
        observeUiState(viewModel.uiState, this)

        observe(viewModel.compositionLiveData) { list ->
            //如果只有一页，去掉tab布局
            if (list.size <= 1) {
                singleItem = true
                ViewUtils.setGone(mBinding!!.indicator)
            }

            // The adapter check keeps later emissions from creating a second adapter or
            // registering the page callback again.
            val viewPager2: ViewPager2 = mBinding!!.viewPager
            if (viewPager2.adapter == null) {
                viewPager2.apply {
                    adapter =
                        CompositionPagerAdapter(
                            this@CompositionDetailListActivity,
                            list,
                            viewModel.getTitle2(),
                            singleItem,
                            params?.hotWord
                        )
                }

                val tabAdapter = CompositionTabAdapter(this, list)

                // Adjust mode is off, so tabs keep their own widths instead of being stretched to
                // fill the bar.
                CommonNavigator(tabAdapter.indicator.context).apply {
                    isAdjustMode = false
                    adapter = ItemClickTitleAdapter(tabAdapter)
                    leftPadding = 0
                    rightPadding = 0
                    tabAdapter.indicator.navigator = this
                }

                (tabAdapter.getBoundView() as ViewPager2)
                    .registerOnPageChangeCallback(IndicatorPageListenerV2(tabAdapter.indicator, null))
            } else {
                val navigator: IPagerNavigator? = mBinding!!.indicator.navigator
                navigator?.notifyDataSetChanged()

                viewPager2.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The incoming code is not passed on: super always receives 2, and then the view model fetches
     * the list again.
     */
    override fun onLoadingAction(code: Int) {
        super.onLoadingAction(2)
        viewModel.compositionDetailList()

    }

    override fun getLoadSirTargetView(): View {
        return mBinding!!.viewPager
    }

    /**
     * A non-empty JSON route param wins over the Parcelable "params" extra. A parse failure prints
     * its stack trace only when logging is on, and the Parcelable is used instead. Returns null
     * when neither gives params.
     */
    override fun parseParams(bundle: Bundle?): CompositionDetailListParams? {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>("params") as? CompositionDetailListParams
        val paramStr = RouteNavigator.getRouteParam(intent)
        var fromJson: CompositionDetailListParams? = null
        if (!paramStr.isNullOrEmpty()) {
            try {
                fromJson = JsonUtils.fromJson(paramStr, CompositionDetailListParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
            }
        }

        return fromJson ?: parcelableExtra
    }
}
