/*
 * Shows one drug evidence entry: an H5 instruction view from IH5Service is placed in
 * layoutContain, the view model's HTML is sent to it, and a side drawer lists the catalogue of
 * fields. The bottom menu offers catalogue, collect, find and share. parseArguments checks the
 * params, wires the binding, the view model and the H5 host, then starts the first load through
 * onLoadingAction. initData's observers fill the page and the catalogue when data arrives. The
 * activity is registered on EventBus from parseArguments until onDestroy. Two one-time tips record
 * their dismissal in MMKV.
 */
package cn.org.dalrifen.module_drug.evidence.view.activity

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.lib_base.R
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.lib_common.repo.js.GalteFenBody
import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_api.drug.param.EvidenceParam
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_api.share.callback.IShareService
import cn.org.dalrifen.module_drug.R as DrugR
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import drug.evidence.browseEvidence
import drug.evidence.EvidenceDetailViewModel
import app.drug.binding.EvidenceDetailBinding
import app.drug.evidence.EvidenceDetailCatalogueAdapter
import app.ui.common.TopRightPopupMenu
import app.ui.handlers.EnterKeyListener
import app.ui.handlers.EvidenceDetailEmptyLambda
import app.ui.handlers.EvidenceDetailImagePreviewLambda
import app.ui.handlers.EvidenceDetailLeaveTrackLambda
import app.ui.handlers.EvidenceDetailShareLambda
import app.ui.handlers.EvidenceDetailTitleLambda
import app.ui.handlers.EvidenceDetailWebLambda
import app.webview.WebViewHost
import app.util.views.ViewUtils
import app.util2.JsonUtils
import app.util2.ToolLog
import app.util3.ResourceUtils
import app.loading.observeLoading
import ui.base.LoadingDialog
import app.listener2.TextSizeZoomDialog
import router.ServiceRouter
import cn.org.dalrifen.module_api.login.LoginService
import java.lang.ref.WeakReference
import app.router.RouteNavigator
import app.user2.UserUtils
import app.bradalia.GalteFenVersionManager
import app.main.ToolTracker
import app.databinding.AnalyticsTracker
import stats.EventTracker
import share2.ShareToPlatformAction
import event.LoginEvent

/**
 * Reached through this router path; the parameters come as JSON or as a Parcelable extra, as
 * parseParams shows.
 */
@Route(path = "/drug/drug_evidence_detail")
class EvidenceDetailActivity : BaseParamVMActivity<EvidenceDetailBinding, EvidenceParam>() {
    /**
     * Koin provides this; parseArguments sets its param before onLoadingAction reads param.uuid.
     */
    val viewModel: EvidenceDetailViewModel by viewModel()
    /**
     * Created on first use; parseArguments gives it the same layout manager as rvCatalogList.
     */
    val adapter by lazy { EvidenceDetailCatalogueAdapter() }
    /**
     * Stays null until shareResult delivers a ShareContentBean. While it is null, showShareDialog3
     * shows a toast and returns, and reportFieldEvent uses "循证用药详情页" as the content type.
     */
    var shareContent: ShareContentBean? = null
    /**
     * Match count read by updateLookupPager as the page maximum; closing the find bar sets it back
     * to 0.
     */
    var totalLookupCount = 0
    @JvmField
    var searchText = ""

    /**
     * Built on first access; the select callback in bindEvents handles its item indices 0 to 2.
     */
    val moreMenu by lazy { TopRightPopupMenu(this, 2) }
    /**
     * Null until parseArguments fetches it from IH5Service, so every use goes through ?. and does
     * nothing while it is null.
     */
    var instructionView: WebViewHost? = null
    /**
     * Created by the first showLoading, reused afterwards, and dismissed and released in
     * onDestroy.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * The login service only gets a WeakReference to the collect lambda, so this field holds the
     * strong reference that keeps the lambda reachable until login ends.
     */
    private var pendingCollectAction: (() -> Unit)? = null
    override fun getActivityName(): String {
        return "循证用药-药品详情页"
    }

    override fun getLayoutId(): Int = DrugR.layout.drug_activity_evidence_detail

