package listener

import app.download.bean.DownloadBean
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity

/**
 * Runs one action picked by kind with a value and its page, on the main thread.
 *
 * - 2: download progress of the guide PDF ([DownloadBean]) shown on the introduction page's
 *   progress bar, in percent of the file size.
 */
class PairDispatchRunnable(private val value: Any?, private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val bean = value as DownloadBean
                val progressBar = (target as GuideIntroductionActivity).mBinding.pbLoadGuide
                // The total is unknown until the first response, so nothing moves before it.
                if (bean.totalSize > 0) {
                    progressBar.progress = (bean.downloadedSize * 100 / bean.totalSize).toInt()
                }
            }

            else -> Unit
        }
    }
}
