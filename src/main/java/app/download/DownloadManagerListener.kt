package app.download

import app.download.bean.DownloadBean
import app.download2.DownloadListener

/**
 * Removing the url from manager.tasks lets a later startDownload create a new task. This happens
 * only when the download ends, so a start during progress joins the running task.
 */
class DownloadManagerListener(val manager: DownloadManager2) : DownloadListener {
    // 开始
    override fun onPending(bean: DownloadBean?) {
    }

    override fun onStarted(bean: DownloadBean) {
    }

    // 下载中
    override fun onProgress(bean: DownloadBean) {
    }

    // 下载失败
    override fun onError(bean: DownloadBean, errCode: Int, errInfo: String) {
        manager.tasks.remove(bean.url)
    }

    // 下载暂停
    override fun onPaused(bean: DownloadBean) {
    }

    // 下载成功
    override fun onCompleted(bean: DownloadBean) {
        manager.tasks.remove(bean.url)
    }

    // 下载取消
    override fun onCancelled(bean: DownloadBean) {
    }

}
