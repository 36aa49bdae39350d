/*
 * Shows a web page in a fragment under a title bar whose right button opens a popup menu.
 * parseParams builds GardaTraDetailParams from the route JSON or from the intent extra.
 * parseArguments then uses linkUrl to reuse or create the H5 fragment, records a view event and
 * sets the right button's visibility. Menu picks share the fragment, open search or navigate to
 * another route, and a press outside the right view dismisses the popup. onLoadResult sets the
 * title from the page load.
 */
package cn.org.dalrifen.module_drug.warn.view.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent

import androidx.fragment.app.Fragment

import app.main.ToolTracker

import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.warn.params.GardaTraDetailParams

import app.drug.binding.TitleFrameBaseBinding
import app.ui.common.TopRightPopupMenu
import app.databinding.AnalyticsTracker
import app.util.views.ViewUtils
import app.util2.JsonUtils
import app.util2.ToolLog
import app.webview.WebLoadingCallback

import com.alibaba.android.arouter.facade.annotation.Route

import app.router.RouteNavigator

import router.ServiceRouter

@Route(path = "/drug/drug_warning_detail")
class GardaTraDetailActivity : BaseParamVMActivity<TitleFrameBaseBinding, GardaTraDetailParams>(), WebLoadingCallback {

    /**
     * Hosted web fragment; it is set in parseArguments and handed to the share action.
     */
    private var webFragment: Fragment? = null

    /**
     * Popup for the right title button, built lazily on first access.
     */
    val viewModel by lazy { TopRightPopupMenu(this) }

    override fun getLayoutId(): Int = R.layout.drug_activity_global_new_drug_detail
    override fun setRefreshing(refreshing: Boolean) {}
    override fun onRetry2() {}

    override fun bindEvents() {
        mBinding.layoutTitleBar.let { tb ->
            tb.setOnLeftClickListener { finish() }
            tb.setOnRightClickListener { viewModel.showAtAnchor(mBinding.layoutTitleBar) }
            //右侧弹窗选择回调
            viewModel.setSelectCallback {
                // The menu index picks the action: 0 shares, 1 searches and 2 navigates; any other
                // index does nothing.
                when (it) {
                    0 -> {
                        //分享
                        params?.apply {
                            // A null uuid or title is sent as an empty string.
                            AnalyticsTracker.trackDetailOperate(
                                uuid?:"",
                                navigationTitle?:"","药物警示详情页","分享")

                        }

                        ServiceRouter.getInstance()
                            .getService(IH5Service::class.java)
                            .share(webFragment)
                    }
                    1 -> {
                        //搜索
                        ServiceRouter.getInstance()
                            .getService(ISearchService::class.java)
                            .startActivity("/search/search_child", SearchParam("gardaTra", "药物警示详情页"))
                    }
                    2 -> {
                        RouteNavigator.navigation("/drug/drug_warning_main")
                    }
                }
            }
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // A missing linkUrl is passed as an empty string.
        val param = H5Param(params?.linkUrl ?: "")
        // After recreation the fragment manager restores the fragment in layout_contain, so it is
        // reused instead of a second copy being added.
        webFragment = supportFragmentManager.findFragmentById(R.id.layout_contain)
        if (webFragment == null) {
            webFragment = ServiceRouter.getInstance().getService(IH5Service::class.java).getFragment(param)
            supportFragmentManager.beginTransaction().add(R.id.layout_contain, webFragment!!).commit()
        }

        ToolTracker.trackView("v1_tool_viewMedicationWarningDetail",
            params?.uuid,
            params?.navigationTitle,
            params?.bpViewSource)

        val hiddenNavRightButton= params?.hiddenNavRightButton
        mBinding.layoutTitleBar.let {
            // The right button shows only when hiddenNavRightButton is 0; with 1, or with null
            // params, it is gone.
            ViewUtils.setVisibleOrGone(it.getRightView(),hiddenNavRightButton==0)

        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            // Only ACTION_DOWN is checked. A press on the right view is left alone so its click
            // can open the popup, and the event always continues to super.
            if (it.action == MotionEvent.ACTION_DOWN) {
                if (!ViewUtils.isPointInView(mBinding.layoutTitleBar.getRightView(), it.x, it.y)) {
                    viewModel.dismiss()
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }
    override fun onLoadResult(success: Boolean, title: String) {
        // A failed load clears the title rather than keeping the previous one.
        mBinding.layoutTitleBar.setTitle(if (success) title else "")
    }

    // Params come from the route JSON first, then from the "params" extra.
    override fun parseParams(bundle: Bundle?): GardaTraDetailParams? {
        var params: GardaTraDetailParams? = null
        val intent = intent
        val paramJson = RouteNavigator.getParamJson(intent)
        if (!paramJson.isNullOrEmpty()) {
            // Malformed JSON is swallowed here, with the stack trace printed only when
            // ToolLog.enabled, and params stays null.
            try {
                params = JsonUtils.gson.fromJson(paramJson, GardaTraDetailParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled)

                    e.printStackTrace()
            }
        }
        // Falls back to the extra when the JSON is absent, empty or unparsable; as? gives null if
        // that extra is missing or of another type.
        return params ?: intent.getParcelableExtra<Parcelable>("params") as? GardaTraDetailParams
    }

    override fun getActivityName(): String ="药物警示-药品详情页"
}
