package app.drug.callbacks

import android.graphics.Rect
import app.util.views.ViewUtils
import app.util2.ToolLog
import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainActivity

class DrugMainBottomSpacing(private val activity: DrugMainActivity) : (Int, Rect) -> Unit {
    override fun invoke(position: Int, outRect: Rect) {
        // Only the last position gets the 16dp bottom; other positions are left untouched.
        if (position == activity.updateAdapter.itemCount - 1) {
            ToolLog.logDebug("index = $position  data=${activity.updateAdapter.items[position].showName}")

            outRect.bottom = ViewUtils.dpToPx(16)
        }
    }
}
