/*
 * Keeps JS and CSS resources downloaded into the app cache, with one directory per resource URL,
 * and records the newest local copy of each in cacheEntries. checkLastVersion fetches the resource
 * lists on the given scope and starts downloads to paths built by resolvePath. The download
 * manager then calls back into this listener, and onCompleted records each finished file.
 * cleanDirectory instead rebuilds entries from disk, keeping only the highest numbered file per
 * resource. resolvePath, onCompleted and cleanOldVersions all rely on the layout
 * {cache}/detail/{js|css}/{md5 key}/{version}.
 */
package app.bradalia

import android.content.Context
import android.net.Uri

import app.base.BaseApplication

import cn.org.dalrifen.lib_common.repo.js.GalteFenBean
import cn.org.dalrifen.lib_common.repo.js.GalteFenBody

import app.download.DownloadManager2

import app.download.bean.DownloadBean

import app.galtefen.GalteFenRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.download2.DownloadListener

import app.util3.ResourceUtils

import app.util.CommonUtils

import java.io.File

class GalteFenVersionManager // 缓存版本和路径
    (// 协程作用域
    private val scope: CoroutineScope
) : DownloadListener {
    // 应用上下文
    val appContext: BaseApplication
    // Built on first access by invoking ClientFactory, so the repository is only created once
    // checkLastVersion runs.
    private val clientLazy : Lazy<GalteFenRepository> = lazy(ClientFactory)
    // Maps md5 of buildKey(url), which is also the per-resource directory name, to the latest
    // known version and path; onCompleted and cleanOldVersions both write it, and the last write
    // wins.
    val cacheEntries: HashMap<String, CacheEntry>

    init {
        cacheEntries = HashMap()
        appContext = BaseApplication.instance
    }

    /**
     * 检查资源是否需要更新
     * @param body 请求体
     */
    fun checkLastVersion(body: GalteFenBody?) {
        // The request runs in the caller's scope; with(ResourceUtils) brings the handleResult
        // extension into reach, and its callback starts downloads only for a non-null bean.
        scope.launch {
            with(ResourceUtils) {
                clientLazy.value.checkLastVersion(body).handleResult<GalteFenBean> { bean: GalteFenBean? ->
                    if (bean != null) {
                        downloadResources(bean.javascript, true)
                        downloadResources(bean.css, false)
                    }
                }
            }
        }
    }

    override fun onStarted(bean: DownloadBean) {

    }

    override fun onProgress(bean: DownloadBean) {
    }

    override fun onPending(bean: DownloadBean?) {
    }

    override fun onError(bean: DownloadBean, statusCode: Int, e: String) {
    }

    override fun onPaused(bean: DownloadBean) {
    }

    override fun onCompleted(bean: DownloadBean) {
        /**
         * 下载完成后更新缓存
         */
        //更新缓存
        val url = bean.url
        // The store name is the file's grandparent directory, e.g. {cache}/detail/js/{md5}/12
        // gives storeName js and version 12; a non-numeric file name is recorded as version 0.
        val path = bean.path
        val file = File(path)
        if (file.parentFile != null &&
            file.parentFile.parentFile != null
        ) {
            val storeName = file.parentFile.parentFile.name
            val versionInt = file.name.toIntOrNull()
            val version = versionInt ?: 0
            // Files outside a js or css store are ignored; the key is recomputed from the URL, so
            // it matches the directory name resolvePath produced for that URL.
            if ("js" == storeName || "css" == storeName) {
                cacheEntries[CommonUtils.md5(buildKey(Uri.parse(url)))] =
                    CacheEntry(version, path)
            }
        }
    }

    override fun onCancelled(bean: DownloadBean) {
    }

    /**
     * 判断目录是否存在且为目录
     * @param directory 目录文件
     * @return 是否为已存在的目录
     */
    fun isDirectoryReady(directory: File?): Boolean {
        if (directory == null) {
            return false
        }
        if (!directory.exists()) {
            directory.absolutePath
            return false
        }
        if (!directory.isDirectory) {
            directory.absolutePath
            return false
        }
        return true
    }

    /**
     * 清理旧版本文件
     */
    fun cleanOldVersions(file: File) {
        if (!isDirectoryReady(file)) return
        val files = file.listFiles()
        // A resource directory with no entries is deleted, and nothing is recorded for it.
        if (files == null || files.isEmpty()) {
            file.delete()
            file.absolutePath
            return
        }
        // 初始化最大版本号
        var maxVersion = -1
        // 过滤所有文件（排除目录）
        val fileList: MutableList<File> = ArrayList()
        // Only plain files whose whole name parses as an Int count as versions; e.g. names 3, 7
        // and tmp give fileList [3, 7] and maxVersion 7.
        for (subFile in files) {
            // 处理子文件
            if (subFile.isFile) {
                // 提取文件名中的版本号
                val versionStr = subFile.name
                val version = versionStr.toIntOrNull()
                // 确保版本号存在且有效
                if (version != null) {
                    // 更新最大版本号
                    maxVersion = Math.max(version, maxVersion)
                    fileList.add(subFile)
                }
            }
        }
        if (fileList.isEmpty()) {
            file.absolutePath
            return
        } else {
            // The directory name is the md5 key, so this entry lines up with the one onCompleted
            // writes for the same URL.
            val md5Name = file.name
            cacheEntries[md5Name] = CacheEntry(
                maxVersion,
                file.absolutePath
                        + File.separator
                        + maxVersion
            )
        }
        val deleteVersionName = maxVersion.toString()
        // Every counted file except the one named after maxVersion is deleted, so only the newest
        // version stays on disk.
        for (fileItem in fileList) {
            if (deleteVersionName != fileItem.name) {
                fileItem.delete()
                fileItem.absolutePath
            }
        }
    }

    /**
     * 清理目录下各子目录中的旧版本
     * @param rootPath 目录路径
     */
    fun cleanDirectory(rootPath: String) {
        // rootPath is expected to be a js or css store; each subdirectory not starting with an
        // underscore is treated as one resource's version directory, and an exception ends the
        // pass without reaching the caller.
        try {
            val file = File(rootPath)
            if (!isDirectoryReady(file)) return
            val files = file.listFiles()
            if (files != null) {
                val directoryList: MutableList<File> = ArrayList()
                for (subFile in files) {
                    if (!subFile.isFile && !subFile.name.startsWith(
                            "_"
                        )
                    ) {
                        directoryList.add(subFile)
                    }
                }
                for (directory in directoryList) {
                    cleanOldVersions(directory)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 下载资源
     * @param resources JS/CSS资源列表
     * @param isJs 是否为JS资源
     */
    private fun downloadResources(
        resources: List<String>?,
        isJs: Boolean
    ) {
        // A null or empty list does nothing; non-http URLs are skipped, and a download starts only
        // when the target is absent or is a directory. An exception stops the rest of the list.
        if (resources != null && !resources.isEmpty()) {
            // 处理下载中的异常
            try {
                for (url in resources) {
                    if (CommonUtils.isHttpUrl(url)) {
                        val path = resolvePath(appContext, url, isJs)
                        val file = File(path)
                        if (!file.exists() || file.isDirectory) {
                            downloadFile(url, path)
                        }
                    }
                }
            } catch (e: Exception) {
                // 处理下载中的异常
            }
        }
    }

    companion object {
        var instance: GalteFenVersionManager? = null

        // 根据URL生成本地路径
        fun resolvePath(
            context: Context,
            url: String,
            isJs: Boolean
        ): String {
            val dirPath: String
            val uri = Uri.parse(url)
            val version = getVersion(uri)
            if (isJs) {
                // 创建存放js的目录（如果不存在）
                dirPath = context.cacheDir.toString() +
                        File.separator +
                        "detail" +
                        File.separator +
                        "js"
                val subDir = File(dirPath)
                if (!subDir.exists()) {
                    subDir.mkdirs()
                }
            } else {
                // 创建存放css的目录（如果不存在）
                dirPath = context.cacheDir.toString() +
                        File.separator +
                        "detail" +
                        File.separator +
                        "css"
                val subDir = File(dirPath)
                if (!subDir.exists()) {
                    subDir.mkdirs()
                }
            }
            // 格式：缓存目录/detail/js/{md5}/{version}
            return dirPath +
                    File.separator +
                    CommonUtils.md5(buildKey(uri)) +
                    File.separator +
                    version
        }

        /**
         * The version is the t query parameter as an Int; a missing or non-integer value such as
         * t=abc gives 0.
         */
        fun getVersion(uri: Uri): Int {
            // 从URL提取版本号
            val tParam = uri.getQueryParameter("t")
            val versionInt =
                if (tParam != null) tParam.toIntOrNull() else null
            val version = versionInt ?: 0
            return version
        }

        /**
         * Only scheme, host and path are used, so query, port and fragment are dropped and every t
         * value of one resource shares the same md5 directory.
         */
        fun buildKey(uri: Uri): String {
            // 构造用于md5的key
            return uri.scheme + "://" + uri.host + uri.path
        }
    }

    fun downloadFile(url: String, savePath: String) {
        val context: Context = appContext
        // 获取下载管理器单例
        val downloadManager = DownloadManager2.getInstance(context)
        // Passing this as the listener routes completion back to onCompleted, which fills
        // cacheEntries.
        downloadManager.startDownload(url, savePath, false, this)
    }
}
