package pdf

import cn.org.dalrifen.module_guide.detail.GuideDetailActivity
import com.github.barteksc.pdfviewer.listener.OnRenderListener

/**
 * First drawing of a PDF, handled per page by kind; target must be the type that kind casts to.
 *
 * - 5: the guide detail page ([GuideDetailActivity]) closes its loading state once pages show.
 */
class PdfRenderCallback(private val target: Any, private val kind: Int) : OnRenderListener {
    override fun onInitiallyRendered(nbPages: Int) {
        when (kind) {
            5 -> (target as GuideDetailActivity).hideLoading()
            else -> Unit
        }
    }
}
