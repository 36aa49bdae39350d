/*
 * Sets per-item offsets for the topic detail list from activity.detailList, taking the position
 * and the Rect to fill as function arguments. Each in-range position gets 12dp left and right;
 * types other than -1 and -2 get a 16dp bottom gap, and type -2 gets a 4dp top gap.
 */
package topicdetail

import android.graphics.Rect
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_home.topic.ui.activity.TopicDetailActivity
import app.util.views.ViewUtils.dpToPx

class CatalogItemDecoration(private val activity: TopicDetailActivity) : (Int, Rect) -> Unit {
    override fun invoke(position: Int, outRect: Rect) {
        if (position < 0 || position >= activity.detailList.size) return

        val bean: AllTypeBean = activity.detailList[position]
        val itemType: Int = bean.itemType
        if (itemType != -1 && itemType != -2) {
            // No bottom gap when the next item is of type -1
            if (position < 0 || position + 1 >= activity.detailList.size) {
                outRect.bottom = dpToPx(16)
            } else if (activity.detailList[position + 1].itemType == -1) {
                outRect.bottom = 0
            } else {
                outRect.bottom = dpToPx(16)
            }
        }
        if (itemType == -2) {
            outRect.top = dpToPx(4)
        }
        outRect.left = dpToPx(12)
        outRect.right = dpToPx(12)
    }
}
