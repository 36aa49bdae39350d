/*
 * Shows a guide's introduction: a web view loads the link URL from the params while the view model
 * fetches the guide's detail, share content and limits by uuid. Params come from route JSON or an
 * Intent extra. The fetched parts are cached in fields and later packed into the params of the
 * detail page, which is launched for a result. A login event only sets a flag, and the next
 * onResume reloads the data; onResume and onPause also start and report the leave-page timing
 * event.
 */
package cn.org.dalrifen.module_guide.introduction

import app.databinding.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.lib_common.repo.js.GalteFenBody
import cn.org.dalrifen.module_api.guide.params.GuideIntroductionParams
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity
import cn.org.dalrifen.module_guide.detail.GuideDetailParams
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.util2.JsonUtils
import app.util2.ToolLog
import guide.databinding.GuideIntroductionBinding
import app.department.OpenFileRunnable
import app.download2.DownloadListener
import event.LoginEvent
import app.folder.CreateFolderDialog
import app.guide.FinishGuideAction
import app.guide.IntroductionViewModel
import app.guide.PageIndexListener
import app.bradalia.GalteFenVersionManager
import app.listener3.CaseDispatchListener
import app.listener3.DispatchRunnable
import listener.PairDispatchRunnable
import app.router.RouteNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.ServiceRouter
import app.loading.observeLoading
import app.download.bean.DownloadBean
import track.TrackUtils
import app.util.CommonUtils
import app.util3.ResourceUtils
import app.util.views.setGone
import app.util.views.setVisibleOrGone
import app.webview.ProgressWebHost

// [Route] 作为 ARouter 页面入口，外部模块通过路由参数进入该页面。
@Route(path = "/guide/guide_intro")
class GuideIntroductionActivity : BaseParamVMActivity<GuideIntroductionBinding, GuideIntroductionParams>() {

    /**
     * Set by loginSuccess and consumed by onResume, so any number of logins while the page is
     * hidden cause one reload.
     */
    private var needsRefresh = false

    /**
     * Filled by the introduction observer in initData and null until the first non-null response;
     * every use below checks for null.
     */
    @JvmField
    var guideDetail: GuideDetailBean? = null
    private var shareContent: ShareContentBean? = null
    @JvmField
    var guideLimit: GuideLimitBean? = null

    @JvmField
    var webView: ProgressWebHost? = null

    /**
     * Registered in parseArguments; openGuideDetail launches through it and does nothing while it
     * is still null.
     */
    private var intentLauncher: ActivityResultLauncher<Intent>? = null

    val viewModel: IntroductionViewModel by viewModel()

    /**
     * Pending, progress and completion callbacks hand their work to the main thread through
     * runOnUiThread. Pause, cancel and start are ignored, and an error only shows its message as a
     * toast.
     */
    @JvmField
    val downloadListener = object : DownloadListener {
        override fun onPending(bean: DownloadBean?) {
            runOnUiThread(DispatchRunnable(this@GuideIntroductionActivity, 6))
        }

        override fun onPaused(bean: DownloadBean) {
        }

        override fun onCancelled(bean: DownloadBean) {
        }

        override fun onError(bean: DownloadBean, code: Int, msg: String) {
            ResourceUtils.showToast(msg)
        }

        override fun onProgress(bean: DownloadBean) {
            runOnUiThread(PairDispatchRunnable(bean, this@GuideIntroductionActivity, 2))
        }

        override fun onCompleted(bean: DownloadBean) {
            runOnUiThread(OpenFileRunnable(this@GuideIntroductionActivity, bean, 2))
        }

        override fun onStarted(bean: DownloadBean) {
        }
    }

    override fun getLayoutId(): Int = R.layout.guide_activity_guide_introduction

    override fun getActivityName(): String = "指南-指南简介页"

    override fun parseParams(bundle: Bundle?): GuideIntroductionParams? {
        // 优先解析路由携带的 JSON 参数，否则读取 Intent 中的 Parcelable 参数
        val json = RouteNavigator.getRouteJson(intent)
        val routeParams = if (!json.isNullOrEmpty()) {
            // Malformed JSON makes Gson throw. The stack trace prints only when ToolLog is
            // enabled, and the Intent's "params" Parcelable is used instead; a missing or
            // differently typed extra gives null.
            try {
                JsonUtils.gson.fromJson(json, GuideIntroductionParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                null
            }
        } else {
            null
        }
        return routeParams
            ?: intent.getParcelableExtra<Parcelable>("params") as? GuideIntroductionParams
    }

    override fun getLoadSirTargetView(): View = mBinding.layoutContent

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // AndroidX requires registration before the activity is started, so it happens here during
        // setup; results from the detail page go to the dispatch listener.
        intentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CaseDispatchListener(this@GuideIntroductionActivity, 6)
        )
        // Paired with unregister in onDestroy; EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this@GuideIntroductionActivity)
        mBinding.setViewModel(viewModel)
        mBinding.setActivityHandler(GuideIntroductionHandler())

        // The translate button starts disabled until setButtonEnabled turns it on.
        mBinding.tvTranslate.isEnabled = false

