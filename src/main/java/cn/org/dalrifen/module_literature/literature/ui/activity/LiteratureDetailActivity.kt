/*
 * Shows a literature detail page as a web fragment from the H5 service. Params come from the route
 * JSON first and from the "params" parcelable extra as a fallback. parseArguments builds an
 * H5Param from linkUrl and bpViewSource and places the fragment in layout_contain. As the web
 * fragment's loading callback, the activity copies the page title into the title bar when a load
 * succeeds and clears it when it fails.
 */
package cn.org.dalrifen.module_literature.literature.ui.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_literature.R
import cn.org.dalrifen.module_literature.literature.params.LiteratureDetailParams
import com.alibaba.android.arouter.facade.annotation.Route
import app.util2.JsonUtils
import app.util2.ToolLog
import literature.databinding.LiteratureActivityLiteratureDetailBinding
import app.router.RouteNavigator
import router.ServiceRouter
import app.webview.WebLoadingCallback

/**
 * 文献详情
 * */
@Route(path = "/literature/literature_detail")
class LiteratureDetailActivity :
        BaseParamVMActivity<LiteratureActivityLiteratureDetailBinding, LiteratureDetailParams>(),
        WebLoadingCallback {

    private var webFragment: Fragment? = null

    override fun getLayoutId(): Int = R.layout.literature_activity_literature_detail

    override fun bindEvents() {
        mBinding.titleView.setOnLeftClickListener { finish() }
    }

    /**
     * A parse exception is caught, and its stack trace is printed only when ToolLog.enabled. Null
     * comes back when neither the JSON nor the extra gives a LiteratureDetailParams.
     */
    override fun parseParams(savedInstanceState: Bundle?): LiteratureDetailParams? {
        val jsonParams = RouteNavigator.getRouteParams(intent)
        var params: LiteratureDetailParams? = null
        if (!jsonParams.isNullOrEmpty()) {
            params = try {
                JsonUtils.gson.fromJson(jsonParams, LiteratureDetailParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) e.printStackTrace()
                null
            }
        }
        if (params == null) {
            params = intent.getParcelableExtra<Parcelable>("params") as? LiteratureDetailParams
        }
        return params
    }

    override fun parseArguments(savedInstanceState: Bundle?) {
        super.parseArguments(savedInstanceState)

        // A missing params object or linkUrl becomes an empty URL rather than null; bpViewSource
        // stays null in that case.
        val param = H5Param(
            params?.linkUrl ?: "",
            bpViewSource = params?.bpViewSource
        )
        webFragment = ServiceRouter.getInstance().getService(IH5Service::class.java).getFragment(param)
        // replace swaps out any fragment already in layout_contain, so the container holds only
        // this web page.
        supportFragmentManager.beginTransaction().replace(R.id.layout_contain, webFragment!!).commit()
    }

    override fun setRefreshing(show: Boolean) {
    }

    /**
     * Failure sets an empty title, so a title from an earlier successful load does not remain.
     */
    override fun onLoadResult(success: Boolean, title: String) {
        if (success) {
            mBinding.titleView.setTitle(title)
        } else {
            mBinding.titleView.setTitle("")
        }
    }

    override fun onRetry2() {
    }

    override fun getActivityName(): String = "文献追踪-文献详情页"
}