    override fun bindEvents() {
        // A catalogue tap marks that row, closes the drawer and passes the row's fieldId (or "" if
        // null) to the H5 host.
        adapter.itemClickListener = { _, data ->
            adapter.selectByFieldId(data.fieldId ?: "")
            mBinding!!.layoutDrawer.closeDrawer(Gravity.START)
            instructionView?.setCookie(data.fieldId ?: "")
        }
        val binding = mBinding!!
        binding.layoutDrawer.addDrawerListener(drawerListener)
        binding.etLookup.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear icon shows only when the trimmed text is not empty. For example, "  "
            // trims to "", so the clear icon and the match count are both hidden.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    val newText = s.toString().trim()
                    if (newText.isEmpty()) {
                        ViewUtils.setGone(binding.ivClearLookup)
                        ViewUtils.setGone(binding.tvSearchNumber)
                    } else {
                        ViewUtils.setVisible(binding.ivClearLookup)
                    }
                } else {
                    ViewUtils.setGone(binding.ivClearLookup)
                    ViewUtils.setGone(binding.tvSearchNumber)
                }
            }

        })
        binding.etLookup.setOnKeyListener(EnterKeyListener(this, binding, 0))
        mBinding!!.layoutTitleBar.setOnLeftClickListener {
            finish()
        }
        mBinding!!.layoutTitleBar.setOnRightClickListener {
            moreMenu.showAtAnchor(mBinding!!.layoutTitleBar)
        }
        moreMenu.setSelectCallback {
            // Menu index 0 opens the text-size dialog, 1 opens the search screen with the "ebm"
            // source, and 2 opens the evidence home screen.
            when (it) {
                0 -> {
                    TextSizeZoomDialog.show(
                        supportFragmentManager,
                        "循证用药详情页",
                        EvidenceDetailWebLambda(this)
                    )
                }
                1 -> {
                    val param = SearchParam("ebm", "循证用药详情页")
                    ServiceRouter.getInstance().getService(ISearchService::class.java)
                        .startActivity("/search/search_child", param)
                }
                2 -> {
                    ServiceRouter.getInstance().getService(IDrugService::class.java)
                        .startActivity("/drug/drug_evidence_main", null)
                }
            }
        }
        // A page error opens the same share dialog as the share button, which still needs
        // shareContent to be set.
        instructionView?.setOnPageError {
            showShareDialog3(this@EvidenceDetailActivity)
        }
    }

    /**
     * super.parseArguments fills params via parseParams. Without a uuid the screen shows a toast
     * and finishes before it registers on EventBus or builds the view.
     */
    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        if (params?.uuid.isNullOrEmpty()) {
            ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters)
            finish()
            return
        }
        // Must come before onLoadingAction, which takes the uuid from viewModel.param and not from
        // params.
        viewModel.param = params!!
        EventBus.getDefault().register(this)
        with(mBinding!!) {
            setClickHandler(ClickHandler())
            this@EvidenceDetailActivity.viewModel.apply {
                this@with.setViewModel(this)
            }
            val linearManager = LinearLayoutManager(this@EvidenceDetailActivity, LinearLayoutManager.VERTICAL, false)
            rvCatalogList.layoutManager = linearManager
            rvCatalogList.adapter = adapter
            adapter.layoutManager = linearManager
            // Locked closed means a swipe cannot open the drawer; only openDrawer in the catalogue
            // click does.
            layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        // The anchor field id, which may be null, is passed when the host is created.
        instructionView = ServiceRouter.getInstance().getService(IH5Service::class.java)
            .getDrugInstruction(params?.anchorFieldId)
        mBinding!!.layoutContain.apply {
            // Removes any earlier children so the container holds only this host's view.
            removeAllViews()
            instructionView?.let {
                addView(it.createView(this@EvidenceDetailActivity))
            }
        }
        instructionView?.apply {
            setOnResult(EvidenceDetailTitleLambda(this@EvidenceDetailActivity))
            setOnClose(EvidenceDetailEmptyLambda())
            setOnUrlChanged(EvidenceDetailImagePreviewLambda(this@EvidenceDetailActivity))
            setOnPageLoaded(EvidenceDetailLeaveTrackLambda())
        }
        // Starts the first load, the same path that queries the HTML and refreshes the drug state.
        onLoadingAction(2)
    }

    override fun initData() {
        observeLoading(this, viewModel.uiState, this)
        // Each HTML result shows the content, checks the catalogue tip, shows the bottom menu and
        // sends the detail to the page. It also fills the catalogue and the names; a null cname
        // falls back to the navigation title.
        ResourceUtils.observeLiveData(this, viewModel.htmlLiveData) {
            showContent()
            updateTipVisibility(1)

            ViewUtils.setVisible(mBinding!!.groupMenu)
            instructionView?.sendMessage(it.detail)
            adapter.setItems(it.drugFieldList)
            mBinding!!.tvEvidenceName.text = it.cname ?: params?.navigationTitle
            mBinding!!.tvEvidenceEname.text = it.ename
        }
        ResourceUtils.observeLiveData(this, viewModel.shareResult) {
            // The safe cast turns a body of any other type into null, which keeps sharing
            // disabled.
            shareContent = it?.body as? ShareContentBean
        }
        val param = params
        // Reports the detail view once per initData with the uuid, title and view source, each of
        // which may be null.
        ToolTracker.trackView(
            "v1_tool_viewDrugMonographDetail",
            param?.uuid,
            param?.navigationTitle,
            param?.bpViewSource
        )
    }

    /**
     * Loads only when a uuid exists. The browse record is sent only for a signed-in user, and the
     * version check runs on every call, with or without a uuid.
     */
    override fun onLoadingAction(action: Int) {
        super.onLoadingAction(action)
        val uuid = viewModel.param.uuid
        if (uuid != null) {
            viewModel.queryDrugHtml(uuid)
            if (UserUtils.currentUser != null) {
                viewModel.launchUI { browseEvidence(viewModel.apiSource, uuid) }
            }
            viewModel.refreshDrugState()
        }
        //检测版本
        GalteFenVersionManager.instance?.checkLastVersion(GalteFenBody(0, 5))
    }

    /**
     * Any touch-down outside the title bar's right icon closes the popup menu. The event is always
     * passed on, so the touch still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            if (!ViewUtils.isPointInView(
                    mBinding!!.layoutTitleBar.rightImageView,
                    ev.x,
                    ev.y
                )
            ) {
                moreMenu.dismiss()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The layout region that the base class's load-state views work on.
     */
    override fun getLoadSirTargetView(): View {
        return mBinding!!.layoutContain
    }

    /**
     * JSON from RouteNavigator comes first. If the JSON is missing or does not parse, the "params"
     * Parcelable extra is used, and the result is null when that extra is not an EvidenceParam. A
     * parse error prints its stack trace only when ToolLog.enabled is set.
     */
    override fun parseParams(bundle: Bundle?): EvidenceParam? {
        //解析传递参数
        val paramsJson = RouteNavigator.getParamsJson(intent)
        val param = if (!paramsJson.isNullOrEmpty()) {
            try {
                JsonUtils.gson.fromJson(
                    paramsJson,
                    EvidenceParam::class.java
                )
            } catch (e: Exception) {
                if (ToolLog.enabled) e.printStackTrace()
                null
            }
        } else {
            null
        }
        return param ?: intent.getParcelableExtra<Parcelable>("params") as? EvidenceParam
    }

    override fun showLoading() {
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        dialog.show()
    }


    /**
     * The view model's isLoading flag is true while the drawer is open and false once it closes;
     * each change is also reported to the analytics helper.
     */
    private val drawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

        }

        override fun onDrawerOpened(drawerView: View) {
            viewModel.isLoading.set(true)
            SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
        }

        override fun onDrawerClosed(drawerView: View) {
            viewModel.isLoading.set(false)
            SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
        }

        override fun onDrawerStateChanged(newState: Int) {

        }

    }

    companion object {

        /**
         * Shows "position of total" and sets the two flags. With a total of 5: position 1 gives
         * loadingFlag false and pageFlag true, 3 gives both true, and 5 gives loadingFlag true and
         * pageFlag false. A total of 1 or less clears both. With a total above 1, a position of 0
         * or above the total leaves the flags unchanged.
         */
        fun updateLookupPager(activity: EvidenceDetailActivity, position: Int) {
            activity.mBinding!!.tvSearchNumber.text =
                activity.getString(DrugR.string.drug_lookup_number, position, activity.totalLookupCount)
            val vm = activity.viewModel
            val max = activity.totalLookupCount
            if (max <= 1) {
                vm.loadingFlag.set(false)
                vm.pageFlag.set(false)
            } else if (position == 1) {
                vm.loadingFlag.set(false)
                vm.pageFlag.set(true)
            } else if (position < max) {
                vm.loadingFlag.set(true)
                vm.pageFlag.set(true)
            } else if (position == max) {
                vm.loadingFlag.set(true)
                vm.pageFlag.set(false)
            }
        }

        /**
         * Type 1 stores the catalogue tip as seen, hides it, and then checks whether the find tip
         * should appear. Type 2 hides and stores the find tip. Any other type does nothing.
         */
        fun onTipDismissed(activity: EvidenceDetailActivity, type: Int) {
            if (type == 1) {
                val cacheKey = activity.getString(DrugR.string.drug_key_show_evidence_catalogue_tip)
                MMKV.defaultMMKV()?.encode(cacheKey, true)
                ViewUtils.setGone(activity.mBinding!!.groupCatalogueTip)
                activity.updateTipVisibility(2)
            } else if (type == 2) {
                ViewUtils.setGone(activity.mBinding!!.groupLookupTip)
                val cacheKey = activity.getString(DrugR.string.drug_key_show_evidence_lookup_tip)
                MMKV.defaultMMKV()?.encode(cacheKey, true)
            }
        }

        /**
         * Returns with a toast while shareContent is null. Otherwise it passes the fixed platform
         * list and an action carrying the bean and the share listener to IShareService.
         */
        fun showShareDialog3(activity: EvidenceDetailActivity) {
            val fm = activity.supportFragmentManager
            val bean = activity.shareContent
            val listener = EvidenceDetailShareLambda(activity)
            if (bean == null) {
                ResourceUtils.showToast("加载中，暂无数据")
                return
            }
            val action = ShareToPlatformAction(null, bean, listener)
            val types = ResourceUtils.arrayListOfElements(*arrayOf(4 , 3, 11))
            ServiceRouter.getInstance().getService(IShareService::class.java).showShareDialog(
                fm, types, action
            )
        }

        /**
         * Sends nothing when params is null; a null uuid or title is sent as "".
         */
        fun reportFieldEvent(activity: EvidenceDetailActivity, fieldCName: String) {
            val param = activity.params
            if (param != null) {
                AnalyticsTracker.trackDetailOperate(
                    param.uuid ?: "",
                    param.navigationTitle ?: "",
                    activity.shareContent?.bpContentType ?: "循证用药详情页",
                    fieldCName
                )
            }
        }

    }

    /**
     * A tip appears only when its stored flag reads false. If defaultMMKV() returns null, the
     * result is null rather than false, so the tip stays hidden.
     */
    private fun updateTipVisibility(type: Int) {
        if (type == 1) {
            val cacheKey = getString(DrugR.string.drug_key_show_evidence_catalogue_tip)
            val isShowKey = MMKV.defaultMMKV()?.decodeBool(cacheKey, false)
            if (isShowKey == false) {
                ViewUtils.setVisible(mBinding!!.groupCatalogueTip)
            } else {
                ViewUtils.setGone(mBinding!!.groupCatalogueTip)
            }
        } else if (type == 2) {
            val cacheKey = getString(DrugR.string.drug_key_show_evidence_lookup_tip)
            val isShowKey = MMKV.defaultMMKV()?.decodeBool(cacheKey, false)
            if (isShowKey == false) {
                ViewUtils.setVisible(mBinding!!.groupLookupTip)
            } else {
                ViewUtils.setGone(mBinding!!.groupLookupTip)
            }
        }
    }

    /**
     * The layout's click handler: the bottom menu (catalogue, collect, find, share), the find bar
     * (previous and next match, clear, close) and the two tip buttons.
     */
    inner class ClickHandler {
        /**
         * The tapped view is compared by identity against the binding's views; a view that matches
         * none of them is ignored.
         */
        fun onClick(view: View) {
            val activity = this@EvidenceDetailActivity
            val binding = mBinding!!
            when (view) {
                binding.tvCatalogue -> {
                    moreMenu.dismiss()
                    reportFieldEvent(activity, "目录")
                    if (ViewUtils.isVisible(binding.groupCatalogueTip)) {
                        onTipDismissed(activity, 1)
                    }
                    // Opening the catalogue first asks the page for the section on screen, so the
                    // catalogue marks it.
                    if (!binding.layoutDrawer.isDrawerOpen(Gravity.START)) {
                        instructionView?.setOnTitleChanged { fieldId -> adapter.selectByFieldId(fieldId) }
                        binding.layoutDrawer.openDrawer(Gravity.START)
                    } else {
                        binding.layoutDrawer.closeDrawer(Gravity.START)
                    }
                }
                binding.tvCollect -> {
                    moreMenu.dismiss()
                    // Reported only while the evidence is not yet collected.
                    if (!viewModel.collected.get()) {
                        reportFieldEvent(activity, "收藏")
                    }
                    binding.layoutDrawer.closeDrawer(Gravity.START)
                    // Collecting needs a signed-in user; the collect runs once the login succeeds.
                    val collectAction: () -> Unit = LoadEvidenceDetailAction(activity)
                    pendingCollectAction = collectAction
                    ServiceRouter.getInstance().getService(LoginService::class.java)
                        .requestLogin(activity, WeakReference<() -> Unit>(collectAction))
                }
                binding.tvSearch -> {
                    moreMenu.dismiss()
                    reportFieldEvent(activity, "查找")
                    if (ViewUtils.isVisible(binding.groupLookupTip)) {
                        onTipDismissed(activity, 2)
                    }
                    ViewUtils.setGone(binding.groupCatalogueTip)
                    // Passes the total as the position, so it counts as the last page. After a
                    // close, where the total is 0, both flags are cleared.
                    updateLookupPager(activity, totalLookupCount)
                    binding.layoutDrawer.closeDrawer(Gravity.START)
                    ViewUtils.setGone(binding.groupMenu)
                    ViewUtils.setVisible(binding.groupLookup)
                    ViewUtils.showKeyboard(binding.etLookup)
                }
                binding.tvShare -> {
                    reportFieldEvent(activity, "分享")
                    moreMenu.dismiss()
                    binding.layoutDrawer.closeDrawer(Gravity.START)
                    showShareDialog3(activity)
                }
                // The previous and next buttons differ only in the boolean passed and the handler
                // that receives the script result.
                binding.ivPrevPage -> instructionView?.evaluateScript(false, EvidenceDetailSelectHandler(activity))
                binding.ivNextPage -> instructionView?.evaluateScript(true, EvidenceDetailClickHandler(activity))
                binding.ivClearLookup -> {
                    // Clears only the input and its count; highlights stay and the keyboard stays
                    // open.
                    binding.etLookup.setText("")
                    ViewUtils.setGone(binding.tvSearchNumber)
                    ViewUtils.showKeyboard(binding.etLookup)
                }
                binding.ivCloseLookup -> {
                    // The highlights of the last search go before the input and the count are
                    // reset.
                    instructionView?.setUserAgent(searchText)
                    binding.etLookup.setText("")
                    // Together with the hidden count, this makes the next opening of the find bar
                    // start from an empty pager.
                    totalLookupCount = 0
                    ViewUtils.setGone(binding.tvSearchNumber)
                    ViewUtils.setVisible(binding.groupMenu)
                    ViewUtils.setGone(binding.groupLookup)
                    ViewUtils.hideKeyboard(binding.ivCloseLookup)
                    updateTipVisibility(1)
                }
                binding.ivCatalogueTab -> onTipDismissed(activity, 1)
                binding.ivLookupTab -> onTipDismissed(activity, 2)
            }
        }
    }


    /**
     * A successful login refreshes the drug state, for example whether the entry is collected.
     */
    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        viewModel.refreshDrugState()


    }

    /**
     * The H5 host is cleared and the dialog released before unregistering from EventBus and
     * calling super.
     */
    override fun onDestroy() {
        instructionView?.clear()
        loadingDialog?.dismiss()
        loadingDialog = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Each pause calls reload on the host and then installs a message listener. That listener
     * copies the message JSON into a map, adds the content id, view source and name from params,
     * and reports the leave event.
     */
    override fun onPause() {
        instructionView?.reload()
        super.onPause()
        instructionView?.setOnMessageReceived {
            val map = HashMap<String, Any?>()
            JsonUtils.parseJsonInto(it.toString(), map)
            val param = params
            map["tool_contentID"] = param?.uuid
            map["tool_viewSource"] = param?.bpViewSource
            map["tool_contentName"] = param?.navigationTitle
            EventTracker.track("v1_tool_leaveDrugMonographDetail", map)
        }
    }
}
