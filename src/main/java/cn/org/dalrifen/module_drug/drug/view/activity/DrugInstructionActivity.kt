/*
 * Shows one drug's instruction text in a web view host, with a catalog drawer, an in-page search
 * bar, a top-right menu, sharing and one-time guide tips. parseParams builds the DrugParam from
 * route JSON or a parcelable extra. parseArguments hands it to the view model, binds the layout,
 * creates the web host, attaches its callbacks and starts the first load through onLoadingAction.
 * The observers in initData then push the returned HTML into the host and the catalog items into
 * the drawer list. The companion helpers read and write the activity's shared fields
 * (shareContent, lookupCount, binding, view model). EventBus registration made in parseArguments
 * is undone in onDestroy.
 */
package cn.org.dalrifen.module_drug.drug.view.activity

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import drug.adapter.InstructionCatalogAdapter
import app.main.ToolTracker
import app.databinding.AnalyticsTracker
import app.drug.binding.DrugInstructionBinding
import app.drug.callbacks.DrugInstructionImagePreview
import app.drug.callbacks.DrugInstructionReset
import app.drug.callbacks.DrugInstructionShareHandler
import app.drug.callbacks.DrugInstructionTitleUpdater
import app.drug.callbacks.DrugInstructionWebLoader
import app.drug.callbacks.EmptyDrugAction
import app.drug.callbacks.InstructionSearchKeyListener
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.lib_common.repo.js.GalteFenBody
import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_api.drug.param.DrugParam
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_api.share.callback.IShareService
import cn.org.dalrifen.module_drug.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mmkv.MMKV
import event.LoginEvent
import r3.observe
import app.util3.ResourceUtils
import app.folder.CreateFolderDialog
import app.bradalia.GalteFenVersionManager
import app.loading.observeLoadState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.common.TopRightPopupMenu
import app.router.RouteNavigator
import router.ServiceRouter
import share2.ShareToPlatformAction
import app.listener2.TextSizeZoomDialog
import stats.EventTracker
import app.user2.UserUtils
import app.util2.JsonUtils
import app.util2.ToolLog
import drug.model.DrugInstructionViewModel
import drug.model.queryDrugHtmlCoroutine
import app.util.views.ViewUtils
import app.webview.WebViewHost

@Route(path = "/drug/drug_detail")
class DrugInstructionActivity : BaseParamVMActivity<DrugInstructionBinding, DrugParam>() {
    /**
     * Its param must be assigned in parseArguments before onLoadingAction reads param.uuid.
     */
    val viewModel: DrugInstructionViewModel by viewModel()
    val catalogAdapter by lazy { InstructionCatalogAdapter() }
    /**
     * Stays null until viewModel.shareContent emits; while null, showShareDialog2 shows a toast
     * instead of the dialog.
     */
    var shareContent: ShareContentBean? = null
    @JvmField
    var searchKeyword = ""
    /**
     * updateLookupState compares the remaining count against this value, and any value of 1 or
     * less clears both flags there.
     */
    @JvmField
    var lookupCount = 0
    /**
     * The select callback in bindEvents handles indices 0, 1 and 2; any other index does nothing.
     */
    val popupHelper by lazy { TopRightPopupMenu(this, 2) }
    /**
     * Sets viewModel.loading to true while the drawer is open and back to false once it closes;
     * slide and state changes are ignored.
     */
    val drawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerOpened(drawerView: View) {
            viewModel.loading.set(true)
        }

        override fun onDrawerClosed(drawerView: View) {
            viewModel.loading.set(false)
        }

