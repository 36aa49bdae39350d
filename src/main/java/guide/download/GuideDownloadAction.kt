/*
 * Packages a guide PDF download as a no-argument function value, so that invoking it later passes
 * the stored context, guide and listener to GuideDownloader.downloadPdf.
 */
package guide.download

import android.content.Context
import app.download2.DownloadListener
import cn.org.dalrifen.module_guide.introduction.GuideDetailBean

class GuideDownloadAction(
    private val context: Context,
    private val bean: GuideDetailBean,
    private val callback: DownloadListener
) : () -> Unit {
    override fun invoke() {
        GuideDownloader.downloadPdf(context, bean, callback)
    }

}
