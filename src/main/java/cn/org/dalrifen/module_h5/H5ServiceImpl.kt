/*
 * Implements the routed H5 service that other modules use to get web fragments and page helpers
 * and to open web screens. The activity-starting methods share one guard: a null param, a null
 * linkUrl or a non-HTTP URL shows a missing-parameters toast and stops. Otherwise, when a context
 * is given, the param goes into the "params" extra of an intent for the target activity, the same
 * extra H5MainActivity.parseParams falls back to. startFormulaDetail differs: it navigates by
 * route with the param as JSON and no checks.
 */
package cn.org.dalrifen.module_h5

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import app.alrovel.DrugWebPage
import app.fragment.putParams
import app.util.CommonUtils
import app.util3.ResourceUtils
import app.util2.JsonUtils
import app.webview2.UrlWebViewFactory
import app.webview3.WebViewController
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.CacheH5Param
import cn.org.dalrifen.module_api.h5.params.FormulaH5Param
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_h5.activity.InformationDetailActivity
import cn.org.dalrifen.module_h5.activity.JournalDetailActivity
import cn.org.dalrifen.module_h5.system.H5SystemActivity

import com.alibaba.android.arouter.facade.annotation.Route

import h5.web.H5Fragment2

import app.router.RouteNavigator

@Route(path = "/h5/h5Service")
class H5ServiceImpl : IH5Service {

    /**
     * Nothing to initialise; the context is ignored.
     */
    override fun init(context: Context?) {
    }

    /**
     * The fragment is prepared with putParams, the same way H5MainActivity.attachWebFragment
     * prepares its own.
     */
    override fun getFragment(params: H5Param?): Fragment {
        val fragment = H5Fragment2()
        fragment.putParams(params)
        return fragment
    }

    override fun share(fragment: Fragment?) {
        // Null and fragments of other types are ignored without any message.
        if (fragment is H5Fragment2) {
            fragment.onIdsLoaded()
        }
    }

    override fun start(context: Context?, param: H5Param?) {
        if (param == null || param.linkUrl == null
            || !CommonUtils.isHttpUrl(param.linkUrl)
        ) {
            ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters)
            return
        }
        // With a null context nothing happens and no toast is shown, even though the URL passed
        // the check.
        if (context != null) {
            val intent = Intent(context, H5MainActivity::class.java)
            intent.putExtra("params", param)
            context.startActivity(intent)
        }
    }
    /**为加载系统组件显示的webPage*/
    override fun start2(context: Context?, param: H5Param?) {
        // Same guard as start, but the intent opens H5SystemActivity instead of H5MainActivity.
        if (param == null || param.linkUrl == null || !CommonUtils.isHttpUrl(
                param.linkUrl
            )
        ) {
            ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters)
            return
        }
        if (context != null) {
            val intent = Intent(context, H5SystemActivity::class.java)
            intent.putExtra("params", param)
            context.startActivity(intent)
        }
    }

    override fun startFormulaDetail(context: Context?, param: FormulaH5Param?) {
        // Unlike the other start methods, the param is not validated and context is unused; the
        // target route receives the param as a JSON string.
        RouteNavigator.navigate("/h5/h5_formula_detail", JsonUtils.toJson(param))
    }
    /**资讯详情*/
    override fun startInformationDetail(context: Context?, param: CacheH5Param?) {
        if (param == null || param.linkUrl == null
            || !CommonUtils.isHttpUrl(param.linkUrl)
        ) {
            ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters)
            return
        }
        // A CacheH5Param is put into the same "params" extra key used by start.
        if (context != null) {
            val intent = Intent(context, InformationDetailActivity::class.java)
            intent.putExtra("params", param)
            context.startActivity(intent)
        }
    }
    /**期刊详情*/
    override fun startJournalDetail(context: Context?, param: CacheH5Param?) {
        if (param == null || param.linkUrl == null
            || !CommonUtils.isHttpUrl(param.linkUrl)
        ) {
            ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters)
            return
        }
        if (context != null) {
            val intent = Intent(context, JournalDetailActivity::class.java)
            intent.putExtra("params", param)
            context.startActivity(intent)
        }
    }
    /**药品说明书*/
    override fun getDrugInstruction(anchorFieldId: String?): DrugWebPage {
        // Each helper getter builds a new instance on every call; nothing is cached or shared
        // between callers.
        return DrugWebPage(anchorFieldId)
    }
    /**指南详情*/
    override fun getGuideInstruction(): WebViewController {
        return WebViewController()
    }

    override fun getPreloadWebView(url: String?): UrlWebViewFactory {
        // The url is passed straight to the factory without the HTTP check used by the start
        // methods.
        return UrlWebViewFactory(url)
    }

}