        override fun onDrawerStateChanged(newState: Int) {
        }
    }
    @JvmField
    var instructionView: WebViewHost? = null

    override fun getLayoutId(): Int {
        return R.layout.drug_activity_drug_instruction_detail
    }

    override fun bindEvents() {
        // A catalog tap highlights the matching row, closes the drawer and passes the field id to
        // the web host through setCookie; a null fieldId is sent as "".
        catalogAdapter.itemClickListener = { _, drugCatalog ->
            catalogAdapter.selectByFieldId(drugCatalog.fieldId ?: "")
            mBinding!!.drawerLayout.closeDrawer(Gravity.START)
            instructionView?.setCookie(drugCatalog.fieldId ?: "")
        }
        val binding = mBinding!!
        binding.drawerLayout.addDrawerListener(drawerListener)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            // Whitespace-only text counts as empty, so "  " hides both the clear icon and the
            // count text. Non-empty text shows only the clear icon and leaves the count text as it
            // is.
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null || editable.isEmpty() || editable.toString().trim()
                        .isEmpty()
                ) {
                    ViewUtils.setGone(binding.clearIcon)
                    ViewUtils.setGone(binding.countText)
                } else {
                    ViewUtils.setVisible(binding.clearIcon)
                }
            }
        })
        // Search key presses are handled by InstructionSearchKeyListener, which is given this
        // activity and the binding.
        binding.searchInput.setOnKeyListener(InstructionSearchKeyListener(this, binding))
        mBinding!!.titleView.let { titleView ->
            titleView.setOnLeftClickListener {
                finish()
            }
            titleView.setOnRightClickListener {
                popupHelper.showAtAnchor(titleView)
            }
            popupHelper.setSelectCallback {
                // 0 opens the text-size dialog, 1 opens the search child page with a drug source
                // label, and 2 opens the drug main page.
                when (it) {
                    0 -> {
                        pageZoom()
                    }
                    1 -> {
                        val searchParam = SearchParam("drug", "药品详情页")
                        ServiceRouter.getInstance().getService(ISearchService::class.java)
                            .startActivity("/search/search_child", searchParam)
                    }
                    2 -> {
                        ServiceRouter.getInstance().getService(IDrugService::class.java).startActivity(
                            "/drug/drug_main", null
                        )
                    }
                }
            }
        }

        // On a page error the share dialog path runs; showShareDialog2 falls back to a toast if no
        // share content has arrived yet.
        instructionView?.setOnPageError {
            showShareDialog2(this)
        }
    }

    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)
        // The !! throws if parseParams returned null, so a page opened with neither route JSON nor
        // a parcelable DrugParam fails here.
        viewModel.param = this.params!!
        // Registration here is paired with the unregister in onDestroy; loginSuccess depends on
        // it.
        EventBus.getDefault().register(this)
        mBinding!!.run {
            presenter = DataBindingHandler()
            viewModel = this@DrugInstructionActivity.viewModel
            listView.run {
                layoutManager = LinearLayoutManager(this@DrugInstructionActivity).also {
                    catalogAdapter.layoutManager = it
                }
                adapter = catalogAdapter
            }
            // Locked closed, so a swipe cannot open the drawer; a catalog item click closes it
            // through closeDrawer.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            priceText.text = this@DrugInstructionActivity.params?.drugName
            // anchorFieldId, which may be null, is passed unchanged to getDrugInstruction.
            val nvcString: String? = this@DrugInstructionActivity.params?.anchorFieldId
            instructionView = ServiceRouter.getInstance().getService(IH5Service::class.java)
                .getDrugInstruction(nvcString)
            // The container is emptied first so that it holds only the host's view.
            layoutContain.let { group ->
                group.removeAllViews()
                instructionView?.run {
                    group.addView(this.createView(this@DrugInstructionActivity))
                }
            }
            instructionView?.run {
                this.setOnResult(
                    DrugInstructionTitleUpdater(this@DrugInstructionActivity)
                )
                this.setOnClose(EmptyDrugAction)
                this.setOnUrlChanged(DrugInstructionImagePreview(this@DrugInstructionActivity))
                this.setOnPageLoaded(DrugInstructionReset(this@DrugInstructionActivity))
            }
            // Starts the first load of the page with loading state 2.
            onLoadingAction(2)
        }
    }

    override fun initData() {
        observeLoadState(this, viewModel.uiState, this)
        // Each emission shows the content, evaluates the catalog tip, reveals the lookup bar,
        // sends the HTML detail into the web host and replaces the catalog items.
        observe(viewModel.instructionHtml) {
            showContent()
            refreshGuideTip(1)
            ViewUtils.setVisible(mBinding!!.lookupBar)
            instructionView?.sendMessage(it.detail)
            catalogAdapter.setItems(it.drugFieldList)
        }
        observe(viewModel.shareContent) {
            shareContent = it?.body
        }
        ToolTracker.trackView(
            "v1_tool_viewDrugDetail",
            params?.uuid,
            params?.drugName,
            params?.bpViewSource
        )
    }

    override fun getLoadSirTargetView(): View {
        return mBinding!!.layoutContain
    }

    /**
     * Route JSON is tried first. A blank value or a parse exception (the stack trace prints only
     * when ToolLog is enabled) falls through to the "params" parcelable extra. A non-DrugParam
     * extra yields null through the safe cast.
     */
    override fun parseParams(arguments: Bundle?): DrugParam? {
        val bean = RouteNavigator.getParamJson(intent)
        return (if (bean.isNullOrEmpty()) {
            null
        } else {
            try {
                JsonUtils.fromJson(bean, DrugParam::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                null
            }
        })
            ?: intent.getParcelableExtra<Parcelable>("params") as? DrugParam
    }

    /**
     * With a null uuid, no query, browse record or state load runs. browse needs a logged-in user,
     * while loadInstructionState runs either way. The version check runs even without a uuid.
     */
    override fun onLoadingAction(loadState: Int) {
        super.onLoadingAction(loadState)
        viewModel.run {
            param.uuid?.let { uuid ->
                launchUI { queryDrugHtmlCoroutine(uuid) }
                if (UserUtils.currentUser != null) {
                    browse(uuid)
                }
                loadInstructionState()
            }
        }
        GalteFenVersionManager.instance?.checkLastVersion(GalteFenBody(0, 1))
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // A press outside the title's right view dismisses the popup. Presses on that view leave
        // it to the right-click listener, so the menu is not closed and reopened on the same tap.
        // The event is passed on in both cases.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            if (!ViewUtils.isPointInView(mBinding!!.titleView.getRightView(), event.x, event.y)) {
                popupHelper.dismiss()
            }
        }

        return super.dispatchTouchEvent(event)
    }

    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        // After login, the instruction state is reloaded so that it reflects the signed-in user.
        viewModel.loadInstructionState()
    }

    /**
     * The layout's presenter. The bound views' clicks are handled by the binding's click listener,
     * which reaches the page through [activity].
     */
    inner class DataBindingHandler {
        val activity: DrugInstructionActivity
            get() = this@DrugInstructionActivity
    }

    private fun pageZoom() {
        // DrugInstructionWebLoader is handed to the zoom dialog and acts for this activity when a
        // size is chosen.
        TextSizeZoomDialog.show(
            supportFragmentManager, "药品详情页",
            DrugInstructionWebLoader(this)
        )
    }

    override fun onDestroy() {
        // The web host is cleared before EventBus unregistration and before the base class tears
        // down.
        instructionView?.run {
            this.clear()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        // Before the leave event is tracked, the host is reloaded and a message handler is
        // installed by trackPageLeave(1).
        instructionView?.run {
            reload()
        }
        trackPageLeave(1)
        super.onPause()
    }

    override fun onDetached() {
        CreateFolderDialog(this).showTip()
    }

    /**
     * Action 0 starts the SDK timer for the leave event. Any other action installs a message
     * handler on the host that parses the message JSON into properties, adds the drug id, view
     * source and name (overwriting same-named keys) and tracks the same event.
     */
    fun trackPageLeave(action: Int) {
        when (action) {
            0 -> {
                SensorsDataAPI.sharedInstance()
                    .trackTimerStart("v1_tool_leaveDrugDetail")
            }
            else -> {
                this.instructionView?.run {
                    setOnMessageReceived {
                        val properties = hashMapOf<String, Any?>()
                        JsonUtils.parseJsonInto(it.toString(), properties)
                        properties["tool_contentID"] = params?.uuid
                        properties["tool_viewSource"] = params?.bpViewSource
                        properties["tool_contentName"] = params?.drugName
                        EventTracker.track("v1_tool_leaveDrugDetail", properties)
                    }
                }
            }
        }
    }

    fun refreshGuideTip(guideAction: Int) {
        val guideKey: String?
        when (guideAction) {
            1 -> {
                guideKey = getString(R.string.drug_key_show_catalogue_tip)
                // Shown only when the stored flag is explicitly false
                if (MMKV.defaultMMKV()?.decodeBool(guideKey, false) == false) {
                    ViewUtils.setVisible(mBinding!!.contentGroup)
                } else {
                    ViewUtils.setGone(mBinding!!.contentGroup)
                }
            }
            2 -> {
                guideKey = getString(R.string.drug_key_show_lookup_tip)
                if (MMKV.defaultMMKV()?.decodeBool(guideKey, false) == false) {
                    ViewUtils.setVisible(mBinding!!.lookupTipGroup)
                } else {
                    ViewUtils.setGone(mBinding!!.lookupTipGroup)
                }
            }
        }

    }

    override fun getActivityName(): String {
        return "药品-药品详情页"
    }

    companion object {
        const val DEFAULT_STATE2 = 0

        @JvmStatic
        fun showGuideTip(
activity: DrugInstructionActivity, guideAction: Int) {
            when (guideAction) {
                1 -> {
                    val guideKey = activity.getString(R.string.drug_key_show_catalogue_tip)
                    MMKV.defaultMMKV()?.encode(guideKey, true)
                    ViewUtils.setGone(activity.mBinding!!.contentGroup)
                    activity.refreshGuideTip(2)
                }
                2 -> {
                    ViewUtils.setGone(activity.mBinding!!.lookupTipGroup)
                    val guideKey = activity.getString(R.string.drug_key_show_lookup_tip)
                    MMKV.defaultMMKV()?.encode(guideKey, true)
                }
            }
        }

        @JvmStatic
        fun updateLookupState(activity: DrugInstructionActivity, lookupLeft: Int) {
            // The count text is formatted with the remaining number and lookupCount, in that
            // order.
            activity.mBinding!!.countText.text = activity.getString(
                R.string.drug_lookup_number, lookupLeft,
                activity.lookupCount
            )
            val lookupCount = activity.lookupCount
            activity.viewModel.run {
                // Example with lookupCount 5: left 1 gives share false and busy true, left 3 gives
                // both true, left 5 gives share true and busy false, and left 6 matches no branch
                // and leaves both flags unchanged. Left 0 falls into the left < count branch.
                if (lookupCount <= 1) {
                    this.shareFlag.set(false)
                    this.busyFlag.set(false)
                } else {
                    if (lookupLeft == 1) {
                        this.shareFlag.set(false)
                        this.busyFlag.set(true)
                    } else if (lookupLeft < lookupCount) {
                        this.shareFlag.set(true)
                        this.busyFlag.set(true)
                    } else if (lookupLeft == lookupCount) {
                        this.shareFlag.set(true)
                        this.busyFlag.set(false)
                    }
                }
            }
        }

        @JvmStatic
        fun showShareDialog2(activity: DrugInstructionActivity) {
            val fragmentManager = activity.supportFragmentManager
            val shareContent = activity.shareContent
            val listener = DrugInstructionShareHandler(activity)
            if (shareContent == null) {
                ResourceUtils.showToast("加载中，暂无数据")
            } else {
                val share = ShareToPlatformAction(null, shareContent, listener)
                // Share channel ids offered in the dialog
                val type = arrayListOf(4, 3, 11)
                ServiceRouter.getInstance().getService(IShareService::class.java)
                    .showShareDialog(fragmentManager, type, share)
            }
        }

        @JvmStatic
        fun reportShareChannel(act: DrugInstructionActivity, shareChannel: String) {
            val param = act.params
            if (param != null) {
                AnalyticsTracker.trackDetailOperate(
                    param.uuid ?: "",
                    param.drugName ?: "",
                    act.shareContent?.bpContentType ?: "药品详情页",
                    shareChannel
                )
            }
        }

    }
}
