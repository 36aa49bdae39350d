/*
 * Hosts a journal article page. The route params become a CacheH5Param, whose uuid drives an HTML
 * query through JournalHtmlViewModel, and the result is loaded into a JournalDetailFragment placed
 * in flContent. Subclasses override the page id, the title and the right button; page id 4002 also
 * adds a body zoom. Praise and collect go through the login service with a callback that runs the
 * view-model call. A LoginEvent on EventBus reloads the journal, and the registration made in
 * parseArguments is undone in onDestroy.
 */
package cn.org.dalrifen.module_h5.activity

import app.databinding.AnalyticsTracker
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.bridge.UploadLeaveDetailAction
import app.bridge.callIfJsMethodExists
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.lib_common.R as CommonR
import cn.org.dalrifen.lib_common.repo.js.GalteFenBody
import cn.org.dalrifen.module_api.h5.params.CacheH5Param
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_h5.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mmkv.MMKV
import app.listener2.TextSizeZoomDialog
import event.LoginEvent
import app.bradalia.GalteFenVersionManager
import app.journal.html.JournalActions
import app.journal.html.JournalHtmlViewModel
import app.journal.html.queryJournalHtml
import app.fragment.putParams
import app.loading.observeLoading
import app.util3.ResourceUtils
import module.h5.databinding.JournalDetailBinding
import app.router.RouteNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.ServiceRouter
import app.util2.JsonUtils
import app.util2.ToolLog
import app.util.views.setGone
import app.util.views.setVisibleOrGone
import h5.web.JournalDetailFragment
import h5.web.TimerEndTracker
import java.lang.ref.WeakReference

@Route(path = "/h5/h5_topIssueEssenceDetail")
open class JournalDetailActivity : BaseParamVMActivity<JournalDetailBinding, CacheH5Param>(), JournalActions {
    val journalViewModel: JournalHtmlViewModel by viewModel()
    /**
     * Set from params in both bindEvents and parseArguments. While it is null, no query, collect
     * or praise call reaches the view model.
     */
    private var uuid: String? = null

    override fun getLayoutId() = R.layout.h5_activity_journal_detail

    override fun bindEvents() {
        binding.btvTitle.apply {
            setRightShareImage()
            setOnLeftClickListener { finish() }
            setOnRightClickListener { onRightButtonClick() }
            setTitle("")
            // The button shows only when hiddenNavRightButton is exactly 0; a null params or flag
            // hides it.
            setRightButtonVisible((params as? CacheH5Param)?.hiddenNavRightButton == 0)
        }

        uuid = (params as? CacheH5Param)?.uuid
        onLoadingAction()
    }

    override fun getActivityName(): String {
        return "顶刊精要-详情页"
    }

    open fun getDefaultPageTitle(): String {
        return "顶刊精要详情页"
    }

    open fun getPageId(): Int {
        return 4001
    }

    override fun parseParams(savedInstanceState: Bundle?): CacheH5Param? {
        val intent = intent
        val bean = RouteNavigator.getParamsJson(intent)
        // 优先解析路由传入的 JSON 参数，为空或解析失败时取 Intent 中的 params
        val parsed: CacheH5Param? = if (!bean.isNullOrEmpty()) {
            try {
                JsonUtils.gson.fromJson(bean, CacheH5Param::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                null
            }
        } else {
            null
        }
        // The Intent fallback covers both an empty JSON string and a Gson failure; an extra of
        // another type gives null.
        return parsed ?: (intent.getParcelableExtra<Parcelable>("params") as? CacheH5Param)
    }

    var contentFragment: JournalDetailFragment? = null
    private var pendingCollect: (() -> Unit)? = null
    private var pendingPraise: (() -> Unit)? = null
    override fun parseArguments(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)
        super.parseArguments(savedInstanceState)
        binding.setViewModel(journalViewModel)
        binding.setPresenter(JournalEventHandler())
        uuid = (params as? CacheH5Param)?.uuid
        onLoadingAction()

        // After recreation the fragment manager restores the fragment, so it is looked up first
        // and a new one is added only when none exists.
        contentFragment = supportFragmentManager.findFragmentById(binding.flContent.id) as? JournalDetailFragment
        if (contentFragment == null) {
            val childFragment = JournalDetailFragment()
            childFragment.putParams(params as H5Param?)
            contentFragment = childFragment
            supportFragmentManager.beginTransaction().apply {
                add(binding.flContent.id, childFragment)
                commit()
            }
        }
        GalteFenVersionManager.instance?.checkLastVersion(GalteFenBody(getPageId(), 4))
    }

