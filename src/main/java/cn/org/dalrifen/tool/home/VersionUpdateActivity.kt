/*
 * Shows the app's version-update screen. initViews draws the page under a transparent status bar
 * and moves the back button below it. initData subscribes to the view model's update data before
 * it triggers the first request, so the reply is not missed. Each non-null reply is kept in
 * versionBean for the update button's handler.
 */
package cn.org.dalrifen.tool.home

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.dispatch.ClickDispatcher
import app.util3.ResourceUtils
import app.listener2.DispatchClickListener
import app.update.VersionUpdateViewModel
import app.util2.ToolLog
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_common.repo.update.VersionUpdateBean
import cn.org.dalrifen.tool.R
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import toolbinding.VersionUpdateBinding

@Route(path = "/app/app_versionUpdate")
class VersionUpdateActivity : BaseContentActivity<VersionUpdateBinding>() {

    private val viewModel: VersionUpdateViewModel by viewModel()
    /**
     * Holds the latest non-null reply and is null until the first one arrives; a null emission
     * keeps the previous value.
     */
    var versionBean: VersionUpdateBean? = null

    override fun getLayoutId(): Int {
        return R.layout.version_update
    }

    public override fun initViews() {
        setStatusBarDark()

        val window = window
        //华为EMUI版本号
        var emuiCode = ""
        // Reads a system property by reflection; any failure leaves emuiCode at its initial value,
        // so the branch below still clears the flag.
        try {
            val clazz: Class<*> = Class.forName("android.os.SystemProperties")
            val method = clazz.getDeclaredMethod("get", String::class.java)
            emuiCode = method.invoke(clazz, "ro.build.version.emui") as String
        } catch (ignore: Exception) {
            // ignore
        }
        // The translucent-status flag is kept only when the property equals exactly
        // "EmotionUI_3.1".
        if ("EmotionUI_3.1" != emuiCode) {
            val mFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            window.clearFlags(mFlags)
        }
        //需要透明状态栏功能,该标志位应该和 clearFlags() 方法一起调用
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //这个必须设置，状态栏才会支持透明，背景就是你设置的颜色值
        window.statusBarColor = Color.TRANSPARENT
        // On API 23 and up the light-status-bar flag is added so the bar's icons draw dark over
        // the transparent bar; older levels get only the layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        val ivBack = binding.ivBack
        val layoutParams = ivBack.layoutParams
        // The margin is set only when the back button sits in a ConstraintLayout; otherwise its
        // position is left as laid out.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            val params = layoutParams
            // The height comes from the platform's dimen resource. A missing id or an exception
            // gives 0, which leaves the button at the top edge.
            val statusBarHeight: Int = try {
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) this@VersionUpdateActivity.resources.getDimensionPixelSize(
                    resourceId
                ) else 0
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                0
            }
            // Top margin equals the bar height, e.g. a 72px bar puts the button 72px down; the
            // other three margins are reset to 0.
            params.setMargins(0, statusBarHeight, 0, 0)
            // Assigning the params back makes the view lay out again with the new margin.
            ivBack.layoutParams = params
        }
    }

    override fun bindEvents() {
        // DispatchClickListener kind 23 finishes the page.
        binding.ivBack.setOnClickListener(DispatchClickListener(this, 23))
        // ClickDispatcher's default branch (any kind past 24): with an update (updateFlag 1) it
        // downloads versionBean's downloadUrl through VersionUpdateManager, otherwise it toasts
        // app_version_update_hint.
        binding.btnUpdate.setOnClickListener(ClickDispatcher(this, 25))
    }

    override fun initData() {
        ResourceUtils.observeLiveData(this, viewModel.updateLiveData) { data: VersionUpdateBean? ->
            if (data != null) {
                versionBean = data
            }
        }
        onLoadingAction()
    }

    /**
     * The retry count is ignored; each call sends a fresh version request.
     */
    override fun onLoadingAction(retry: Int) {
        viewModel.versionUpdate()
    }
}
