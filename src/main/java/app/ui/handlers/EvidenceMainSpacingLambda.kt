/*
 * Adds a 16dp bottom offset only to the last item of the main activity's update adapter, and logs
 * that item's name.
 */
package app.ui.handlers

import android.graphics.Rect
import app.util.views.ViewUtils
import app.util2.ToolLog
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceMainActivity

class EvidenceMainSpacingLambda(private val activity: EvidenceMainActivity) : (Int, Rect) -> Unit {
    override fun invoke(index: Int, rect: Rect) {
        // With 5 items only index 4 matches. With no items the target is -1, so no index matches.
        if (index ==
            activity.updateAdapter
                .itemCount - 1
        ) {
            ToolLog.logDebug("index = $index  data=${activity.updateAdapter.items[index].name}")
            rect.bottom = ViewUtils.dpToPx(
                16
            )
        }
    }
}
