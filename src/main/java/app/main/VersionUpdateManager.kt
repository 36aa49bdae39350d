/*
 * Decides whether to prompt for a new app version, shows the update dialog, and hands the APK
 * download to the system DownloadManager. showUpdate reads the last prompted version and time from
 * MMKV and applies the tip interval. If the prompt is allowed, it stores the new version and time,
 * then builds an UpdateDialog whose confirm callback calls enqueueDownload. enqueueDownload needs
 * notifications enabled, the downloads provider enabled and an http downloadUrl, and returns the
 * download id or -1. With autoDownload set, a returned id is passed to showDownloadProgress, which
 * polls it each second into a progress dialog.
 */
package app.main

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import app.date.DateUtil
import app.listener2.UpdateDialog
import app.util.CommonUtils
import app.util2.ToastUtils
import app.util2.ToolLog
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_common.R
import cn.org.dalrifen.lib_common.repo.update.VersionUpdateBean
import com.google.android.material.snackbar.Snackbar
import com.tencent.mmkv.MMKV
import device.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import cn.org.dalrifen.utils.R as UtilsR

class VersionUpdateManager(val context: Context, val autoDownload: Boolean, val downloadUrl: String?) {
    /**
     * The dialog is not cancelable, so only the cancel view closes it; closing it ends the polling
     * but leaves the download itself queued in DownloadManager.
     */
    fun showDownloadProgress(downloadId: Long) {
        //显示下载进度对话框
        val progressDialog: AlertDialog = AlertDialog.Builder(context).setCancelable(false).setView(R.layout.common_view_download_progress).create()
        progressDialog.show()
        progressDialog.findViewById<TextView>(R.id.vdi_cancel_action_139)?.setOnClickListener {
            progressDialog.dismiss()
        }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Polls DownloadManager once a second on the main thread; the loop stops once the dialog
        // is dismissed, or through cancel() below when the download completes, fails or is removed.
        CoroutineScope(Dispatchers.Main).launch {
            while (isActive && progressDialog.isShowing) {
                // The query is filtered by one id, so the cursor holds at most one row.
                val query = DownloadManager.Query().setFilterById(downloadId)
                val c = downloadManager.query(query)
                if (c != null) {
                    if (c.moveToFirst()) {
                        // cancel() only marks the job; the rest of this pass still runs, and the
                        // loop ends when delay() or the isActive check sees the cancellation.
                        if (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                            cancel()
                        }
                        //总大小
                        val totalSize = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        //已下载的字节大小
                        val bytesSoFar = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        progressDialog.findViewById<ProgressBar?>(R.id.vdi_progress_138)?.also {
                            //下载进度
                            ToolLog.logInfo("downloadManager: progress:${bytesSoFar.toInt()}--->total:${totalSize.toInt()}")
                            // Both values are raw byte counts, so 5,000,000 of 20,000,000 bytes
                            // fills a quarter of the bar.
                            it.progress = bytesSoFar.toInt()
                            it.max = totalSize.toInt()
                            // Equal counts mean every byte has arrived. DownloadManager reports
                            // total size as -1 until it is known, so 0 bytes never matches early.
                            if (bytesSoFar.toInt() == totalSize.toInt()) {
                                cancel()
                            }
                        }
                    } else {
                        // No row means the id no longer exists, for example after the download was
                        // removed.
                        cancel()
                    }
                    // The cursor is closed before delay(), because delay() throws once the job is
                    // cancelled and nothing after it runs.
                    c.close()
                }
                delay(1000)
            }
        }
    }

    fun showUpdate(bean: VersionUpdateBean) {
        // The defaults "-1" and -1L mean no prompt has been recorded yet, so the interval checks
        // below never suppress.
        val lastUpdateVersion = MMKV.defaultMMKV()?.decodeString("updateVersion", "-1")
        val lastUpdateTime = MMKV.defaultMMKV()?.decodeLong("updateHintTime", -1L) ?: -1L
        var disabled = false
        //如果是自动下载则不判断提示间隔
        if (lastUpdateVersion == bean.ver && !autoDownload) {
            when (bean.tipType) {
                //只提示一次
                0 -> if (lastUpdateTime > 0) disabled = true
                //每天提示一次
                1 -> if (DateUtil.daysBetween(lastUpdateTime, System.currentTimeMillis()) < 1 && lastUpdateTime > 0) disabled = true
                // tipType 2 uses bean.tipTime as the interval: with tipTime 3, a daysBetween
                // result of 2 suppresses and 3 shows. Other tipType values never suppress.
                2 -> if (DateUtil.daysBetween(lastUpdateTime, System.currentTimeMillis()) < bean.tipTime && lastUpdateTime > 0) disabled = true
            }
        }
        if (!disabled) {
            // Version and time are saved before the dialog appears, so the next call counts this
            // prompt even if the user ignores it.
            MMKV.defaultMMKV()?.encode("updateVersion", bean.ver ?: "-1")
            MMKV.defaultMMKV()?.encode("updateHintTime", System.currentTimeMillis())
            UpdateDialog(context, autoDownload) { view, updateDialog ->
                enqueueDownload(view).also {
                    // -1 means nothing was queued; the dialog stays open so the user can retry,
                    // for example after enabling notifications.
                    if (it > -1) {
                        updateDialog?.dialog?.apply {
                            if (isShowing) {
                                dismiss()
                            }
                        }
                        // Without autoDownload no progress dialog is shown, and the download is
                        // followed only through the system notification.
                        if (autoDownload) {
                            showDownloadProgress(it)
                        }
                    }
                }
            }.apply {
                // When binding is null, neither the version text nor the tip list is filled.
                binding?.let { binding ->
                    binding.tvVersion.text = ResourceUtils.getString(R.string.common_version_update_text, bean.ver ?: DeviceInfo.versionName)
                    adapter.setItems(ArrayList<String>().also { list ->
                        bean.tipContent?.forEach { content ->
                            list.add(content)
                        }
                    })
                }
            }.dialog?.also {
                if (it.isShowing.not()) it.show()
            }
        }
    }

