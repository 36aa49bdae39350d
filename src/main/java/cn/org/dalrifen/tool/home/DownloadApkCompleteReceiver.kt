/*
 * Reacts to the system download-complete broadcast by finding the downloaded file and starting an
 * installer for it. onReceive looks up the finished download by its id through DownloadManager. It
 * rebuilds a local path under the app's external files directory from the last path segment of the
 * download's URI, then checks that the file exists. It then starts an ACTION_VIEW activity, with
 * the package-archive MIME type when the name ends in apk. From Android N on, the file is passed
 * through getFileUri with a read grant; earlier versions get a plain file URI. Each failed step
 * shows a toast and stops.
 */
package cn.org.dalrifen.tool.home

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.util2.FileUriHelper.getFileUri
import app.util2.ToastUtils
import java.io.File

/**
 * 接收下载完成的广播，定义一个专门接收下载完成的广播接收器
 */
class DownloadApkCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action
        if (action != null && action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            val extraDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            //安装包安装
            context?.let {
                val downloadManager = it.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query().setFilterById(extraDownloadId)
                var cursor: Cursor? = null
                var fileUrl: String? = null
                try {
                    cursor = downloadManager.query(query)
                    if (cursor != null && cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)
                        //最后一个斜杠的index
                        val uriStr = cursor.getString(columnIndex)
                        // The path keeps the slash that starts the last segment. For example, a
                        // URI ending in /files/app.apk gives <external files dir>/app.apk. The
                        // download must have been saved there under that name, or the exists check
                        // below fails.
                        fileUrl = it.getExternalFilesDir(null)!!.absolutePath + uriStr.substring(uriStr.lastIndexOf("/"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showToast("获取文件失败")
                } finally {
                    cursor?.close()
                }

                if (TextUtils.isEmpty(fileUrl)) {
                    ToastUtils.showToast("文件路径为空")
                    return
                }
                val file = File(fileUrl)
                if (!file.exists()) {
                    ToastUtils.showToast("未找到安装文件")
                    return
                }

                val installAction = Intent(Intent.ACTION_VIEW)
                // NEW_TASK is needed because the activity is started from a receiver's context,
                // not from an activity.
                installAction.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                //开始安装包
                val filePath = file.absolutePath
                // Takes the text after the last dot, so app.apk gives apk. Any other extension
                // falls back to the wildcard type.
                val type: String = if ("apk" == filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length)) {
                    "application/vnd.android.package-archive"
                } else {
                    "*/*"
                }
                installAction.apply {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val fileUri = getFileUri(it, file)
                        setDataAndType(fileUri, type)

                        val temp = getFileUri(it, file)
                        Log.e("TAG", "setIntentDataAndType: $temp, ${temp.host}, ${temp.authority}, ${temp.path}")
                    } else {
                        setDataAndType(Uri.fromFile(file), type)
                    }
                    it.startActivity(this)
                }
            }
        }
    }

}