        webView = ServiceRouter.getInstance().getService(IH5Service::class.java).getGuideInstruction()
        // Any earlier child of the container is removed before the new web host view is added and
        // the link URL is loaded.
        mBinding.layoutContain.apply {
            removeAllViews()
            addView(webView!!.createView(this@GuideIntroductionActivity))
        }
        webView?.loadUrl(params?.linkUrl)
        webView?.run {
            setOnProgressChanged(PageIndexListener(this@GuideIntroductionActivity))
            setOnPageLoaded(FinishGuideAction(this@GuideIntroductionActivity))
        }
        // Starts the first introduction fetch once the web view is set up.
        onLoadingAction()
    }

    override fun initData() {
        ResourceUtils.observeLiveData(this@GuideIntroductionActivity, viewModel.introduction) {
            // A null emission is ignored and leaves the cached fields as they were.
            if (it == null) return@observeLiveData
            guideDetail = it.guideDetailInfoToAppDTO
            shareContent = it.guideShareInfoToAppDTO
            guideLimit = it.guideLimit
            // Each flag is true only for the value 1; a missing detail or any other value gives
            // false.
            viewModel.collectedState.set(guideDetail?.collectStatus == 1)
            viewModel.loadingState.set(guideDetail?.showTranslationFlag == 1)

            // 没有中文版PDF的情况下隐藏标签
            val hasCnPdf = !guideDetail?.cnPdfUrl.isNullOrBlank()
            // Example: a null, empty or whitespace-only cnPdfUrl hides the tag.
            mBinding.ivTranslationTag.setVisibleOrGone(hasCnPdf)
        }
        observeLoading(this@GuideIntroductionActivity, viewModel.uiState, this@GuideIntroductionActivity)
    }

    override fun bindEvents() {
        mBinding.layoutTitleBar.setOnLeftClickListener {
            finish()
        }
    }

    override fun onLoadingAction(action: Int) {
        super.onLoadingAction(action)
        // onResume also calls this after a login, so the introduction is fetched again with the
        // same uuid from the params.
        viewModel.getIntroduction(params?.uuid)
        GalteFenVersionManager.instance?.checkLastVersion(GalteFenBody(0, 2))
    }

    // 登录成功后标记，在 onResume 中刷新页面
    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        needsRefresh = true
    }

    fun setButtonEnabled(enabled: Boolean) {
        mBinding.tvTranslate.isEnabled = enabled
    }

    /**
     * 进入指南详情页
     */
    fun openGuideDetail(startFrom: String) {
        mBinding.pbLoadGuide.setGone()
        // The "source" query parameter of the link URL becomes the page source; with no link URL
        // it is set to null.
        guideDetail?.pageSource = params?.linkUrl?.let { CommonUtils.getUrlParameter(it, "source") }
        // Writes the current collect toggle back, so the detail page starts from the state shown
        // here and not from the value first fetched.
        guideDetail?.collectStatus = if (viewModel.collectedState.get()) 1 else 0
        // Launched through the result launcher, so the detail page's result reaches the listener
        // registered in parseArguments; guideDetail may still be null here.
        intentLauncher?.launch(
            Intent(
                this@GuideIntroductionActivity,
                GuideDetailActivity::class.java
            ).apply {
                putExtra(
                    "params",
                    GuideDetailParams(
                        startFrom,
                        guideDetail,
                        shareContent,
                        guideLimit
                    )
                )
            }
        )
    }

    // 0：进入页面开始计时；其他：离开页面时上报
    fun trackLeaveEvent(origin: Int) {
        if (origin == 0) {
            SensorsDataAPI.sharedInstance().trackTimerStart("v1_tool_leaveGuideIntro")
        } else {
            // Until the introduction has loaded there is nothing to report, so the leave event is
            // skipped.
            val id = guideDetail ?: return
            id.pageSource = params?.linkUrl?.let { CommonUtils.getUrlParameter(it, "source") }
            // Uses the same event name as the timer started for origin 0, so the report pairs with
            // that timer.
            TrackUtils.track("v1_tool_leaveGuideIntro", id.getSMap(0))
        }
    }

    /**
     * 触发分享事件
     */
    fun trackShare(shareId: String) {
        val id = guideDetail ?: return
        // A missing uuid or title becomes an empty string, and a missing content type falls back
        // to the fixed page label.
        AnalyticsTracker.trackDetailOperate(
            id.guideUuid ?: "",
            id.title ?: "",
            viewModel.introduction.value?.guideShareInfoToAppDTO?.bpContentType ?: "指南简介页",
            shareId
        )
    }

    override fun onDestroy() {
        // Releases the web view and the EventBus registration made in parseArguments.
        webView?.clear()
        EventBus.getDefault().unregister(this@GuideIntroductionActivity)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Reports the leave event each time the page goes to the background.
        trackLeaveEvent(1)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer on every return, so each visible stretch is timed on its own.
        trackLeaveEvent(0)

        // 登录后刷新页面
        if (needsRefresh) {
            // Cleared before reloading, so one login causes only one reload.
            needsRefresh = false
            onLoadingAction()
        }
    }

    override fun onDetached() {
        CreateFolderDialog(this@GuideIntroductionActivity).showTip()
    }

    // 供布局绑定使用的点击代理
    inner class GuideIntroductionHandler {
        /** The page this handler belongs to (the layout's click listener reaches the page through it). */
        val activity: GuideIntroductionActivity
            get() = this@GuideIntroductionActivity
    }
}
