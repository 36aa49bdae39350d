package app.download2

import app.download.bean.DownloadBean

/**
 * @desc 下载之监听回调
 */
interface DownloadListener {

    /**
     * 等待下载回调
     */
    fun onPending(
        task: DownloadBean?
    )

    /**
     * 下载开始回调
     */
    fun onStarted(
        task: DownloadBean
    )

    /**
     * 下载进度回调
     */
    fun onProgress(
        task: DownloadBean
    )

    /**
     * 下载错误回调
     */
    fun onError(
        task: DownloadBean,
        errorCode: Int,
        msg: String
    )

    /**
     * 下载暂停回调
     */
    fun onPaused(
        task: DownloadBean
    )

    /**
     * 下载完成回调
     */
    fun onCompleted(
        task: DownloadBean
    )

    /**
     * 下载取消回调
     */
    fun onCancelled(
       task: DownloadBean
    )
}
