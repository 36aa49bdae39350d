/*
 * Screen that shows a web page in an H5Fragment2 under a title bar, with a progress overlay.
 * parseParams first tries JSON route params and falls back to a Parcelable "params" extra.
 * parseArguments then uses the result to set the title's visibility and text, attach the fragment,
 * start a version check and show the progress layer. As a WebLoadingCallback, onRetry2 hides the
 * progress layer, setRefreshing hides the title while refreshing, and onLoadResult shows the page
 * title or clears it on failure.
 */
package cn.org.dalrifen.module_h5

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout

import app.fragment.putParams

import module.h5.databinding.ProgressLayoutBinding
import app.bradalia.GalteFenVersionManager
import app.util.views.ViewUtils
import app.util2.JsonUtils
import app.util2.ToolLog
import app.webview.WebLoadingCallback
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.lib_common.repo.js.GalteFenBody
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_h5.R
import com.alibaba.android.arouter.facade.annotation.Route

import h5.web.H5Fragment2

import app.router.RouteNavigator

@Route(path = "/h5/h5_web")
open class H5MainActivity: BaseParamVMActivity<ProgressLayoutBinding, H5Param>(), WebLoadingCallback {

    var webFragment:H5Fragment2? =null //显示webPage的fragment

    override fun getLayoutId(): Int {
        return R.layout.h5_activity_main
    }

    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)
        val mBinding2 = binding!!
        mBinding2.btvTitle.setOnLeftClickListener{
            finish()
        }
        val h5Param = params
        // The title bar is hidden only when params exist and hiddenNavBar is 1; null params or any
        // other value keep it visible.
        mBinding2.btvTitle.setVisibility(if (h5Param!=null && h5Param?.hiddenNavBar == 1) View.GONE else View.VISIBLE)
        val h5Param1 = params
        mBinding2.btvTitle.setTitle(h5Param1?.navigationTitle)
        attachWebFragment(mBinding2.flContent)
        GalteFenVersionManager.instance?.checkLastVersion(GalteFenBody(0, 3))
        ViewUtils.setVisible(mBinding2.flProgress)
    }

    override fun onRetry2() {
        val mBinding: ProgressLayoutBinding = binding!!
        ViewUtils.setGone(mBinding.flProgress)
    }

    override fun setRefreshing(refreshing: Boolean) {
        val mBinding = binding!!
        ViewUtils.setVisibleOrGone(mBinding.btvTitle, !refreshing)
    }

    override fun onLoadResult(success: Boolean, title: String) {
        val mBinding = binding!!
        // On failure the title is set to empty, not left showing the previous title.
        val setTitle = if (!success) "" else title
        mBinding.btvTitle.setTitle(setTitle)
    }

    override fun parseParams(paramString: Bundle?): H5Param? {
        val intent = intent
        val paramsData = RouteNavigator.getParams(intent)
        var h5Param: H5Param? = null
        if (!paramsData.isNullOrEmpty()) {
            // A parse failure is swallowed, with the stack trace printed only when logging is
            // enabled, and h5Param stays null so the extra is tried next.
            try {
                h5Param = JsonUtils.fromJson(paramsData, H5Param::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
            }
        }
        if (h5Param == null) {
            // This is the extra that H5ServiceImpl writes; a missing extra or a different
            // Parcelable type yields null.
            h5Param = intent.getParcelableExtra<Parcelable>("params") as? H5Param
        }
        val param = h5Param
        return param
    }

    /**
     * If the container already holds an H5Fragment2, for example one the FragmentManager restored
     * after recreation, it is reused so no second copy is added; otherwise a new fragment receives
     * the current params.
     */
    open fun attachWebFragment(viewGroup: FrameLayout) {
        val restored = supportFragmentManager.findFragmentById(viewGroup.id) as? H5Fragment2
        if (restored != null) {
            webFragment = restored
            return
        }
        val fragment = H5Fragment2()
        fragment.putParams(params)
        webFragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(viewGroup.id, webFragment!!)
        transaction.commit()
    }
}
