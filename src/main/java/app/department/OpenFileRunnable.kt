package app.department

import app.download.bean.DownloadBean
import app.pdf.PdfLoadListener
import app.pdf.PdfProgressListener
import app.pdf.PdfTouchListener
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.department.DepartmentFilterActivity
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity
import cn.org.dalrifen.module_guide.list.GuideListParams
import cn.org.dalrifen.tool.pdf.PdfDetailActivity
import guide.list.GuideListFragment
import java.io.File

/**
 * Runs one action picked by kind on the main thread; target and arg must be the types that kind
 * casts to.
 *
 * - 0: department filter page ([DepartmentFilterActivity]; arg is its department tab): once the chosen
 *   filters are known, the guide list is shown for them. The list fragment is taken back from the
 *   saved state or created and put into the content container; an existing list is reloaded.
 * - 1: guide detail page ([GuideDetailActivity], the finished [DownloadBean]): the downloaded
 *   Chinese PDF is shown in place of the original.
 * - 2: guide introduction page ([GuideIntroductionActivity], the finished [DownloadBean]): the
 *   downloaded PDF opens in the guide detail page.
 * - 4: PDF page ([PdfDetailActivity], the finished [DownloadBean]): the content area leaves its
 *   loading state and the downloaded file opens in the page's PDF view.
 */
class OpenFileRunnable(private val target: Any, private val arg: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as DepartmentFilterActivity).run {
                val departmentId = viewModel.departments.get()?.uuid
                val languageId = viewModel.languages.get()?.uuid
                val sortId = viewModel.sorts.get()?.uuid
                val current = fragment
                if (current != null) {
                    current.loadGuides(0, departmentId, languageId, sortId)
                    return@run
                }
                // A list kept across recreation is reused, so its state is not lost.
                val restored = savedState?.let {
                    supportFragmentManager.getFragment(it, "fragment") as? GuideListFragment
                }
                val list = restored ?: GuideListFragment.newInstance(
                    GuideListParams(0, departmentId, languageId, sortId)
                )
                fragment = list
                if (restored == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.layout_contain, list)
                        .commitAllowingStateLoss()
                }
            }

            1 -> (target as GuideDetailActivity).loadPdf(File((arg as DownloadBean).path), true)

            2 -> (target as GuideIntroductionActivity).openGuideDetail((arg as DownloadBean).path)

            4 -> (target as PdfDetailActivity).run {
                showContent()
                val progressListener = PdfProgressListener(this)
                val loadListener = PdfLoadListener(this)
                val touchListener = PdfTouchListener(this)
                binding.pdfView.fromFile(File((arg as DownloadBean).path))
                    .defaultPage(0)
                    .onLoad(progressListener)
                    .onPageChange(progressListener)
                    .onPageScroll(loadListener)
                    .onPageError(loadListener)
                    .onTap(touchListener)
                    .onError(touchListener)
                    .load()
            }

            else -> Unit
        }
    }
}