    override fun initData() {
        //数据请求得到
        ResourceUtils.observeLiveData(this, journalViewModel.journalLiveData) { journalResBooked->
            showContent()
            // For page 4002, every literal "<body>" tag gets a zoom style from the dialog's saved
            // level. A body tag that carries attributes does not match and is left unstyled.
            val content = journalResBooked.detail?.run {
                var html = this
                if(getPageId() == 4002){
                    html = this.replace("<body>", "<body style='zoom:" + TextSizeZoomDialog.zoomFactor(TextSizeZoomDialog.loadTextSizeLevel()) + "'>")
                }
                html
            } ?: journalResBooked.detail

            // No HTML is loaded until contentFragment is set.
            val fragment = contentFragment ?: return@observeLiveData
            ToolLog.logDebug("isPageFinish=${fragment.started}, webScrollNum=${fragment.webScrollNum}")

            // New HTML is loaded only while the fragment has not started or webScrollNum is below
            // 2; otherwise the result is dropped.
            if(!fragment.started || fragment.webScrollNum < 2){
                // The page id is read from the fragment's host activity, not from this instance.
                val newContent = if((fragment.activity as? JournalDetailActivity)?.getPageId() != 4002){
                    content
                }else if(content != null){
                    // 按本地保存的字号档位缩放正文
                    val sizeKey = ResourceUtils.getString(CommonR.string.common_sp_key_webview_text_size)
                    val level = MMKV.defaultMMKV()?.decodeInt(sizeKey, 1) ?: 1
                    // The saved level maps 0 to 0.8 and 2 to 1.2, and any other value to 1.0. A
                    // missing key or a null MMKV gives level 1, so zoom 1.0.
                    val zoom = when (level) {
                        0 -> 0.8f
                        2 -> 1.2f
                        else -> 1.0f
                    }
                    content.replace("<body>", "<body style='zoom:" + zoom + "'>")
                }else{
                    null
                }

                // newContent is null when the response had no detail.
                fragment.getWebView().loadHtml(newContent)
            }
        }

        ResourceUtils.observeLiveData(this, journalViewModel.shareLiveData){
            // getShareContentType later reads this same LiveData for analytics.
            contentFragment?.viewModel?.shareContent = it
        }

        //加载状态
        observeLoading(this, journalViewModel.uiState, this)

        ResourceUtils.observeLiveData(this, journalViewModel.loadFailed){
            // Hides the progress view when the load fails, so it does not stay on screen over the
            // error state.
            binding.flProgress.setGone()
        }
    }

