package guide.detail

import app.util3.ResourceUtils
import cn.org.dalrifen.module_guide.R

/**
 * A guide file download failed: tells the user so (posted to the main thread by the download
 * callback).
 */
object ErrorRunnable : Runnable {
    override fun run() {
        ResourceUtils.showToastRes(R.string.guide_download_fail)
    }
}
