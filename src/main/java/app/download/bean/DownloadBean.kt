package app.download.bean

/**
 * @desc 下载任务之记录：tyfDownloadTable 中的一行，以及下载过程中的临时信息
 */
class DownloadBean {
    // 数据库自增 id
    var id: Long = 0L

    // 下载地址
    var url: String = ""

    // 下载完成后保存的本地路径
    var path: String = ""

    // 下载中的缓存文件路径（存于 cache_path 列）
    var tempPath: String? = null

    // 文件总大小
    var totalSize: Long = 0L

    var progress: Long = 0L

    // 已下载大小（缓存文件长度）
    var downloadedSize: Long = 0L

    var md5: String? = null

    // 下载状态，见 DownloadTask 与 FileDownloadTask
    @Volatile
    var state: Int = 0

    override fun toString(): String =
        "DownloadBean(id=$id, url='$url', path='$path', tempPath=$tempPath, totalSize=$totalSize, " +
            "progress=$progress, downloadedSize=$downloadedSize, md5=$md5, state=$state)"
}