    override fun onLoadingAction(requestCode: Int) {
        super.onLoadingAction(requestCode) //设置请求发起
        // Without a uuid, the base request state is still set but no query is sent.
        val id = uuid ?: return
        journalViewModel.launchUI { journalViewModel.queryJournalHtml(id, getPageId()) } //正式发起请求
    }

    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        // Any LoginEvent reloads the page for the current page id and uuid, which may be null.
        journalViewModel.reloadJournal(getPageId(), uuid)
    }

    override fun getLoadSirTargetView() = binding.flContent

    override fun onLoadResult(isHaveData: Boolean, title: String) {
        binding.btvTitle.setTitle(if (isHaveData) title else "")
    }

    override fun setCollected(collected: Boolean) {
        if (collected) {
            // Analytics are sent only when turning collect on, with empty strings when uuid or the
            // navigation title is missing.
            val uuid = uuid ?: ""
            val title = (params as? CacheH5Param)?.navigationTitle ?: ""
            AnalyticsTracker.trackDetailOperate(uuid, title, getShareContentType(), "收藏")
        }
        // The lambda is kept in pendingCollect so the WeakReference stays valid until it runs.
        // uuid is read when the callback runs, not now.
        val collectAction: () -> Unit = {
            uuid?.let {
                journalViewModel.collect(getPageId(), collected, it)
            }
        }
        // Each call replaces the earlier pending action, so only the latest collect request is
        // kept alive for the login service.
        pendingCollect = collectAction
        val back = WeakReference<() -> Unit>(collectAction)
        ServiceRouter.getInstance().getService(LoginService::class.java).requestLogin(this, back)
    }

    override fun setPraised(praised: Boolean) {
        if (praised) {
            val uuid = uuid ?: ""
            val title = (params as? CacheH5Param)?.navigationTitle ?: ""
            // Same tracking rule as collect, but labelled as a praise.
            AnalyticsTracker.trackDetailOperate(uuid, title, getShareContentType(), "点赞")
        }
        val praiseAction: () -> Unit = {
            uuid?.let {
                journalViewModel.praise(getPageId(), it, praised)
            }
        }
        // The field keeps this lambda alive for the WeakReference below; a new tap replaces the
        // earlier one.
        pendingPraise = praiseAction
        val back = WeakReference<() -> Unit>(praiseAction)
        ServiceRouter.getInstance().getService(LoginService::class.java).requestLogin(this, back)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // The title bar is hidden while refreshing and shown again afterwards.
        binding.btvTitle.setVisibleOrGone(!refreshing)
    }

    override fun onRetry2() {
        binding.flProgress.setGone()
    }

    /** 优先取分享内容的类型，没有时用默认页面标题 */
    fun getShareContentType(): String {
        val share = journalViewModel.shareLiveData.value
        return share?.bpContentType ?: getDefaultPageTitle()
    }

    open fun onRightButtonClick(){
        // The default right button refreshes the fragment; subclasses replace this.
        contentFragment?.refresh()
    }

    open fun setRightButtonVisible(visible: Boolean){
        binding.btvTitle.apply {
            rightImageView.setVisibleOrGone(visible)
            rightImageView.isEnabled = visible
        }
    }

    open fun setRightShareImage(){
        binding.btvTitle.setRightImage(R.drawable.common_share)
    }

    override fun onPause() {
        // Before the activity pauses, the fragment's web view is given the method name
        // statistics.uploadLeaveDetail and an UploadLeaveDetailAction built with a TimerEndTracker
        // for this page id. Nothing is passed when the web view is null.
        contentFragment?.run {
            val pageId = getPageId()
            val fragmentWebView = getWebView()
            if (fragmentWebView != null) {
                val tracker = TimerEndTracker(this, pageId)
                fragmentWebView.callIfJsMethodExists("statistics.uploadLeaveDetail", UploadLeaveDetailAction(fragmentWebView, tracker))
            }
        }

        super.onPause()
    }

    override fun onDestroy() {
        // Unregistering before super stops loginSuccess from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * An inner class, so click handling can reach the activity's setters, view model and fragment;
     * it is bound as the layout's presenter.
     */
    inner class JournalEventHandler {
        /**
         * The bottom bar: praise and collect flip their current state (after sign-in), share opens
         * the page's share panel.
         */
        fun onClick(view: android.view.View) {
            when (view.id) {
                // The new state is the inverse of the view model's current observable value, so a
                // tap always asks for the opposite state.
                R.id.tv_praise -> setPraised(!journalViewModel.praised.get())
                R.id.tv_collect -> setCollected(!journalViewModel.collected.get())
                // Share is handed to the fragment through onIdsLoaded.
                R.id.tv_share -> contentFragment?.onIdsLoaded()
            }
        }
    }
}