    /**
     * 将下载请求加入下载队列
     */
    fun enqueueDownload(root: View): Long {
        // Every path that does not reach a successful enqueue returns this -1.
        var downloadId = -1L
        var isEnable = false

        // Any exception from the notification check counts as disabled and leads to the Snackbar
        // path.
        try {
            isEnable = NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: Exception) {
        }

        if (isEnable) {
            // When the downloads provider is disabled, downloadServiceIsEnable has already opened
            // settings, so no toast is shown here.
            if (downloadServiceIsEnable()) {
                if (isValid(downloadUrl)) {
                    //初始化下载任务
                    val request = DownloadManager.Request(Uri.parse(downloadUrl)).apply {
                        //设置允许使用的网络类型，这里是移动网络和wifi都可以
                        setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                        //下载时，通知栏显示途中
                        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        // The file name is the last path segment, e.g. "/files/app-2.apk" gives
                        // "app-2.apk"; the fixed name is used only when the URI has no path.
                        val destination: String = Uri.parse(downloadUrl).path?.let { path ->
                            path.substring(path.lastIndexOf("/") + 1)
                        } ?: "yxj.medical-release.apk"
                        //设置下载路径
                        setDestinationInExternalFilesDir(context, null, destination)
                        //通知栏title
                        setTitle(destination)
                        //通知栏描述信息
                        setDescription("最新安装包下载中")
                        setMimeType("application/vnd.android.package-archive")
                        //设置为可被媒体扫描器找到
                        allowScanningByMediaScanner()
                        //设置为可见
                        setVisibleInDownloadsUi(true)
                    }
                    //获取下载服务
                    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    //添加一个下载任务
                    try {
                        // enqueue can throw, for example when external storage is unavailable;
                        // downloadId then stays -1.
                        downloadId = downloadManager.enqueue(request)
                        ToastUtils.showToast("下载中...")
                    } catch (e: Exception) {
                        ToastUtils.showToast("下载安装包失败")
                    }
                } else {
                    ToastUtils.showToast(UtilsR.string.download_url_empty)
                }
            }
        } else {
            // LENGTH_INDEFINITE keeps the bar up until its action is tapped or it is dismissed.
            Snackbar.make(root, "请先打开通知开关", Snackbar.LENGTH_INDEFINITE).apply {
                val listener = View.OnClickListener {
                    NotificationUtils.gotoNotificationSettings(this@VersionUpdateManager.context)
                }
                val es: CharSequence? = "确定"
                // setAction shows the action only for non-empty text, and dismisses the bar after
                // the listener has run.
                setAction(es, listener)
            }.show()
        }

        return downloadId
    }

    /**
     * Null or empty text fails before CommonUtils.isHttpUrl is consulted.
     */
    private fun isValid(text: String?): Boolean {
        return if (!text.isNullOrEmpty()) {
            CommonUtils.isHttpUrl(text)
        } else false
    }

    /**
     * 判断系统中是否禁用了或者不存在DownloadManager这个服务，禁用了则打开其设置界面
     * @return 可用返回true, 否则返回false
     */
    private fun downloadServiceIsEnable(): Boolean {
        try {
            // getApplicationEnabledSetting throws IllegalArgumentException if the package is
            // absent; the outer catch turns that into false.
            val s = context.packageManager.getApplicationEnabledSetting("com.android.providers.downloads")
            // DEFAULT and ENABLED states both count as usable; only the three disabled states
            // block the download.
            val state = (s == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                    s == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER ||
                    s == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED)
            if (state) {
                try {
                    //启动系统设置界面的系统包的应用信息界面
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:com.android.providers.downloads")
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    //禁用这个界面无法访问，打开所有应用信息界面
                    e.printStackTrace()
                    // Falls back to the list of all applications when the details screen cannot be
                    // started.
                    context.startActivity(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
                }
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true
    }
}
