/*
 * Hosts an H5 page in a pooled DSWebView and answers what the page asks of the native side: file
 * picking, camera and microphone access, saving images, sharing and token sync. initView checks
 * the H5Param link, takes a web view from WebViewPool, wires its callbacks and loads the URL.
 * onViewReady registers EventBus and the one activity-result launcher that every picker and camera
 * intent goes through. Runtime permission requests carry REQ_* codes and are settled in
 * onRequestPermissionsResult, which either grants the waiting web request or reports the denial
 * and answers the page empty. A host activity implementing WebLoadingCallback receives loading,
 * title and refresh state, and onDestroyView detaches the web view's callbacks before returning it
 * to the pool.
 */
package h5.web

import app.databinding.AnalyticsTracker
import app.fragment.getParams
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.bridge.PageChangeAction
import app.bridge.ShareOperationAction
import app.bridge.SyncTokenAction
import app.bridge.callIfJsMethodExists
import app.download.bean.DownloadBean
import app.download.DownloadManager2
import app.download2.DownloadListener
import app.journal.html.JournalActions
import app.listener2.PermissionDialogHelper
import app.listener3.CaseDispatchListener
import app.mine.host.MineHostView
import app.user2.UserUtils
import app.util.CommonUtils
import app.util2.JsonUtils
import app.util2.ToolLog
import app.webbridge.ModuleRegisterBridge
import app.webview.WebLoadingCallback
import app.webview2.WebViewPool
import callbacks.BaseFragment3
import chooser.ChooseFileListener
import chooser.FileChooserDialog
import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.lib_common.photo.TakePhotoDialogActivity
import cn.org.dalrifen.module_api.h5.params.CacheH5Param
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_h5.R
import cn.org.dalrifen.module_h5.activity.JournalDetailActivity
import cn.org.dalrifen.module_h5.bean.ShowTitleBean
import cn.org.dalrifen.module_h5.webview.DSWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.sdk.WebChromeClient
import event.LoginEvent
import executor.ThreadPoolManager
import gallery.GalleryUtils
import image.ImageSaveRunnable
import module.h5.databinding.ContainerBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.dispatcher.PermissionUtils
import app.util3.ResourceUtils
import app.router.RouteNavigator
import storage.FilePathUtils
import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * Fragment that implements MineHostView by routing its callbacks to the web view, the host
 * activity or ShareViewModel; several callback names do not match what their bodies do, so read
 * the body before reusing one.
 */
open class H5Fragment2 : BaseFragment3(), MineHostView {
    val viewModel: ShareViewModel by viewModel()
    /**
     * Shared by image picking, document picking and camera capture; every result goes to
     * CaseDispatchListener with case 7. It stays null until onViewReady, and the safe-call
     * launches before that do nothing.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Null until initView acquires it from the pool, and also null when the link check fails, so
     * most methods reach it through safe calls and quietly do nothing.
     */
    private var dsWebView: DSWebView? = null
    /**
     * Set in onAttach only when the host context implements WebLoadingCallback, and cleared in
     * onDetach.
     */
    private var hostCallback: WebLoadingCallback? = null
    /**
     * Absolute path of the capture file from takePhoto, or an empty string when no file was made;
     * it is saved and restored with the instance state.
     */
    @JvmField
    var photoPath = ""

    class BlankMonitorCallback(private val webView: DSWebView) : DSWebView.BlankMonitorCallback {
        override fun onBlankScreen() {
            // Reloads the page whenever the web view reports a blank screen.
            webView.reloadForBlankScreen()
        }
    }

    override fun getHostActivity(): BaseActivity? = activity as? BaseActivity

    /**
     * Saves an image for the page: a null or blank imageStr returns at once; otherwise the storage
     * permission dialog (type 1) is shown and the image is saved right away if permission is held.
     * If not, a WebPermissionCallback is parked and onRequestPermissionsResult runs it under
     * REQ_STORAGE_SECONDARY.
     */
    override fun onLoginResult(addToGallery: Boolean, imageStr: String?) {
        if (imageStr.isNullOrBlank()) return
        PermissionDialogHelper.showPermissionDialog(activity, 1)
        val permissions = PermissionHelper.storageReadWritePermissions
        if (PermissionUtils.hasSelfPermissions(requireActivity(), *permissions)) {
            saveImageToStorage(addToGallery, imageStr)
        } else {
            PermissionHelper.secondaryPermissionCallback =
                WebPermissionCallback(this, addToGallery, imageStr)
            requestPermissions(permissions, REQ_STORAGE_SECONDARY)
        }
    }

