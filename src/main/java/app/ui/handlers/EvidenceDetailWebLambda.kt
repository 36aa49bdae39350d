/*
 * Applies a text-zoom level to the detail's instruction view, if one exists. It loads the zoom
 * script for the progress value, then passes the zoom factor as a string to openLink.
 */
package app.ui.handlers

import app.listener2.TextSizeZoomDialog
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity

class EvidenceDetailWebLambda(private val activity: EvidenceDetailActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.instructionView?.let {
            it.loadUrl(TextSizeZoomDialog.zoomScript(progress))
            it.openLink(TextSizeZoomDialog.zoomFactor(progress).toString())
        }
    }
}
