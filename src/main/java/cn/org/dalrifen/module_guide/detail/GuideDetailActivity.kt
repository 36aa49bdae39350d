/*
 * Shows a guide as a PDF read from a local file path, with a seek bar for pages, a bookmark
 * drawer, collect, mail and share actions, and a switch to a Chinese copy of the file. Parameters
 * arrive through parseParams, and initViews copies their beans and loads the PDF. While a user is
 * signed in, each onResume asks the view model for fresh introduction data, and initData applies
 * the result or leaves when the browse limit is reached. The seek bar, the PDF view and the
 * catalogue all meet in pdfViewModel.currentPage. Back and the back icon both leave through
 * finishWithResult, which tracks the exit and returns the collect state.
 */
package cn.org.dalrifen.module_guide.detail

import app.databinding.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.introduction.GuideDetailBean
import cn.org.dalrifen.module_guide.introduction.GuideLimitBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.shockwave.pdfium.PdfDocument
import com.tencent.mmkv.MMKV
import guide.databinding.GuideDetailBinding
import app.folder.CreateFolderDialog
import app.download2.DownloadListener
import event.LoginEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.views.enable
import app.util.views.gone
import app.util.views.show
import app.util.views.showAndEnable
import guide.detail.GuidePdfCatalogueAdapter
import guide.detail.GuideDetailViewModel
import app.guide.GuideIntroductionCoroutine
import guide.PdfPageCallbacks
import guide.PdfViewCallbacks
import guide.detail.PdfLinkListener
import cn.org.dalrifen.module_guide.detail.GuideUuidTask
import java.io.File
import java.lang.ref.WeakReference
import app.download.DownloadManager2
import guide.detail.GuideShareCallback
import app.listener2.MailDialog
import app.util.CommonUtils
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_api.share.callback.IShareService
import guide.detail.SendMailLambda
import guide.detail.ShareClickLambda
import guide.detail.ShareResultLambda
import router.ServiceRouter
import app.util2.JsonUtils
import app.loading.observeLoading
import app.user2.UserUtils
import guide.di.GuideLimitUtil
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.github.barteksc.pdfviewer.util.FitPolicy
import pdf.PdfRenderCallback
import callbacks.PdfLoadCallback
import app.router.RouteNavigator
import track.TrackUtils
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_base.R as BaseR

@Route(path = "/guide/guide_detail")
class GuideDetailActivity : BaseParamVMActivity<GuideDetailBinding, GuideDetailParams>() {

    /**
     * Assigned only in switchTranslation, just before a Chinese download starts; reading it before
     * the first download throws UninitializedPropertyAccessException.
     */
    lateinit var pageHelper: DownloadListener

    /**
     * Copied from detailBean in updateShareButtons; when it is null or empty the translation
     * buttons are hidden and switchTranslation stops early.
     */
    private var cnPdfUrl: String? = null
    var detailBean: GuideDetailBean? = null
    private var shareBean: ShareContentBean? = null
    private var limitBean: GuideLimitBean? = null
    /**
     * Stays -1 until a catalogue item is clicked and sets it to 2. After that, seek bar changes
     * set it to 0 when the user drags and to 1 for programmatic changes.
     */
    private var catalogueState = -1
    @JvmField
    val catalogueList = arrayListOf<GuidePdfCatalogueBean>()
    val pdfViewModel: GuideDetailViewModel by viewModel()
    val catalogueViewModel by lazy { GuidePdfCatalogueAdapter() }

    override fun getLayoutId() = R.layout.guide_activity_guide_detail

