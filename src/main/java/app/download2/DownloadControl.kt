package app.download2

/**
 * @desc 下载控制器
 */
interface DownloadControl {
    /**
     * start and pause are the only operations a download controller exposes.
     */
    fun start()
    fun pause()
}
