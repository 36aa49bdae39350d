/*
 * Downloads one remote file into a temporary file with resumable byte-range requests and then
 * renames it to the final path. start() first sends a GET only to read Content-Length into
 * info.totalSize, then picks or resets the temporary file and hands it to resumeDownload().
 * resumeDownload() streams from the temporary file's current length and calls finishDownload() to
 * rename it. Failures go through retryOrFail(), which sleeps and calls resumeDownload() again.
 * info.state is shared with pause() and checked between steps and on every buffer, and the calling
 * thread is blocked by network calls and sleeps.
 */
package app.download3

import android.os.SystemClock
import app.download.bean.DownloadBean
import app.download2.DownloadControl
import app.download2.DownloadListener
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

// 文件下载类
class FileDownloadTask(
    val info: DownloadBean,
    val listener: DownloadListener
) : DownloadControl {
    /**
     * Counts failed attempts for retryOrFail(); it is reset after every buffer read, so the limit
     * of 10 counts only failures with no data received between them.
     */
    var retryCount = 0
    /**
     * Never reset, so this instance gives up after three failed renames in total.
     */
    var renameCount = 0

    override fun start() {
        var file: File? = null
        // 1 表示已成功获取文件大小
        var sizeResult = 0
        if (!isStopped()) {

            // 获取远程文件的大小
            val url: URL
            var conn: HttpURLConnection? = null
            var remoteSize: Long = -1
            try {
                url = URL(info.url)
                conn = url.openConnection() as HttpURLConnection?
                if (conn != null) {
                    conn.connectTimeout = 5000
                    conn.requestMethod = "GET"
                    conn.setRequestProperty("Accept-Encoding", "identity")

                    remoteSize = if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        // A missing or unparsable header becomes -1, which takes the error branch
                        // below.
                        conn.getHeaderField("Content-Length")?.trim()?.toLongOrNull() ?: -1L
                    } else {
                        listener.onError(info, -1, "获取文件大小失败")
                        return
                    }

                    // sizeResult stays 0 here, so the download step below is skipped.
                    if (remoteSize <= 0) {
                        listener.onError(info, -1, "获取文件大小失败")
                    } else {
                        // 设置总大小
                        val localTotalSize = info.totalSize
                        sizeResult = 1
                        info.totalSize = remoteSize

                        // 通知下载开始
                        listener.onStarted(info)
                    }
                }
            } catch (e: Exception) {
                listener.onError(info, -1, "获取文件大小失败")
            } finally {
                conn?.disconnect()
            }
        }

        if (!isStopped() && sizeResult != 0) {

            // 检查文件是否存在
            val oldTempPath = info.tempPath
            if (oldTempPath.isNullOrEmpty()) {
                // The default temporary path is the final path with "_" appended.
                info.tempPath = "${info.path}_"
            }

            var cacheFile: File = File(info.tempPath!!)

            // A temporary file at least totalSize long cannot be resumed, since its Range would
            // start past the end. For example, with 100 bytes on disk and a total of 100, the file
            // is deleted and the download starts over.
            if (cacheFile.length() >= info.totalSize) {
                // 缓存文件不小于总大小的情况

                // 删除并重建文件
                var suc = true
                // Tries to delete up to three times, sleeping 200, 400 and then 600 ms after each
                // failure.
                for (i in 0..2) {
                    if (cacheFile.exists()) {
                        suc = cacheFile.delete()
                        if (!suc) {
                            SystemClock.sleep((i + 1) * 200L)
                        } else {
                            break
                        }
                    }
                }
                if (!suc) {
                    cacheFile = File(info.tempPath!!)
                    var index = 0
                    // If deletion keeps failing, the code tries tempPath+"1", tempPath+"2" and so
                    // on until it finds a path that does not exist or can be deleted.
                    while (cacheFile.exists() && !cacheFile.delete()) {
                        index++
                        cacheFile = File(info.tempPath + index) // 如果删除失败则重命名
                    }
                }
                info.tempPath = cacheFile.absolutePath
            }

            // 创建下载文件
            val cacheDir = cacheFile.parentFile
            // Only the parent directory is created here; RandomAccessFile creates the file itself
            // in resumeDownload().
            if (!cacheFile.exists()&& cacheDir != null &&
                !cacheDir.exists() && !cacheDir.mkdirs()) {
                listener.onError(info, -4, "创建本地缓存文件失败")
                return
            }


            // oldTempPath was read before the default was applied, so this also fires when
            // tempPath was empty and received the default path.
            if (oldTempPath != info.tempPath) {
                // 路径已重置
                listener.onCancelled(info)
            }



            file = cacheFile
        }
        if(file == null) return
        resumeDownload(file)
    }

    override fun pause() {
        // Takes the same lock as the check in resumeDownload(), so a pause cannot be overwritten
        // by state 1 right after that check.
        synchronized(this) { info.state = 2 }
    }

    fun isStopped(): Boolean =
        info.state == 2 || info.state == 5


    fun closeQuietly(closeable: Closeable?): Boolean {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
        return true
    }

    // 下载处理
    fun resumeDownload(targetFile: File) {
        if (isStopped()) return
        var remoteSize: Long
        var conn: HttpURLConnection? = null
        var out: RandomAccessFile? = null
        var input: InputStream? = null
        var localptr: RandomAccessFile? = null
        try {
            val url = URL(info.url)
            conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5000
            conn.readTimeout = 10000

            // 设置下载位置(目前只设置大小吧)
            info.downloadedSize = targetFile.length()
            // The range starts at the bytes already on disk. For example, 4096 bytes on disk and a
            // total of 10000 give "bytes=4096-10000".
            conn.setRequestProperty("Range", "bytes=${info.downloadedSize}-${info.totalSize}")

            remoteSize = info.downloadedSize
            val localSize = info.totalSize

            // "rwd" mode writes file content synchronously to storage.
            out = RandomAccessFile(targetFile, "rwd")
            out.seek(info.downloadedSize)

            val responseCode = conn.responseCode
            if (responseCode != HttpURLConnection.HTTP_OK &&
                responseCode != HttpURLConnection.HTTP_PARTIAL) {
                // 目标资源错误
                retryOrFail(targetFile, responseCode, "连接目标资源失败，返回码：$responseCode")
                return
            }

            // A 200 reply to a resumed request carries the whole file, so the local data is
            // truncated and writing restarts at offset 0.
            if (responseCode == HttpURLConnection.HTTP_OK && info.downloadedSize > 0) {
                out.setLength(0)
                out.seek(0)
                info.downloadedSize = 0
            }

            synchronized(this) {
                if (isStopped()) return
                info.state = 1
            }

            val buffer = ByteArray(8192)
            var len: Int
            var lastTime = 0L
            input = conn.inputStream
            len = input.read(buffer)

            while (len != -1) {

                // 停止调用
                if (isStopped()) return

                out.write(buffer, 0, len)
                info.downloadedSize += len
                val now = SystemClock.elapsedRealtime()
                // Progress is reported at most once a second. The first buffer is always reported
                // because lastTime starts at 0.
                if (now - lastTime > 1000) {
                    lastTime = now
                    // 回调进度
                    listener.onProgress(info)
                }
                len = input.read(buffer)
                retryCount = 0 // reset
            }
            // 下载完成
            finishDownload(targetFile)
        } catch (e: Exception) {
            // Exceptions, read timeouts included, go to retryOrFail() with code -5.
            retryOrFail(targetFile, -5, "${e.cause}\n${e.message}")
        } finally {
            conn?.disconnect()
            closeQuietly(out)
            closeQuietly(localptr)
            closeQuietly(input)
        }
    }

    // 下载完成后重命名
    fun finishDownload(targetFile: File) {
        if (isStopped()) return
        if (targetFile.renameTo(File(info.path))) {
            // 下载完成
            info.state = 3
            listener.onCompleted(info)
        } else {
            renameCount++
            if (renameCount >= 3) {
                // 下载失败
                info.state = 4
                listener.onError(info, -6, "文件保存失败")
            } else {
                // Each retry is a recursive call after a 200 ms pause.
                SystemClock.sleep(200)// 休息一会重试
                finishDownload(targetFile)
            }
        }
    }

    fun retryOrFail(targetFile: File, errorCode: Int, errorMsg: String) {
        retryCount++
        if (retryCount >= 10) {
            info.state = 4
            listener.onError(info, errorCode, errorMsg)
        } else {
            // 等待后重试
            SystemClock.sleep(3000)
            // Opens a fresh connection that resumes from the temporary file's current length.
            resumeDownload(targetFile)
        }
    }
}