    override val contentId: Int
        get() = R.layout.h5_fragment_main

    /**
     * Forwarded as setCollected only when the host implements JournalActions; other hosts ignore
     * it.
     */
    override fun setLoading(isPraised: Boolean) {
        (hostCallback as? JournalActions)?.setCollected(isPraised)
    }

    override fun initView() {
        // 校验参数
        val linkUrl = (param as H5Param?)?.linkUrl
        // A missing or non-HTTP link closes the activity before any web view is acquired, so
        // dsWebView stays null for the rest of the fragment's life.
        if (linkUrl == null || !CommonUtils.isHttpUrl(linkUrl)) {
            ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters)
            activity?.finish()
            return
        }

        // 从WebView池获取WebView
        dsWebView = WebViewPool.acquire(requireActivity())
        dsWebView?.setLifecycleOwner(this)

        val contentView = dsWebView!!.webView
        (binding as ContainerBinding).container.run {
            // Clears any earlier child so the container holds only this web view; -1 is
            // MATCH_PARENT for both width and height.
            removeAllViews()
            addView(contentView, -1, -1)
        }

        // 初始化页面
        dsWebView!!.run {
            setBlankMonitorCallback(BlankMonitorCallback(this))
            setOnFileChooserTx {
                fileChooser(it)
            }
            // Page-ready signals reach the host through refreshPage, which calls onRetry2.
            setPageReadyCallback {
                this@H5Fragment2.refreshPage()
            }
            // 关闭白屏检测
            blankCheckIdle = true
            // Exposes ModuleRegisterBridge to page scripts under the namespace "base".
            addJavascriptObject(ModuleRegisterBridge(this@H5Fragment2), "base")
            // Called when the page asks for camera and/or microphone. Each branch shows its own
            // dialog type (3, 2 or 4), grants the matching web resources if the permissions are
            // already held, and otherwise requests them under the code whose result handler grants
            // the same resources. If neither flag is set, nothing happens here.
            requestPermissionCameraAudio = { needCamera, needAudio ->
                if (needCamera && needAudio) {
                    PermissionDialogHelper.showPermissionDialog(activity, 3)
                    val p = PermissionHelper.cameraAudioPermissions
                    if (PermissionUtils.hasSelfPermissions(requireActivity(), *p)) {
                        grantMediaPermissions(
                            arrayOf(
                                PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                                PermissionRequest.RESOURCE_AUDIO_CAPTURE
                            )
                        )
                    } else {
                        requestPermissions(p, REQ_CAMERA_AUDIO)
                    }
                } else if (needCamera) {
                    PermissionDialogHelper.showPermissionDialog(activity, 2)
                    val p = PermissionHelper.cameraPermissions
                    if (PermissionUtils.hasSelfPermissions(requireActivity(), *p)) {
                        grantMediaPermissions(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                    } else {
                        requestPermissions(p, REQ_CAMERA)
                    }
                } else if (needAudio) {
                    PermissionDialogHelper.showPermissionDialog(activity, 4)
                    val p = PermissionHelper.audioPermissions
                    if (PermissionUtils.hasSelfPermissions(requireActivity(), *p)) {
                        grantMediaPermissions(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                    } else {
                        requestPermissions(p, REQ_AUDIO)
                    }
                }
            }
        }
        loadUrl(linkUrl)
        // Stored so the view model has a title even before the page sends one through showError.
        viewModel.contentTitle = (param as H5Param?)?.navigationTitle
    }

    open fun refreshPage() {
        hostCallback?.onRetry2()
    }

    override fun onViewReady(view: View) {
        EventBus.getDefault().register(this)
        // androidx throws if this registration happens after the fragment is STARTED, so it must
        // stay in this early setup step rather than be moved to a click path.
        fileChooserLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CaseDispatchListener(this, 7)
        )
        (binding as ContainerBinding).setFragment(this)
    }

    override fun createParams(savedInstanceState: Bundle?): H5Param? {
        return getParams<H5Param>()
    }

