/*
 * Downloads a PDF from the http link in its params and shows it with page controls. parseArguments
 * attaches the seek-bar listener and handler. initViews checks linkUrl and starts a download into
 * a file under filesDir/guide named after the URL. Download callbacks are posted onto clSuccess so
 * they run on the UI thread. onRetry runs initViews again to restart the download.
 */
package cn.org.dalrifen.tool.pdf

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import app.department.OpenFileRunnable
import app.download.DownloadManager2
import app.download.bean.DownloadBean
import app.download2.DownloadListener
import app.util3.ResourceUtils.Companion.showToastRes
import app.listener3.BitmapPostTask
import app.pdf.PdfActivityTask
import app.router.RouteNavigator.getRouteJson
import app.util.CommonUtils.isHttpUrl
import app.util.CommonUtils.md5
import app.util.views.ViewUtils.setVisibleOrGone
import app.util2.ToolLog
import app.util2.parseJson
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.tool.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import databinding.ActivityPdfDetailBinding
import java.io.File

@Route(path = "/app/app_pdf_detail")
class PdfDetailActivity : BaseParamVMActivity<ActivityPdfDetailBinding, Parcelable>() {

    /**
     * Set to false in onStopTrackingTouch just before jumpTo.
     */
    @JvmField
    var suppressPageChange = false

    override fun getLayoutId(): Int {
        return R.layout.pdf_detail
    }

    override fun initViews() {
        // Params may be null because isParamOptional is true; a null param ends in the
        // toast-and-finish branch.
        val pdfParam = params as PdfDetailParam?
        val linkUrl = pdfParam?.linkUrl
        if (linkUrl != null
            && isHttpUrl(linkUrl)
        ) {
            // The id is fixed at 0, so the hash input is linkUrl followed by "0". A URL ending
            // "/a.pdf" hashes "/a.pdf0", and the same URL always maps to the same file.
            val downloadPdfId: Long? = 0L
            // 设置工作目录
            DownloadManager2.getInstance(this).startDownload(
                linkUrl,
                "${filesDir}${File.separator}guide${File.separator}${md5("$linkUrl${downloadPdfId ?: 0}")}",
                downLoadListener = downloadListener
            )
        } else {
            showToastRes(R.string.link_url_hint)
            finish()
        }
    }

    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)

        binding.seekBar.setOnSeekBarChangeListener(seekListener)
        binding.handler = PdfPageHandler()
    }

    override fun onRetry() {
        initViews()
    }

    override fun getLoadSirTargetView(): View {
        return binding.clSuccess
    }

    /**
     * Lets the page open without params; initViews handles the missing link.
     */
    override val isParamOptional: Boolean
        get() = true

    override fun parseParams(extParameters: Bundle?): Parcelable? {
        val intent = intent
        //外部app的跳转参数,标准化参数
        val routeParams = getRouteJson(intent)
        // Route JSON first; the "params" extra is used only when that is null. An extra of another
        // type also becomes null.
        var params = routeParams?.parseJson<PdfDetailParam?>()
        if (params == null) {
            params = intent.getParcelableExtra<Parcelable>("params") as? PdfDetailParam
        }
        return params
    }

    fun setControlsVisible(visible: Boolean) {
        setVisibleOrGone(binding.topBar, visible)
        setVisibleOrGone(binding.bottomBar, visible)
    }

    inner class PdfPageHandler
    private val seekListener = object : SeekBar.OnSeekBarChangeListener {
        // Progress is 0-based while the labels are 1-based: progress 4 shows "5" in both. fromUser
        // is ignored, so changes made in code update the labels too.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            (progress + 1).toString().let {
                binding.tvPageIndex.text = it
                binding.tvPageIndexTop.text = it
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            //do nothing
        }

        @SensorsDataInstrumented
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress
            // Jumps only when the released position differs from the current page.
            if (binding.pdfView.getCurrentPage() != progress) {
                suppressPageChange = false
                binding.pdfView.jumpTo(progress, false)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        }
    }

    private val downloadListener: DownloadListener = object : DownloadListener {
        override fun onPending(task: DownloadBean?) {
            // Runs on the UI thread through the post.
            binding.clSuccess.post(BitmapPostTask(this@PdfDetailActivity,
                11))
        }

        override fun onStarted(task: DownloadBean) {
        }

        override fun onProgress(task: DownloadBean) {
        }

        override fun onPaused(task: DownloadBean) {
            // Logs downloaded and total sizes as integers when the download pauses.
            ToolLog.logInfo("下载进度：${task.downloadedSize.toInt()}/${task.totalSize.toInt()}")
        }

        override fun onCompleted(task: DownloadBean) {
            // Hands the finished task to OpenFileRunnable on the UI thread.
            binding.clSuccess.post(OpenFileRunnable(this@PdfDetailActivity,
                task,
                4))
        }

        override fun onCancelled(task: DownloadBean) {
        }

        override fun onError(task: DownloadBean, code: Int, desc: String) {
            // Passes the error code and description to PdfActivityTask on the UI thread.
            binding.clSuccess.post(PdfActivityTask(this@PdfDetailActivity, code, desc))
        }
    }
}
