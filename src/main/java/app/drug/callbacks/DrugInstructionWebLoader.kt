/*
 * Applies a zoom level to the instruction web view, if one exists. It first loads the level's zoom
 * script as a URL, then passes the zoom factor as a string to openLink.
 */
package app.drug.callbacks

import app.listener2.TextSizeZoomDialog
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity

class DrugInstructionWebLoader(private val activity: DrugInstructionActivity) : (Int) -> Unit {
    override fun invoke(zoomLevel: Int) {
        activity.instructionView?.let { webView ->
            webView.loadUrl(TextSizeZoomDialog.zoomScript(zoomLevel))
            webView.openLink(TextSizeZoomDialog.zoomFactor(zoomLevel).toString())
        }
    }
}