    /**
     * Mirrors the drawer's open state into drawerOpened so the bound layout can react to it.
     */
    private val drawerListener = object : DrawerLayout.DrawerListener {
        @SensorsDataInstrumented
        override fun onDrawerOpened(view: View) {
            pdfViewModel.drawerOpened.set(true)
            SensorsDataAutoTrackHelper.trackDrawerOpened(view)
        }

        @SensorsDataInstrumented
        override fun onDrawerClosed(view: View) {
            pdfViewModel.drawerOpened.set(false)
            SensorsDataAutoTrackHelper.trackDrawerClosed(view)
        }

        override fun onDrawerStateChanged(i: Int) {
        }

        override fun onDrawerSlide(drawerView: View, v: Float) {
        }
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        // Only the page number is updated while dragging; the PDF itself jumps once in
        // onStopTrackingTouch.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (catalogueState != -1) {
                catalogueState = if (fromUser) 0 else 1
            }
            pdfViewModel.currentPage.apply {
                if (progress != get()) {
                    set(progress)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        @SensorsDataInstrumented
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Jumps without animation, and only when the released position differs from the page
            // the PDF view already shows.
            if (mBinding.pdfView.currentPage != pdfViewModel.currentPage.get()) {
                mBinding.pdfView.jumpTo(pdfViewModel.currentPage.get(), false)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        }
    }

    override fun initViews() {
        // Paired with the unregister in onDestroy; it lets loginSuccess receive LoginEvent.
        EventBus.getDefault().register(this)
        detailBean = params?.detailBean
        shareBean = params?.shareBean
        limitBean = params?.limitBean
        mBinding.setPresenter(pdfViewModel)
        mBinding.setHandler(BindingCallbacks())
        mBinding.setGuideDetail(detailBean)
        // Type 1 shows the catalogue tip unless the user has already dismissed it for good.
        showCatalogueTip(1)
        loadPdfFromParams()
        // A collectStatus of 1 means collected; a missing bean or status counts as not collected.
        pdfViewModel.collectedState.set((detailBean?.collectStatus ?: 0) == 1)
        updateShareButtons()
    }

    override fun bindEvents() {
        mBinding.drawerLayout.run {
            addDrawerListener(drawerListener)
            // Posted, so the relayout runs after the current frame instead of during setup.
            post {
                requestLayout()
            }
        }
        mBinding.seekBar.setOnSeekBarChangeListener(seekBarListener)
        // Closes the drawer, marks the move as coming from the catalogue, and jumps to the
        // bookmark's page without animation.
        catalogueViewModel.itemClickListener = { _, bean ->
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
            catalogueState = 2
            mBinding.pdfView.jumpTo(bean.pageIdx, false)
        }
    }

    override fun initData() {
        observeLoading(this, pdfViewModel.uiState, this)
        ResourceUtils.observeLiveData(this, pdfViewModel.introduction) {
            it?.apply {
                detailBean = guideDetailInfoToAppDTO
                shareBean = guideShareInfoToAppDTO
                limitBean = guideLimit
                pdfViewModel.collectedState.set((detailBean?.collectStatus ?: 0) == 1)
                updateShareButtons()
                // Only signed-in users are sent away here; leaving through finishWithResult still
                // returns the collect state.
                if (limitBean?.browseLimit == true && UserUtils.currentUser != null) {
                    ResourceUtils.showToastRes(R.string.common_original_scan_ceiling_hint)
                    finishWithResult()
                }
            }
        }
    }

    /**
     * A non-empty JSON route parameter wins; otherwise the parcelable extra "params" is used. If
     * neither is present, the result is null and loadPdfFromParams later finishes the screen. The
     * bundle argument is not read.
     */
    override fun parseParams(bundle: Bundle?): GuideDetailParams? {
        val json = RouteNavigator.getParamsJson(intent)
        val data = if (json.isNullOrEmpty()) {
            null
        } else {
            JsonUtils.fromJson<GuideDetailParams?>(json, GuideDetailParams::class.java)
        }
        return data ?: intent.getParcelableExtra("params") as? GuideDetailParams
    }

    fun closeDrawer() {
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * trackExit(2) sends the leave event with viewing progress. Extra "var1" gives the caller the
     * current collect state.
     */
    fun finishWithResult() {
        trackExit(2)
        val intent = Intent()
        intent.putExtra("var1", pdfViewModel.collectedState.get())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        // Runs a fresh GuideUuidTask, so the collect action continues once login succeeds.
        GuideUuidTask(this, mBinding).invoke()
    }

    fun trackGuideEvent(event: String) {
        detailBean?.run {
            // Nothing is tracked without detailBean, and a missing uuid or title is sent as an
            // empty string.
            AnalyticsTracker.trackDetailOperate(guideUuid ?: "", title ?: "", "指南详情页", event)
        }
    }

    override fun getActivityName() = "指南-指南详情页"

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Without a bean an empty uuid is requested.
        val guideUuid = detailBean?.guideUuid ?: ""
        if (UserUtils.currentUser != null) {
            pdfViewModel.launchUI { GuideIntroductionCoroutine(pdfViewModel, guideUuid)() }
        }
        // Starts the timer for the leave event that trackExit(2) sends, so the measured duration
        // counts from the latest resume.
        SensorsDataAPI.sharedInstance().trackTimerStart("v1_tool_leaveGuideDetail")
    }

    override fun onDetached() {
        CreateFolderDialog(this).show()
    }

    fun loadPdf(pdfFile: File, isTraditional: Boolean) {
        // traditional is set to true only when the Chinese file is loaded, and switchTranslation
        // reads it to decide which way to switch.
        pdfViewModel.traditional.apply {
            if (isTraditional != get()) {
                set(isTraditional)
            }
        }
        // Each call reloads from the first page and fits pages to the view's width, so the reading
        // position is not kept across a switch.
        mBinding.pdfView.apply {
            fromFile(pdfFile)
                .defaultPage(0)
                .onLoad(PdfLoadCallback(this, this@GuideDetailActivity))
                .onPageChange(PdfPageCallbacks(this@GuideDetailActivity))
                .onTap(PdfViewCallbacks(this@GuideDetailActivity))
                .onRender(PdfRenderCallback(this@GuideDetailActivity, 5))
                .onError(PdfViewCallbacks(this@GuideDetailActivity))
                .pageFitPolicy(FitPolicy.WIDTH)
                .linkHandler(PdfLinkListener(this))
                .load()
        }
    }

    private fun loadPdfFromParams() {
        // If a path is given but the file is missing, nothing loads and the screen stays open.
        // With no params at all, the screen shows a toast and finishes without setting a result.
        params?.pdfPath?.let {
            val file = File(it)
            if (file.exists()) {
                loadPdf(file, false)
            }
        } ?: run {
            ResourceUtils.showToastRes(BaseR.string.base_lack_necessary_parameters)
            finish()
        }
    }

    /**
     * 加载目录
     *
     * @param list  书签列表
     * @param level 书签层级 0-中文数字 1-阿拉伯数字 2-括号数字
     *
     */
    fun addCatalogue(list: List<PdfDocument.Bookmark>, level: Int) {
        // Numbering restarts at 1 for each list of siblings, because every recursive call has its
        // own i.
        var i = 1
        for (temp in list) {
            val content = if (level == 0) {
                val chineseBuilder = StringBuilder()
                val builder = StringBuilder()
                // The number is built from its least significant digit upward, then reversed. For
                // i=21 the builder collects digit[1], unit[1], digit[2] and turns it into digit[2]
                // unit[1] digit[1]. Numbers with more digits than chineseUnits has entries are cut
                // off.
                var k = i % 10
                var j = i
                var i0 = 0
                var isZeroed = false
                while (j > 0 && i0 < GuideLimitUtil.chineseUnits.size) {
                    // The unit for position i0 goes in just before that position's non-zero digit,
                    // so after reversal it follows the digit.
                    if (k > 0 && !isZeroed && i0 > 0) {
                        builder.append(GuideLimitUtil.chineseUnits[i0])
                        isZeroed = true
                    }
                    // A zero digit adds a single zero mark for a run of zeros, and none at the low
                    // end. For 1001 the builder gets digit[1], one digit[0], unit[3], digit[1];
                    // for 100 it gets only unit[2], digit[1].
                    if (k > 0 || builder.isNotEmpty() && !builder.endsWith(GuideLimitUtil.chineseDigits[0].toString())) {
                        builder.append(GuideLimitUtil.chineseDigits[k])
                        isZeroed = false
                    }
                    j /= 10
                    k = j % 10
                    i0 += 1
                }
                // “一十”开头的数字去掉“一”
                if (builder.endsWith("十一")) {
                    // For 10 to 19 the builder ends in unit[1] followed by digit[1], and dropping
                    // that last character leaves only the unit at the front.
                    builder.deleteCharAt(builder.lastIndex)
                }
                builder.reverse()
                chineseBuilder.append(builder.toString()).append('、').append(temp.title).toString()
            } else if (level == 1) {
                "$i、${temp.title}"
            } else "($i) ${temp.title}"
            // The post-increment numbers the next sibling. Recursion stops after level 2, so
            // bookmarks nested deeper than three levels are not listed.
            catalogueList.add(GuidePdfCatalogueBean(content, temp.pageIdx.toInt(), level, i++))
            if (level + 1 < 3)
                addCatalogue(temp.children, level + 1)
        }
    }

    /**
     * Type 0 is the user closing the tip, which hides it and saves the flag so it stays hidden.
     * Type 1 shows it and type 2 hides it without saving. Other values do nothing.
     */
    fun showCatalogueTip(type: Int) {
        val key = getString(R.string.guide_key_show_catalogue_tip)
        val isCheck = MMKV.defaultMMKV()?.decodeBool(key, false)
        if (isCheck == true) {
            mBinding.emptyGroup.gone()
        } else {
            when (type) {
                0 -> {
                    mBinding.emptyGroup.gone()
                    MMKV.defaultMMKV()?.encode(getString(R.string.guide_key_show_catalogue_tip), true)
                }
                1 -> {
                    mBinding.emptyGroup.show()
                }
                2 -> {
                    mBinding.emptyGroup.gone()
                }
            }
        }
    }

    private fun updateShareButtons() {
        cnPdfUrl = detailBean?.cnPdfUrl
        // The two translation buttons are shown only when a Chinese URL exists; statusText is only
        // enabled or disabled.
        mBinding.sizeText.showAndEnable(!cnPdfUrl.isNullOrEmpty())
        mBinding.menuIcon.showAndEnable(!cnPdfUrl.isNullOrEmpty())
        mBinding.statusText.enable(!cnPdfUrl.isNullOrEmpty())
    }

    /**
     * @param state 2-离开页面埋点，其他-浏览页面埋点
     */
    fun trackExit(state: Int) {
        // Nothing is tracked without detailBean. The base map is copied into a mutable map, so the
        // progress entry does not change the bean's own map.
        detailBean?.run {
            val map = getSMap().toMutableMap()
            if (state == 2) {
                map.put(
                    "tool_viewProgress",
                    String.format("%.2f", ((pdfViewModel.currentPage.get() + 1) * 100).toFloat() / pdfViewModel.pageCount.get())
                )
                TrackUtils.track("v1_tool_leaveGuideDetail", map)
            } else {
                // Each map entry is copied into a JSONObject, with null values sent as empty
                // strings; an entry whose put throws is logged and skipped.
                var jsonObject: JSONObject? = null
                if (map != null) {
                    jsonObject = JSONObject()
                    for (entry in map.entries) {
                        try {
                            jsonObject.put(entry.key as String, entry.value ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                SensorsDataAPI.sharedInstance().track("v1_tool_viewGuideDetail", jsonObject)
            }
        }
    }

    inner class BindingCallbacks {
        /**
         * Holds a strong reference to the task, because the login service only receives it through
         * a WeakReference.
         */
        private var pendingTask: GuideUuidTask? = null
        /**
         * The page's buttons: back, the catalogue tip's close, the catalogue drawer, collect
         * (after sign-in), send to mail, share, and the switch between the original and the
         * Chinese PDF.
         */
        fun onClick(view: View) {
            when (view) {
                mBinding.backIcon -> finishWithResult()
                mBinding.closeIcon -> showCatalogueTip(0)
                mBinding.pageText, mBinding.actionButton -> mBinding.drawerLayout.openDrawer(GravityCompat.START)
                // Collecting requires login; the task passed to requestLogin runs the collect step
                // after login.
                mBinding.pageCountText -> {
                    trackGuideEvent("收藏")
                    val task = GuideUuidTask(this@GuideDetailActivity, mBinding)
                    pendingTask = task
                    ServiceRouter.getInstance().getService(LoginService::class.java)
                        .requestLogin(this@GuideDetailActivity, WeakReference(task))
                }
                mBinding.descText -> {
                    trackGuideEvent("发送至邮箱")
                    MailDialog(this@GuideDetailActivity, onInput = SendMailLambda(this@GuideDetailActivity)).dialog?.show()
                }
                mBinding.nameText, mBinding.shareIcon -> {
                    trackGuideEvent("分享")
                    val shareService = ServiceRouter.getInstance().getService(IShareService::class.java)
                    // The share service receives the platform code list as it is. ShareClickLambda
                    // runs for every pick, while the actual share runs only when shareBean is
                    // present.
                    shareService.showShareDialog(supportFragmentManager, arrayListOf(4, 3, 11)) { code ->
                        ShareClickLambda(this@GuideDetailActivity).invoke(code)
                        shareBean?.let { shareService.share2Platform(code, it, ShareResultLambda(this@GuideDetailActivity)) }
                    }
                }
                mBinding.sizeText, mBinding.menuIcon -> switchTranslation()
            }
        }
    }

    /**
     * Shows the Chinese PDF over the original one, or the original again. The Chinese file is
     * kept under files/guide like the original and is downloaded first when it is not there yet.
     */
    private fun switchTranslation() {
        // traditional being true means the Chinese file is on screen, so the original is reloaded
        // from the params path.
        if (pdfViewModel.traditional.get()) {
            trackGuideEvent("切换原文")
            loadPdfFromParams()
            return
        }
        trackGuideEvent("切换中文")
        val url = cnPdfUrl ?: return
        // The cache name is md5 of the URL followed by onlineTime, or by 0 if it is missing. A new
        // onlineTime therefore gives a new file name instead of reusing an older download.
        val path = StringBuilder().append(filesDir).append(File.separator).append("guide").append(File.separator)
            .append(CommonUtils.md5(url + (detailBean?.onlineTime ?: 0L))).toString()
        if (File(path).exists()) {
            loadPdf(File(path), true)
            return
        }
        // When the file is not cached, the download writes it to that path and reports to this
        // listener.
        pageHelper = GuideShareCallback(this)
        DownloadManager2.getInstance(this).startDownload(url, path, downLoadListener = pageHelper)
    }
}
