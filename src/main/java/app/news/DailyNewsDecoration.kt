/*
 * Gives each news list item a 1dp colorEF divider below it and 12dp side insets; items whose
 * showStyle is 3 or 4 get an extra 16dp gap, and both the divider and the offsets read that style
 * from the activity adapter's data at the given position.
 */
package app.news

import android.graphics.Rect
import android.view.View
import cn.org.dalrifen.module_home.R
import cn.org.dalrifen.module_home.news.DailyNewsActivity
import decoration.DividerDecoration.DividerProvider
import app.util3.ResourceUtils
import app.util.views.ViewUtils

class DailyNewsDecoration(private val activity: DailyNewsActivity) : DividerProvider {
    private val spacing = ViewUtils.dpToPx(12)
    override fun getDividerColor() = ResourceUtils.getColor(R.color.colorEF)

    override fun hasHeader(position: Int): Boolean {
        return false
    }

    override fun getDividerBounds(rect: Rect, view: View, position: Int) {

        // Show styles 3 and 4 get an extra top margin
        var margin = 0
        // Empty data leaves margin at 0; otherwise position must be a valid index. Example: style
        // 3 at 3x density gives 48px, so the line spans bottom+48 to bottom+51.
        ResourceUtils.ifNotEmpty(activity.newsAdapter.data) {
            val showStyle = it[position].showStyle
            margin = if (showStyle == 3 || showStyle == 4) ViewUtils.dpToPx(16) else 0
        }
        rect.set(
            view.left,
            view.bottom + margin,
            view.right,
            ViewUtils.dpToPx(1) + view.bottom + margin
        )
    }

    override fun hasDivider(position: Int): Boolean {
        return true
    }

    override fun getItemOffsets(rect: Rect, position: Int) {

        var margin = 0
        ResourceUtils.ifNotEmpty(activity.newsAdapter.data) {
            val showStyle = it[position].showStyle
            margin = if (showStyle == 3 || showStyle == 4) ViewUtils.dpToPx(16) else 0
        }
        rect.set(spacing, margin, spacing, ViewUtils.dpToPx(1) + margin)
    }
}
