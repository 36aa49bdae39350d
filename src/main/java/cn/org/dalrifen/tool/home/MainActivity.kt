/*
 * Hosts the home screen: a tab controller that shows tab fragments in fragmentContainer, plus
 * routing for whatever intent opened the activity. parseArguments does the first-time setup. It
 * ties tab-bar visibility to the soft keyboard, registers the download-complete receiver, asks for
 * login when there is no user, selects or restores tabs, and starts the version check and WebView
 * warm-up. handleIntentRoute runs on creation and on each new intent. It tries a push payload,
 * then a deep link in the app scheme, then a WeChat entry route, and stops at the first that
 * matches. onSaveInstanceState stores each tab fragment under its index, plus the selected
 * position, and parseArguments reads them back.
 */
package cn.org.dalrifen.tool.home

import item.ItemBean
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.databinding.AnalyticsTracker
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_push.getui.GeTuiData
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.tool.wxapi.WXEntryBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.igexin.sdk.PushManager
import app.base.BaseApplication
import app.login.LoginState
import h9.MainBinding
import app.main.ClickHandler
import app.main.MainTabsController
import app.main.VersionUpdateManager
import app.main.applyLinkParam
import app.main.recordLinkParam
import app.update.VersionUpdateViewModel
import app.util2.JsonUtils
import app.util2.ToolLog
import app.util.views.setVisible
import app.webview2.ContextWarmupIdleHandler
import app.webview2.WebViewPool
import app.user2.UserUtils.currentUser
import app.util3.ResourceUtils
import cn.org.dalrifen.tool.R
import r3.observe
import r3.resString
import r3.toastRes
import router.ServiceRouter
import app.router.RouteNavigator
import text.mask.SoftKeyboardWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/app/app_main")
class MainActivity : BaseContentActivity<MainBinding>() {


    /**
     * Kept so that onDestroy unregisters the same instance that parseArguments registered.
     */
    private var downloadReceiver: DownloadApkCompleteReceiver? = null

    private val viewModel: VersionUpdateViewModel by viewModel()
    /**
     * Lazy because it needs mBinding.layoutTab; it is first read in parseArguments.
     */
    private val tabController by lazy { MainTabsController(this, R.id.fragmentContainer, mBinding.layoutTab, VisibilityCallback(this)) }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun initViews() {
        handleIntentRoute()
    }

    override fun bindEvents() {
        mBinding.actionView.setOnClickListener(ClickHandler)
    }

    override fun parseArguments(savedInstanceState: Bundle?) {
        SoftKeyboardWatcher(this, object : SoftKeyboardWatcher.Listener {
            override fun onChanged(shown: Boolean) {
                // The tab bar is hidden while the keyboard is shown and shown again when it
                // closes.
                mBinding.layoutTab.setVisible(!shown)
            }
        })

        downloadReceiver = DownloadApkCompleteReceiver()
        // Only senders holding SEND_DOWNLOAD_COMPLETED_INTENTS can deliver to this receiver.
        registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            "android.permission.SEND_DOWNLOAD_COMPLETED_INTENTS",
            null
        )

        //登录
        val user = currentUser
        val loginState = LoginState.isRequesting
        // Skips the request while a login is already in progress, so that a second login flow is
        // not started.
        if (user == null && !loginState) {
            ServiceRouter.getInstance().getService(LoginService::class.java).requestLogin(this, null)
        }

        //注册按钮
        tabController.apply {
            // A null bundle means a fresh start. Otherwise the fragments saved under the keys "0"
            // to "2" are put back into the controller's map.
            if (savedInstanceState == null) {
                //始终是默认第一个
                tabLayout.getTabAt(DEFAULT_TAB_INDEX)?.select()
            } else {
                //恢复Fragment
                for (i in 0 until 3) {
                    // A missing key leaves that slot as it was.
                    fragmentManager.getFragment(savedInstanceState, i.toString())?.let {
                        fragments[i] = it
                    }
                }

                //恢复选择位置
                val currentPosition = savedInstanceState.getInt("currentPosition")
                // getInt returns 0 when the key was never written, so the first tab is selected.
                tabLayout.getTabAt(currentPosition)?.select()
            }
        }

