/*
 * Builds on the binding activity to add LoadSir page states, a loading dialog, ARouter injection
 * and Sensors screen tracking. preInit injects routed fields, creates the dialog, styles the
 * status bar and sets the footer's no-more-data text. initLayout then registers LoadSir on the
 * view returned by getLoadSirTargetView. If that view is null, loadService stays null and the
 * content, empty, error and no-network calls change no page state. Tracking reports the simple
 * class name plus an optional title.
 */
package cn.org.dalrifen.lib_base.base.activity

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.databinding.ViewDataBinding
import app.click.dispatch.ErrorCallback
import app.click.dispatch.RetryCallback
import app.listener3.BitmapPostTask
import app.listener3.LiveDataObserverWrapper
import app.loading.LoadingBean
import callbacks.PageStateHelper
import app.util3.ResourceUtils
import app.ui.reload.ReloadListener
import app.util2.ToolLog
import cn.org.dalrifen.bridge.base.BaseVMActivity
import cn.org.dalrifen.lib_base.R
import cn.org.dalrifen.lib_common.preview.ImagePreviewActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Field
import java.lang.reflect.Method
import ui.base.LoadingDialog

/**
 * 继承于[BaseVMActivity]
 * 实现页面加载状态切换
 * 集成ARouter、Sensors统计页面信息
 *
 * 此处不与ViewModel的生命周期绑定，如果有需要请在子类中对ViewModel进行扩展实现。
 *
 */
abstract class BaseContentActivity<B : ViewDataBinding> : BaseVMActivity<B>()
    , PageStateHelper, ScreenAutoTracker {

    /* 加载对话框 */
    lateinit var mLoadingDialog: LoadingDialog
    /**
     * Null until initLayout runs, and it stays null when no target view is given, so every use
     * goes through a safe call.
     */
    var loadService: LoadService<*>? = null

    override fun preInit() {
        ARouter.getInstance().inject(this)

        // 初始化加载对话框
        mLoadingDialog = LoadingDialog(this)

        // 设置状态栏样式
        setStatusBarDark()

        // This assigns a static field on ClassicsFooter, so the text applies to every such footer
        // in the process, not only this page.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ResourceUtils.getString(R.string.base_no_more_data_tips2)
    }

    override fun initLayout() {
        super.initLayout()
        // This must follow super.initLayout() so that the layout is already set when the target
        // view is requested and wrapped.
        loadService = registerLoadSir()
    }

    /**
     * 获取ActivityName
     */
    open fun getActivityName(): String {
        return javaClass.simpleName
    }

    /**
     * 是否可以实现状态栏渲染，默认除图片预览页外均支持，默认实现状态栏着色。
     * 子类进行重写覆盖此方法。
     */
    open fun isStatusBarEnabled(): Boolean {
        return this !is ImagePreviewActivity
    }

    /**
     * 设置状态栏为深色字体，并将状态栏着色为白色
     */
    open fun setStatusBarDark() {
        if (isStatusBarEnabled()) {
            // On API 23 and up, the light-status-bar bit is OR-ed into the existing flags to keep
            // them. Older Xiaomi devices get the MIUI dark-mode extra flag through reflection
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else if (ResourceUtils.isXiaomi) {
                val clazz: Class<out Window> = window.javaClass
                try {
                    val layoutParams =
                        Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                    val field: Field =
                        layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    val darkModeFlag: Int = field.getInt(layoutParams)
                    val extraFlagField: Method = clazz.getMethod(
                        "setExtraFlags",
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    // The same flag value goes in as both arguments. Any failure in the lookup or
                    // the call is caught, and the stack trace prints only when ToolLog.enabled is
                    // set.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag)
                } catch (e: Exception) {
                    if (ToolLog.enabled) {
                        e.printStackTrace()
                    }
                }
            }
            window.statusBarColor = Color.WHITE
        }
    }

    open fun getLoadSirTargetView(): View? {
        return null
    }

    /**
     * 用来注册状态切换的View
     */
    open fun registerLoadSir(): LoadService<*>? {
        // Uses the default LoadSir setup, and returns null without registering when there is no
        // target view.
        return getLoadSirTargetView()?.let { LoadSir.getDefault().register(it, ReloadListener(this, 0)) }
    }

    /**
     * 成功渲染
     */
    override fun showContent() {
        // The dialog is dismissed first, so a dialog opened by showLoading does not stay over the
        // loaded page.
        hideLoading()
        loadService?.showSuccess()
    }

    override fun showEmpty() {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override fun showToast(message: String?) {
        ResourceUtils.showToast(message)
    }

    override fun showLoading() {
        mLoadingDialog.show(this)
    }

    override fun hideLoading() {
        mLoadingDialog.dismissIfShowing()
    }

    override fun showError(errorMsg: String?, code: Int?) {
        loadService?.showCallback(ErrorCallback::class.java)
        // The message and code are handed to the already shown ErrorCallback, wrapped in
        // LiveDataObserverWrapper.
        val bundle = LiveDataObserverWrapper(errorMsg, code)
        loadService?.setCallBack(ErrorCallback::class.java, bundle)
    }

    override fun showNoNetwork(responseCode: Int?, errorMsg: String?, isNetCheckEnabled: Int?) {
        loadService?.showCallback(RetryCallback::class.java)
    }

    // 1：显示加载框；2：切换到主线程处理
    open fun onLoadingAction(action: Int = DEFAULT_STATE) {
        // Only 1 and 2 do anything. DEFAULT_STATE (0) or any other value does nothing. Action 2
        // posts BitmapPostTask to the main looper, so it runs later even when this is called on
        // the main thread.
        when (action) {
            1 -> {
                showLoading()
            }
            2 -> {
                Handler(Looper.getMainLooper()).post(BitmapPostTask(this, 2))
            }
        }
    }

    open fun getTrackTitle() : String? {
        return null
    }

    override fun getScreenUrl(): String {
        return javaClass.simpleName
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            put("\$screen_name", getActivityName())
            // The title key is added only when getTrackTitle is non-null. The default returns
            // null, so only the screen name is sent.
            getTrackTitle()?.let { put("\$title", it) }
        }
    }

    override fun onEmptyRetry() {
        onRetry()
    }

    open fun onRetry() {
        onLoadingAction(2)
    }

    override fun onEvent(msg: LoadingBean) {

    }

    override fun onDetached() {

    }

    companion object{
        const val DEFAULT_STATE = 0
    }
}
