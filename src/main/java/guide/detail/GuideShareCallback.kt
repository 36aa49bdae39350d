/*
 * Listens to a download and reacts to just two events, both on the UI thread: a failure posts
 * ErrorRunnable, and completion posts an OpenFileRunnable built from the activity and the finished
 * bean. All other events do nothing.
 */
package guide.detail

import app.download2.DownloadListener
import app.department.OpenFileRunnable
import app.download.bean.DownloadBean
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity

class GuideShareCallback(private val activity: GuideDetailActivity) : DownloadListener {

    override fun onPending(bean: DownloadBean?) {
    }

    override fun onStarted(bean: DownloadBean) {
    }

    override fun onProgress(bean: DownloadBean) {
    }

    override fun onError(bean: DownloadBean, code: Int, message: String) {
        // The work is posted through runOnUiThread because download callbacks may arrive off the
        // main thread.
        activity.runOnUiThread(ErrorRunnable)
    }

    override fun onPaused(bean: DownloadBean) {
    }

    override fun onCompleted(bean: DownloadBean) {
        activity.runOnUiThread(OpenFileRunnable(activity, bean, 1))
    }

    override fun onCancelled(bean: DownloadBean) {
    }
}
