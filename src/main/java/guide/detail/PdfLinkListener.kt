/*
 * Makes a tap on an internal PDF link jump the viewer to the linked page; a tap with no
 * destination page index does nothing.
 */
package guide.detail

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.LinkHandler
import com.github.barteksc.pdfviewer.model.LinkTapEvent

class PdfLinkListener(private val pdfView: PDFView) : LinkHandler {

    override fun handleLinkEvent(event: LinkTapEvent?) {
        event?.link?.destPageIdx?.let {
            pdfView.jumpTo(it)
        }
    }
}
