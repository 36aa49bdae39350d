/*
 * Shows a global new drug detail page by embedding a web fragment from the H5 service and loading
 * the link passed in the screen's parameters. parseParams supplies those parameters, and initData
 * uses them to build the fragment, record a view event and decide whether the title bar's right
 * button shows. That button opens a popup menu whose choices share the page through the stored
 * fragment, open search, or go to the medicine main screen. Touches outside the button close the
 * popup, and the web loading callback sets the title once loading ends.
 */
package cn.org.dalrifen.module_drug.global.view.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent

import androidx.fragment.app.Fragment

import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.global.params.GlobalNewDrugDetailParam

import com.alibaba.android.arouter.facade.annotation.Route

import app.drug.binding.TitleFrameBaseBinding

import app.ui.common.TopRightPopupMenu

import app.router.RouteNavigator

import router.ServiceRouter

import app.main.ToolTracker

import app.databinding.AnalyticsTracker

import app.util2.JsonUtils
import app.util2.ToolLog

import app.util.views.ViewUtils

import app.webview.WebLoadingCallback

@Route(path = "/drug/drug_global_new_drug_detail")
class GlobalNewDrugDetailActivity :
    BaseParamVMActivity<TitleFrameBaseBinding, GlobalNewDrugDetailParam>(), WebLoadingCallback {
    /**
     * Created lazily on first access. dispatchTouchEvent touches it on every down event outside
     * the right button, so that can be what first creates it.
     */
    val presenter: TopRightPopupMenu by lazy {
        TopRightPopupMenu(this)
    }
    /**
     * Assigned in initData and later handed to the share call. It stays null until initData runs.
     */
    private var webFragment: Fragment? = null

    override fun initViews() {
        mBinding.layoutTitleBar.setOnLeftClickListener {
            finish()
        }
        mBinding.layoutTitleBar.setOnRightClickListener {
            presenter.showAtAnchor(mBinding.layoutTitleBar)
        }

        // Position 0 logs a share event and then shares the web fragment, 1 opens search scoped to
        // new drugs, and 2 goes to the medicine main screen. Any other position does nothing.
        presenter.setSelectCallback { position ->
            when (position) {
                0 -> {
                    params?.let {
                        // A missing id or title is sent as an empty string so tracking still
                        // fires. With null params nothing is logged, but sharing still runs.
                        AnalyticsTracker.trackDetailOperate(it.globalNewDrugId ?: "", it.navigationTitle ?: "", "全球新药详情页", "分享")
                    }
                    ServiceRouter.getInstance().getService(IH5Service::class.java).share(webFragment)
                }
                1 -> {
                    val param = SearchParam("newDrug", "全球新药详情页")
                    ServiceRouter.getInstance().getService(ISearchService::class.java).startActivity("/search/search_child", param)
                }
                2 -> {
                    RouteNavigator.navigate("/drug/drug_global_medicine_main")
                }
            }
        }
    }

    override fun getActivityName(): String {
        return "全球新药-药品详情页"
    }

    override fun initData() {
        super.initData()
        // A null param or link falls back to an empty string rather than failing.
        val param = H5Param(
            linkUrl = params?.linkUrl ?: "",
            hiddenNavBar = 1
        )
        webFragment = ServiceRouter.getInstance().getService(IH5Service::class.java).getFragment(param)
        // replace swaps out any fragment already in layout_contain. The !! throws if getFragment
        // returned null.
        supportFragmentManager.beginTransaction().replace(R.id.layout_contain, webFragment!!).commit()

        ToolTracker.trackView(
            "v1_tool_viewNewMedicationDetail",
            params?.globalNewDrugId,
            params?.navigationTitle,
            params?.bpViewSource
        )

        // The right button shows only when hiddenNavRightButton is 0. A value of 1 hides it, and
        // with null params the check becomes null == 0, which is false, so it is hidden too.
        ViewUtils.setVisibleOrGone(mBinding.layoutTitleBar.getRightView(), params?.hiddenNavRightButton == 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.drug_activity_global_new_drug_detail
    }

    // Params come either as a JSON string from the route or as a parcelable extra.
    override fun parseParams(bundle: Bundle?): GlobalNewDrugDetailParam? {
        val intent = intent
        val json = RouteNavigator.getRouteJson(intent)
        // JSON from the route takes priority, and a null or empty string skips parsing.
        val fromJson = if (!json.isNullOrEmpty()) {
            try {
                JsonUtils.fromJson(json, GlobalNewDrugDetailParam::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {

                    e.printStackTrace()
                }
                // A parse failure is printed only when ToolLog.enabled is set, then treated as no
                // JSON, so the parcelable extra is tried next.
                null
            }
        } else {
            null
        }
        // as? yields null when the params extra is absent or of another type, so the screen can
        // run with null params.
        return fromJson ?: intent.getParcelableExtra<Parcelable>("params") as? GlobalNewDrugDetailParam
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any down event outside the right view closes the popup, so tapping elsewhere dismisses
        // an open menu.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN && !ViewUtils.isPointInView(mBinding.layoutTitleBar.getRightView(), ev.x, ev.y)) {
            presenter.dismiss()
        }
        // The event is still passed on, so a tap outside the menu both closes it and reaches the
        // view that was tapped.
        return super.dispatchTouchEvent(ev)
    }


    override fun setRefreshing(isRefreshing: Boolean) {
    }

    override fun onLoadResult(isSuccess: Boolean, title: String) {
        // On a failed load the title bar is set to an empty string rather than the reported title.
        mBinding.layoutTitleBar.setTitle(if (isSuccess) title else "")
    }

    override fun onRetry2() {
    }

}
