package guide

import cn.org.dalrifen.module_guide.detail.GuideDetailActivity
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener

/**
 * Page changes of the guide PDF: the seek bar follows the shown page, and through its listener the
 * page number kept by the view model.
 */
class PdfPageCallbacks(private val activity: GuideDetailActivity) : OnPageChangeListener {
    override fun onPageChanged(page: Int, pageCount: Int) {
        val pageCountState = activity.pdfViewModel.pageCount
        if (pageCount != pageCountState.get()) {
            pageCountState.set(pageCount)
        }
        val seekBar = activity.mBinding.seekBar
        if (seekBar.progress != page) {
            seekBar.progress = page
        }
    }
}
