/*
 * Shows how two compositions interact by loading a detail link through a Koin view model and
 * embedding it as an H5 web fragment. Params come from a JSON route string or a Parcelable extra.
 * parseArguments passes them to the view model and triggers the first load. Each detail emission
 * swaps in a fresh fragment and records the interaction id. The title joins both compositions with
 * "+", and the right title button opens a popup menu to share, search the pair or go to the
 * interaction main page, which any touch outside that button closes.
 */
package cn.org.dalrifen.module_drug.interaction.view.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.AnalyticsTracker
import app.main.ToolTracker
import app.drug.binding.TitleContainerBaseBinding
import app.drug.interaction.InteractionDetailViewModel
import app.ui.common.TopRightPopupMenu
import app.util.views.ViewUtils
import app.util2.JsonUtils
import app.util2.ToolLog
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.lib_ui.view.BaseTitleView
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.params.InteractionDetailParams
import cn.org.dalrifen.module_drug.interaction.params.InteractionSearchParam
import com.alibaba.android.arouter.facade.annotation.Route
import app.router.RouteNavigator
import app.loading.observeUiState
import r3.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.ServiceRouter

@Route(path = "/drug/drug_interact_each_other_detail")
class InteractionDetailActivity : BaseParamVMActivity<TitleContainerBaseBinding, InteractionDetailParams>() {

    private val viewModel by viewModel<InteractionDetailViewModel>()
    /**
     * Created on first use in bindEvents; this one instance is shown, called back and dismissed.
     */
    private val presenter by lazy { TopRightPopupMenu(this) }

    /**
     * Set by each detail emission and null until the first one; the share option passes this value
     * on.
     */
    private var webFragment: Fragment? = null
    /**
     * String form of the loaded detail id, used for share analytics; null before the first load.
     */
    private var interactionId: String? = null

    override fun getLayoutId() = R.layout.drug_activity_interaction_detail

    override fun bindEvents() {
        val barView: BaseTitleView = mBinding!!.layoutTitleBar

        // Missing names become empty, so "A" and null give the title "A+".
        val page1 = params?.firstComposition ?: ""
        val page2 = params?.secondComposition ?: ""
        barView.setTitle("$page1+$page2")

        barView.setOnLeftClickListener {
            finish()
        }

        barView.setOnRightClickListener {
            presenter.showAtAnchor(mBinding!!.layoutTitleBar)
        }

        // Menu indexes are 0 for share, 1 for search and 2 for the interaction main page; other
        // values do nothing.
        presenter.setSelectCallback {
            when (it) {
                0 -> {
                    params?.run {
                        // Falls back to an empty id when no detail has loaded yet.
                        AnalyticsTracker.trackDetailOperate(interactionId
                                ?: "", "${firstComposition}+$secondComposition", "相互作用详情页", "分享")
                    }
                    ServiceRouter.getInstance().getService(IH5Service::class.java).share(webFragment)
                }
                1 -> {
                    // Prefills the search with both compositions and the hot word, sent on as a
                    // JSON route param.
                    val searchParam = InteractionSearchParam(params?.firstComposition,
                            params?.secondComposition, "相互作用详情页", params?.hotWord)
                    RouteNavigator.navigate("/drug/drug_interact_search", JsonUtils.toJson(searchParam))

                }
                2 -> {
                    RouteNavigator.navigateTo("/drug/drug_interact_each_other_main")
                }
            }
        }
    }


    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        viewModel.param = params!!
        onLoadingAction(2)

    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun initData() {
        observeUiState(viewModel.uiState, this)
        observe(viewModel.detailLiveData) {
            val url = it.linkUrl
            webFragment = ServiceRouter.getInstance().getService(IH5Service::class.java).getFragment(H5Param(url ?: ""))
            // Using replace rather than add keeps a single fragment in the container after repeat
            // emissions.
            supportFragmentManager.beginTransaction().replace(R.id.layout_contain, webFragment!!).commit()

            interactionId = it.id.toString()
            // Logs the page view with the id, the "first+second" pair and the view source.
            ToolTracker.trackView("v1_tool_viewMultaulActionDetail", interactionId, "${params?.firstComposition}+${params?.secondComposition}", params?.bpViewSource)

        }
    }

    /**
     * Super always receives 2, whatever code is passed, and then the detail is requested again.
     */
    override fun onLoadingAction(code: Int) {
        super.onLoadingAction(2)
        viewModel.interactionDetail()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.apply {
            if (action == MotionEvent.ACTION_DOWN) {
                val rightTitleView = mBinding!!.layoutTitleBar.getRightView()

                // Only ACTION_DOWN is checked, and the event still goes to super afterward, so
                // closing the menu never consumes the touch.
                val event = if (!ViewUtils.isPointInView(rightTitleView, x, y)) {
                    //点到了右上角以外的区域，关闭菜单
                    { presenter.dismiss() }
                } else {
                    null
                }
                event?.invoke()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getLoadSirTargetView(): View {
        return mBinding!!.layoutContain
    }

    /**
     * A non-empty JSON route param wins. A parse failure is printed only when logging is on and
     * falls back to the Parcelable extra, and the result is null if neither gives params.
     */
    override fun parseParams(bundle: Bundle?): InteractionDetailParams? {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>("params") as? InteractionDetailParams
        val paramStr = RouteNavigator.getRouteParam(intent)
        var fromJson: InteractionDetailParams? = null
        if (!paramStr.isNullOrEmpty()) {
            try {
                fromJson = JsonUtils.fromJson(paramStr, InteractionDetailParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
            }
        }

        return fromJson ?: parcelableExtra
    }

    /**
     * Name reported for this screen, kept in Chinese as elsewhere in this activity.
     */
    override fun getActivityName() = "相互作用-相互作用详情页"
}