    override fun refresh() {
        ToolLog.logInfo("药品详情的初始化锚点位置")
    }

    override fun getWebView(): DSWebView {
        // With no web view acquired, this returns a new DSWebView that is not stored, so each such
        // call builds another instance.
        return this.dsWebView ?: DSWebView(requireActivity())
    }

    open fun loadUrl(url: String?) {
        // Also reports the load to the Sensors Data JS hook; nothing happens when dsWebView is
        // null.
        dsWebView?.run {
            loadUrl(url)
            JSHookAop.loadUrl(this, url)
        }
    }

    /**
     * Turns the page's file input into a native choice: a camera-capable dialog when images are
     * accepted and a capture app exists, otherwise FileChooserHandler with case 3. If the fragment
     * has no context, nothing is sent back from here.
     */
    private fun fileChooser(params: WebChromeClient.FileChooserParams?) {
        if (params == null) { // 参数为空，直接返回空结果给 webview
            sendFileChooserResult()
            return
        }
        val context = context
        val fragmentManager = childFragmentManager
        val handler = FileChooserHandler(this, params)
        if (context != null) {
            // 将 acceptTypes 统一转换为 MIME 类型
            val fileTypes = params.acceptTypes.map { acceptType ->
                val mimeType = acceptType?.trim()?.lowercase(Locale.ROOT)?.let { type ->
                    if (type.isEmpty() || type == "*") {
                        "*/*"
                    } else if (type.startsWith(".")) {
                        // Drops the leading dot before lookup, so ".PDF", already lowercased to
                        // ".pdf", is looked up as "pdf" and gives "application/pdf"; an extension
                        // MimeTypeMap doesn't know gives null.
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.substring(1))
                    } else {
                        type
                    }
                }
                mimeType ?: "*/*"
            }.toTypedArray()
            val singleType = fileTypes.size == 1
            val acceptsImage = fileTypes.toList().any { it.contains("image") || it.contains("*/*") }
            if (acceptsImage && Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.packageManager) != null) {
                val dialog = FileChooserDialog()
                dialog.onItemChosenListener = ChooseFileListener(handler, fileTypes)
                // The album option appears only when exactly one type was accepted.
                dialog.showAlbum = singleType
                dialog.show(fragmentManager, "chooseFile")
            } else {
                handler(3, fileTypes)
            }
        }
    }

    /**
     * Launch intent to get local file
     */
    fun openFileChooser(fileTypes: Array<String>, isImage: Boolean, isMulti: Boolean) {
        PermissionDialogHelper.dismissPermissionDialog()
        if (isImage) {
            fileChooserLauncher?.launch(
                Intent(Intent.ACTION_PICK).apply {
                    setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    if (isMulti) {
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    }
                }
            )
        } else {
            val i = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                if (fileTypes.size == 1) {
                    type = fileTypes[0]
                } else {
                    type = if (fileTypes.isEmpty()) {
                        "*/*"
                    } else {
                        val prefix = fileTypes[0].substringBefore("/")
                        var allSame = true
                        for (t in fileTypes) {
                            if (!t.startsWith("$prefix/")) {
                                allSame = false
                                break
                            }
                        }
                        if (allSame) "$prefix/*" else "*/*"
                    }
                    putExtra(Intent.EXTRA_MIME_TYPES, fileTypes)
                }
                if (isMulti) {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
            }
            // The intent is wrapped in a system chooser titled by h5_select_file.
            fileChooserLauncher?.launch(Intent.createChooser(i, getString(R.string.h5_select_file)))
        }
    }

    override fun openUrl(json: String?) {
        // Stores whatever JsonUtils parses from the page's JSON as the content for a later share.
        viewModel.shareContent = JsonUtils.fromJson<ShareContentBean>(json)
    }

    override fun showError(json: String?) {
        // Reads a ShowTitleBean from the page, passes its show flag and title to the host, and
        // keeps the title for sharing; an unparsed bean changes nothing.
        val bean = JsonUtils.fromJson<ShowTitleBean>(json)
        if (bean != null) {
            hostCallback?.onLoadResult(bean.show, bean.navigationTitle)
            viewModel.contentTitle = bean.navigationTitle
        }
    }

    /**
     * Answers the page's pending file input; null and the default both become an empty array,
     * meaning nothing was picked. The callback is cleared in finally, so a second call sends
     * nothing and a throwing callback is not kept.
     */
    fun sendFileChooserResult(result: Array<Uri>? = arrayOf()) {
        dsWebView?.run {
            try {
                filePathCallback?.onReceiveValue(result ?: arrayOf())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                filePathCallback = null
            }
        }
    }

    /**
     * Completion adds the downloaded file to the gallery, logs the result, hides loading and shows
     * a success toast; an error only hides loading, and the other events are ignored. Without a
     * context, completion does nothing.
     */
    private val imageDownloadListener: DownloadListener = object : DownloadListener {
        override fun onCompleted(bean: DownloadBean) {
            val ctx = context ?: return
            ToolLog.logInfo("保存图片：" + GalleryUtils.insertToGallery(ctx, bean.path))
            hideLoading()
            ResourceUtils.showToast("保存图片成功")
        }

        override fun onError(downloadBean: DownloadBean, errCode: Int, errMsg: String) {
            hideLoading()
        }

        override fun onPending(task: DownloadBean?) {
        }

        override fun onStarted(task: DownloadBean) {
        }

        override fun onProgress(task: DownloadBean) {
        }

        override fun onPaused(task: DownloadBean) {
        }

        override fun onCancelled(task: DownloadBean) {
        }
    }

    /**
     * addToGallery 为 true 时在线程池中直接保存图片，否则通过下载管理器下载
     */
    fun saveImageToStorage(addToGallery: Boolean, imageStr: String) {
        PermissionDialogHelper.dismissPermissionDialog()
        showLoading()
        if (addToGallery) {
            // Saving in the background needs mounted external storage; otherwise loading is hidden
            // and nothing is saved.
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                ThreadPoolManager.getInstance().executor.execute(ImageSaveRunnable(imageStr, this, 3))
            } else {
                hideLoading()
            }
        } else {
            // Downloads the image to the path FilePathUtils derives from imageStr and reports
            // through imageDownloadListener.
            DownloadManager2.getInstance(requireContext())
                .startDownload(
                    imageStr,
                    FilePathUtils.getImageSavePath(requireContext(), imageStr),
                    downLoadListener = imageDownloadListener
                )
        }
    }

    fun takePhoto() {
        PermissionDialogHelper.dismissPermissionDialog()
        var file: File? = null
        file = TakePhotoDialogActivity.createImageFile(context)
        // The path is recorded before launching so it survives in the saved state while the camera
        // app is in front.
        photoPath = file?.absolutePath ?: ""
        fileChooserLauncher?.launch(
            TakePhotoDialogActivity.createCaptureIntent(context, file)
        )
    }

    fun grantMediaPermissions(resources: Array<String>) {
        PermissionDialogHelper.dismissPermissionDialog()
        // Grants the listed web capture resources to the page's pending permission request.
        dsWebView?.grantPermissions(resources)
    }

    override fun showMessage(msg: String) {
        // Opens the common image preview route with msg as its argument.
        RouteNavigator.navigation("/common/common_image_preview", msg)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WebLoadingCallback) {
            hostCallback = context
        }
    }

    override fun setEmptyVisible(emptyVisible: Boolean) {
        (hostCallback as? JournalActions)?.setPraised(emptyVisible)
    }

    override fun setRefreshing(refreshing: Boolean) {
        hostCallback?.setRefreshing(refreshing)
    }

    override fun onRefreshComplete() {
    }

    override fun onDetach() {
        // Cleared before super so later page callbacks don't reach a detached activity.
        hostCallback = null
        super.onDetach()
    }

    @Subscribe
    open fun loginSuccess(event: LoginEvent) {
        dsWebView?.run {
            // Sends the current user's access token to the page's user.syncToken, only if the page
            // defines it; with no user an empty string is sent.
            callIfJsMethodExists("user.syncToken", SyncTokenAction(this, UserUtils.currentUser?.access_token ?: ""))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back into photoPath.
        outState.putString("bundle_extra_path", photoPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("bundle_extra_path") ?: ""
        }
    }

    /**
     * Each granted code finishes the action that asked for it; most denials go through
     * showErrorToast, which refuses the web request and empties the page's file input.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQ_STORAGE -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    PermissionHelper.pendingPermissionCallback?.grant()
                } else {
                    PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionHelper.storagePermissions)
                    showErrorToast(R.string.h5_permission_deny_sd)
                }
                // Cleared whether granted or not, so a parked callback runs at most once.
                PermissionHelper.pendingPermissionCallback = null
            }
            REQ_STORAGE_SECONDARY -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    PermissionHelper.secondaryPermissionCallback?.grant()
                } else {
                    PermissionDialogHelper.dismissPermissionDialog()
                }
                // Cleared on both outcomes, so the image from onLoginResult is saved at most once.
                PermissionHelper.secondaryPermissionCallback = null
            }
            REQ_AUDIO -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val resources = arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
                    grantMediaPermissions(resources)
                } else {
                    PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionHelper.audioPermissions)
                    showErrorToast(R.string.h5_permission_deny_audio)
                }
            }
            REQ_CAMERA -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val resources = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                    grantMediaPermissions(resources)
                } else {
                    PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionHelper.cameraPermissions)
                    showErrorToast(R.string.h5_permission_deny_camera)
                }
            }
            REQ_CAMERA_AUDIO -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val resources = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
                    grantMediaPermissions(resources)
                } else {
                    PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionHelper.cameraAudioPermissions)
                    showErrorToast(R.string.h5_permission_deny_camera_audio)
                }
            }
            REQ_PHOTO -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    // Granting camera access retries the capture that needed it.
                    takePhoto()
                } else {
                    PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionHelper.cameraOnlyPermissions)
                    showErrorToast(R.string.h5_permission_deny_camera)
                }
            }
        }
    }

    /**
     * Shows the denial message, refuses any pending web capture request with null and answers the
     * page's file input with an empty result.
     */
    fun showErrorToast(permissionName: Int) {
        PermissionDialogHelper.dismissPermissionDialog()
        ResourceUtils.showToastRes(permissionName)
        dsWebView?.grantPermissions(null)
        sendFileChooserResult()
    }

    override fun onResume() {
        super.onResume()
        dsWebView?.run {
            // Tells the page it became visible (1); onPause sends 0 before super.onPause.
            callIfJsMethodExists("view.onPageChange", PageChangeAction(this, 1))
        }
    }

    override fun onPause() {
        dsWebView?.run {
            callIfJsMethodExists("view.onPageChange", PageChangeAction(this, 0))
        }
        super.onPause()
    }

    /**
     * Records a share event when hosted by JournalDetailActivity, then shows the platform chooser;
     * the picked channel code is passed to the page's share.shareOperation if it exists.
     */
    override fun onIdsLoaded(idList: ArrayList<Int>?) {
        val journal = activity as? JournalDetailActivity
        journal?.apply {
            val uuid = (params as? CacheH5Param)?.uuid ?: ""
            val title = (params as? CacheH5Param)?.navigationTitle ?: ""
            AnalyticsTracker.trackDetailOperate(uuid, title, getShareContentType(), "分享")
        }
        viewModel.shareWithChosenPlatform(parentFragmentManager, idList) { channel ->
            ToolLog.logDebug("分享点击了:${channel.channel}")
            dsWebView?.let { webView ->
                channel.channelCode.apply {
                    ToolLog.logDebug("sharePlatform = $this")
                    webView.callIfJsMethodExists("share.shareOperation", ShareOperationAction(webView, this))
                }
            }
        }
    }

    override fun onDestroyView() {
        // Callbacks that hold this fragment are cleared before the web view goes back to the pool,
        // so a reused instance holds nothing from this fragment.
        dsWebView?.run {
            pendingPermissionRequest = null
            fileChooserListener = null
            filePathCallback = null
            requestPermissionCameraAudio = null
        }
        WebViewPool.release(dsWebView)
        dsWebView?.release()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onProgress(progress: Int) {
        // NO-OP
    }

    /**
     * Request codes for requestPermissions; each is distinct so onRequestPermissionsResult can
     * tell which action to finish.
     */
    companion object {
        const val NO_FLAG = 0

        private const val REQ_STORAGE = 0
        private const val REQ_AUDIO = 1
        private const val REQ_CAMERA = 2
        private const val REQ_CAMERA_AUDIO = 3
        private const val REQ_STORAGE_SECONDARY = 4
        private const val REQ_PHOTO = 5
    }
}
