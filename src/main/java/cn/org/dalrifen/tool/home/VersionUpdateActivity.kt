package cn.org.dalrifen.tool.home

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.dispatch.ClickDispatcher
import app.databinding.VersionUpdateBinding
import app.util3.ResourceUtils.Companion.observeLiveData
import app.util3.ResourceUtils.Companion.showToastRes
import app.listener2.DispatchClickListener
import app.update.VersionUpdateViewModel
import app.util2.ToolLog
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_common.repo.update.VersionUpdateBean
import cn.org.dalrifen.tool.R
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/app/app_versionUpdate")
class VersionUpdateActivity : BaseContentActivity<VersionUpdateBinding>() {

    private val viewModel: VersionUpdateViewModel by viewModel()
    var versionBean: VersionUpdateBean? = null

    override fun getLayoutId(): Int {
        return R.layout.version_update
    }

    public override fun initViews() {
        setStatusBarMode()

        val window = window
        //华为EMUI版本号
        var emuiCode = ""
        try {
            val clazz: Class<*> = Class.forName("android.os.SystemProperties")
            val method = clazz.getDeclaredMethod("get", String::class.java)
            emuiCode = method.invoke(clazz, "ro.build.version.emui") as String
        } catch (ignore: Exception) {
            // ignore
        }
        if ("EmotionUI_3.1" != emuiCode) {
            val mFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            window.clearFlags(mFlags)
        }
        //需要透明状态栏功能,该标志位应该和 clearFlags() 方法一起调用
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //这个必须设置，状态栏才会支持透明，背景就是你设置的颜色值
        window.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        val ivBack = binding.ivBack
        val layoutParams = ivBack.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            val params = layoutParams
            val statusBarHeight: Int = try {
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) this@VersionUpdateActivity.resources.getDimensionPixelSize(
                    resourceId
                ) else 0
            } catch (e: Exception) {
                if (ToolLog.isLogOutput()) {
                    e.printStackTrace()
                }
                0
            }
            params.setMargins(0, statusBarHeight, 0, 0)
            ivBack.layoutParams = params
        }
    }

    override fun bindEvents() {
        binding.ivBack.setOnClickListener(object : DispatchClickListener() {
            override fun onClicks(v: View) {
                finish()
            }
        })
        binding.btnUpdate.setOnClickListener(object : ClickDispatcher() {
            override fun onClicks(v: View, vs: Long) {
                val versionUpdateBean = versionBean
                if (versionUpdateBean == null
                    || versionUpdateBean.linkUrl.isNullOrEmpty()
                ) {
                    showToastRes(R.string.version_update_hint)
                    return
                }
                val util = Util(this@VersionUpdateActivity)
                if (util.isConnected && util.wifiState) {
                    util.downLoadInApp(versionUpdateBean)
                } else {
                    util.dialogOfWIFI(versionUpdateBean)
                }
            }
        })
    }

    override fun initData() {
        observeLiveData(viewModel.updateLiveData) { data: VersionUpdateBean? ->
            if (data != null) {
                versionBean = data
            }
        }
    }

    override fun onLoadingAction(retry: Int) {
        viewModel.getVersionUpdateDataWrapByLiveData()
    }
}
