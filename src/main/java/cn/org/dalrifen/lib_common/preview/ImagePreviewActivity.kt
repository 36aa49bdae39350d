/*
 * Shows a list of image URLs as swipeable pages, keeps a "n/total" label and `currentUrl` in step
 * with the visible page, and saves an image to storage. `parseParams` builds the parameters,
 * taking route JSON first and then a Parcelable "params" extra. `parseArguments` then rejects a
 * missing or empty list, wires the pager, and jumps to the start index. `downloadImage` starts the
 * download on an IO coroutine, and `downloadCallback` hands each outcome back to the main thread.
 * After a request-code-0 permission result, any pending task in `PreviewPermissions` runs only if
 * permission was granted, and it is cleared either way.
 */
package cn.org.dalrifen.lib_common.preview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import android.media.MediaScannerConnection

import cn.org.dalrifen.lib_base.R as BaseR
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.lib_common.R

import com.alibaba.android.arouter.facade.annotation.Route

import app.router.RouteNavigator

import app.databinding.ImageViewerBindingBase
import app.download.DownloadManager2
import app.download2.DownloadListener
import app.listener2.DispatchClickListener
import app.listener2.PermissionDialogHelper
import app.listener2.ViewClickListener
import app.listener3.BitmapPostTask
import app.listener3.DispatchRunnable
import app.listener3.ShowPageTask
import app.util2.JsonUtils
import app.util2.ToolLog
import app.util3.ResourceUtils
import image.preview.PreviewPagerAdapter
import image.preview.PreviewPermissions
import app.download.bean.DownloadBean
import file.FilePathResolver
import permissions.dispatcher.PermissionUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Route(path = "/common/common_image_preview")
class ImagePreviewActivity : BaseParamVMActivity<ImageViewerBindingBase, ImagePreviewParams>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var currentUrl: String = ""

    override fun getLayoutId(): Int {
        return R.layout.common_activity_image_preview
    }

    override fun bindEvents() {
        // Taps on the save text are routed through a DispatchClickListener tagged with code 5.
        binding!!.tvSave.setOnClickListener(DispatchClickListener(this, 5))
    }

    override fun parseParams(bundle: Bundle?): ImagePreviewParams? {
        // 优先解析路由传入的json参数,失败时再取Parcelable参数
        val json = RouteNavigator.getJsonParams(intent)
        // A malformed JSON string is caught here, so parsing falls through to the Parcelable extra
        // instead of crashing.
        val jsonParams: ImagePreviewParams? = if (!json.isNullOrEmpty()) {
            try {
                JsonUtils.gson.fromJson(json, ImagePreviewParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                null
            }
        } else {
            null
        }
        // `as?` gives null when the extra is absent or of another type, so this method returns
        // null if neither source yields params.
        return jsonParams ?: intent.getParcelableExtra<Parcelable>("params") as? ImagePreviewParams
    }

    @SuppressLint("SetTextI18n")
    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        val imgList = params?.imgList
        // A missing or empty list shows a toast and closes the screen before any view setup, so
        // later lines never index an empty list.
        if (imgList.isNullOrEmpty()) {
            ResourceUtils.showToastRes(BaseR.string.base_no_data)
            finish()
            return
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        //当前总共多少张
        val total = imgList.size
        //当前第几张
        val activeIndex = params?.activeIndex ?: DEFAULT_INDEX
        // The label is 1-based: activeIndex 2 with 5 images shows "3/5".
        binding!!.tvPage.text = "${activeIndex + 1}/$total"

        //当前图片url
        currentUrl = imgList[activeIndex]
        // Page taps reach a ViewClickListener tagged with code 4.
        val previewPagerAdapter = PreviewPagerAdapter(this, imgList, ViewClickListener(this, 4))
        binding!!.vpImg.adapter = previewPagerAdapter

        // `total` and `imgList` are captured once here, so each swipe only refreshes the label and
        // `currentUrl`.
        binding!!.vpImg.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                binding!!.tvPage.text = "${position + 1}/$total"
                currentUrl = imgList[position]
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })
        // This is set after the listener is attached, so a jump away from page 0 also runs
        // onPageSelected; for index 0 the values set above stand.
        binding!!.vpImg.currentItem = activeIndex
    }

    /**
     * 文件下载后回调
     */
    private val downloadCallback = object : DownloadListener {
        // The download is started from an IO coroutine, so every reaction that touches the screen
        // is posted through runOnUiThread.
        override fun onPending(bean: DownloadBean?) {
            runOnUiThread(ShowPageTask(this@ImagePreviewActivity, 4))
        }

        override fun onPaused(bean: DownloadBean) {
        }

        override fun onStarted(bean: DownloadBean) {
        }

        override fun onError(bean: DownloadBean, code: Int, message: String) {
            runOnUiThread(BitmapPostTask(this@ImagePreviewActivity, 4))
        }

        override fun onCancelled(bean: DownloadBean) {
        }

        override fun onCompleted(bean: DownloadBean) {
            // The saved file is passed to the media scanner so gallery apps can list it; no MIME
            // types or completion callback are given.
            MediaScannerConnection.scanFile(applicationContext, arrayOf(bean.path), null, null)
            runOnUiThread(DispatchRunnable(this@ImagePreviewActivity, 2))
        }

        override fun onProgress(bean: DownloadBean) {
        }
    }

    /**
     * 下载图片到内存卡
     */
    fun downloadImage(url: String) {
        // Any open permission dialog is dismissed before the download begins.
        PermissionDialogHelper.dismissPermissionDialog()
        // Each call launches in a fresh MainScope on the IO dispatcher, keeping manager setup and
        // download start off the main thread.
        MainScope().launch(Dispatchers.IO) {
            val context: Context = this@ImagePreviewActivity
            // 双重检查初始化下载管理器单例
            val downloadManager = DownloadManager2.getInstance(context)
            // The target path is derived from this activity and the URL, and every download event
            // goes to `downloadCallback`.
            downloadManager.startDownload(url, FilePathResolver.resolve(this@ImagePreviewActivity, url), downLoadListener = downloadCallback)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0 is handled; other codes just pass through super.
        when (requestCode) {
            0 -> {
                // Every entry in grantResults must be a grant for the pending task to run.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    //获取到读写权限后,执行下一步操作
                    PreviewPermissions.pendingTask?.execute()
                } else {
                    PermissionDialogHelper.dismissPermissionDialog()
                    ResourceUtils.showToast("访问内存卡权限被拒绝,请前往系统设置开启权限")
                }
                // The pending task is cleared after both outcomes, so a later result can never run
                // it again.
                PreviewPermissions.pendingTask = null
            }
        }
    }
}