        // Starts the version check and WebView warm-up after the tabs are set up.
        onLoadingAction()
    }

    override fun initData() {
        //调整版本更新
        observe(viewModel.updateLiveData) {
            it?.let {
                // forceFlag wins. forceFlag 1 passes true as the second argument whatever
                // updateFlag is. Otherwise, updateFlag 1 passes false. Any other values show
                // nothing.
                if (it.forceFlag == 1) {
                    VersionUpdateManager(this, true, it.downloadUrl).showUpdate(it)
                } else if (it.updateFlag == 1) {
                    VersionUpdateManager(this, false, it.downloadUrl).showUpdate(it)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_main
    }

    /**
     * Makes the status bar transparent with content drawn beneath it, then repeats the setup with
     * dark status-bar icons on M and later.
     */
    override fun setStatusBarDark() {
        val decorWindow = window
        decorWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        decorWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        decorWindow.statusBarColor = 0
        decorWindow.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val childAt: View? = decorWindow.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        if (childAt != null) {
            // Stops the root content view from padding itself for the system bars, so the layout
            // starts under the status bar.
            childAt.fitsSystemWindows = false
            childAt.requestApplyInsets()
        }

        val statusWindow = window
        // EMUI 3.1 keeps the translucent status flag
        var emuiVersion = ""
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            emuiVersion = clazz.getDeclaredMethod("get", String::class.java)
                .invoke(clazz, "ro.build.version.emui") as String
        } catch (e: Exception) {
        }
        // Keeps FLAG_TRANSLUCENT_STATUS only when the property reads exactly EmotionUI_3.1. If
        // reflection fails, the version stays empty and the flag is cleared.
        if ("EmotionUI_3.1" != emuiVersion) {
            statusWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        statusWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusWindow.statusBarColor = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from M on. Earlier versions get the same
            // layout flags without it.
            statusWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            statusWindow.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun onLoadingAction(action: Int) {
        // Its answer arrives through updateLiveData, which initData observes.
        viewModel.versionUpdate()

        try {

            WebViewPool.getInstance().also{
                // Warm-up is queued only when the pool is empty. It then runs when the main
                // looper's queue next goes idle, after pending UI work.
                if (it.webViews.isEmpty()) {
                    Looper.myQueue().addIdleHandler(
                        ContextWarmupIdleHandler(it, applicationContext)
                    )
                }
            }
        } catch (e: Exception) {
            if (ToolLog.enabled) {
                e.printStackTrace()
            }
        }
    }

    private fun handleIntentRoute() {
        // 处理GeTui推送
        val (route, gson) = intent?.let {
            // The rk extra holds push JSON. Bad JSON is logged and gives null, which falls through
            // to the deep-link check.
            it.getStringExtra("rk").takeIf { str -> !str.isNullOrEmpty() }?.let { data ->
                try {
                    val g = JsonUtils.fromJson<GeTuiData>(data)
                    g
                } catch (e: Exception) {
                    if (ToolLog.enabled) e.printStackTrace()
                    null
                }
            }
        }.let {
            val url = it?.url
            if (url != null) {
                // The pair is (route, payload). The route comes from extractRoute on the payload's
                // url, and both are null when there is no url.
                RouteNavigator.extractRoute(Uri.parse(url)) to it
            } else null to null
        }
        val level1Page = route?.first
        val otherRoute = route?.second

        // This needs both a first-level page and the payload. Once this branch is taken, matched
        // is true even if navigation throws, so the later sources are skipped.
        val matched = if (level1Page != null && gson != null) {
            try {
                // Feedback is sent only when gtaction, gttask and the client id are all present.
                // The check value is the MD5 of taskId, clientId and uid joined together, and uid
                // reads "null" when there is no user. A gtaction that is not a number throws and
                // is swallowed below.
                intent?.getStringExtra("gtaction")?.let { actionId ->
                    PushManager.getInstance().also {
                        val context = BaseApplication.getInstance()
                        val taskId = intent?.getStringExtra("gttask")
                        val clientId = it.getClientid(context)
                        if (taskId != null && clientId != null) {
                            val verifyMd5 = ResourceUtils.md5Hex("$taskId$clientId${currentUser?.uid}".toByteArray())
                            it.sendFeedbackMessage(context, taskId, verifyMd5, (actionId.toInt()))
                        }
                    }
                }
            } catch (e: Exception) {
            }

            // The click is tracked before navigation, so it is recorded even when routing fails.
            AnalyticsTracker.trackPushClick(ItemBean("Push", gson.title, gson.pushId, gson.content, gson.bpContentType))

            try {
                ServiceRouter
                    .getInstance()
                    .build(level1Page)
                    .also { c ->
                        otherRoute?.takeIf {
                            // The rest of the route is passed on under rk only when it is not
                            // empty.
                            it.isNotEmpty()
                        }?.let {
                            c.withString("rk", it)
                        }
                    }.navigation()
            } catch (e: Exception) {

            }
            true
        } else {
            false
        }

        if (matched) return

        val data = intent.data
        // Only links whose scheme equals the app_scheme string are handled. An exception counts as
        // not matched, so the WeChat check still runs.
        val linkMatched = if (data != null && data.scheme == resString(R.string.app_scheme)) {
            try {
                val (level1PageName, urlParam) = RouteNavigator.extractRoute(data)

                // Link parameters are applied and recorded even when no page name is found.
                applyLinkParam(urlParam)
                recordLinkParam(urlParam)

                level1PageName?.let { RouteNavigator.navigate(it, urlParam) }
                level1PageName != null
            } catch (e: Exception) {
                false
            }
        } else false

        if (linkMatched) return

        // 判断是否有微信跳转过来的数据
        val wxEntry = intent.getParcelableExtra<WXEntryBean>("var1")
        ToolLog.logInfo("router=${wxEntry?.routeUrl}")
        // The var1 extra carries a WXEntryBean, and navigation happens only for a non-empty
        // routeUrl.
        if (!wxEntry?.routeUrl.isNullOrEmpty()) {
            RouteNavigator.navigateByUrl(wxEntry?.routeUrl)
        }
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means there has been none.
     */
    private var lastBackPressTime = 0L

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Two presses less than 3000 ms apart move the task to the background instead of finishing
        // it. For example, presses at 10000 and 12500 ms move it back. Presses at 10000 and 13500
        // ms only show the hint again and store 13500.
        if (currentTime - lastBackPressTime < 3000) {
            moveTaskToBack(true)
        } else {
            lastBackPressTime = currentTime
            R.string.app_press_again_exit_program.toastRes()
        }

    }



    override fun onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration in parseArguments.
        downloadReceiver?.let { unregisterReceiver(it) }


        super.onDestroy()

        tabController.apply {
            // Releases the controller's icon arrays once the activity is torn down.
            disabledIcons.recycle()
            enabledIcons.recycle()
        }

        WebViewPool.getInstance().apply {
            try {
                // Removes child views and destroys each pooled WebView. An exception is printed
                // rather than thrown, so teardown carries on.
                this@apply.webViews.forEach {
                    it.removeAllViews()
                    it.destroy()
                    webViews.remove(it)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first because handleIntentRoute reads intent and must see the new one.
        setIntent(intent)
        handleIntentRoute()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        tabController.apply {
            // The keys are the tab index as a string, together with currentPosition below: the
            // same keys that parseArguments reads back.
            fragments.forEach { (id, fragment) ->
                fragmentManager.putFragment(outState, id.toString(), fragment)
            }

            outState.putInt("currentPosition", selectedIndex)
        }
    }

}
