/*
 * Draws white section backgrounds behind the menu grid and spaces its tiles, working from
 * dataList, where itemType 0 marks a title. Both methods find the nearest title at or before a
 * tile. From that distance they get the tile's place in a row of four. They then look ahead to
 * decide whether the tile's row is the last one in its section. getItemOffsets turns that into
 * margins, and onDraw turns it into one rounded background per row.
 */
package app.menuedit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.views.ViewUtils
import app.util2.ToolLog
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean
import cn.org.dalrifen.module_home.R
import java.util.ArrayList
import android.view.View

class MenuEditItemDecoration(var context: Context, var dataList: ArrayList<HomeColumnBean>) : RecyclerView.ItemDecoration() {

    val paint = Paint()

    init {
        paint.color = ContextCompat.getColor(context, R.color.white)
        // 实心
        paint.style = Paint.Style.FILL
    }

    /**
     * 非标题视图上下空间 20
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        layoutParams.viewLayoutPosition
        // Sets all four sides to 0 first, so titles and unplaced views return with no insets.
        outRect[0, 0, 0] = 0
        // 当前位置
        val indexInAdapter = parent.getChildAdapterPosition(view)
        if (indexInAdapter == RecyclerView.NO_POSITION) return
        // 是否是标题视图 是标题视图else直接return不设置间隙
        if (dataList[indexInAdapter].itemType == 0) return
        (outRect.top) = ViewUtils.dpToPx(20)
        // 从标题开始索引 标题视图索引
        var titleIndex = 0
        // 取当前索引之前所有title
        for (i in indexInAdapter downTo 0) {
            // 取到首个title为止
            if (dataList[i].itemType == 0) {
                titleIndex = i
                break
            }
        }

        // 距离标题多少
        val top = ((indexInAdapter - titleIndex) % 4).let { if (it == 0) 4 else it }
        // 距离下一个标题还有多少
        val bottom = 5 - top
        // For example, with a title at 0 and tiles 1 to 6, tile 5 has top 1 and bottom 4. It finds
        // the list end at 7, so its row is the section's last and gets a 20dp bottom margin. Tile
        // 1 finds tiles at 2 to 5, so it gets none.
        var bo = false
        var index = 1
        // Looks at the next bottom items; if the list ends or a title appears by the first item of
        // the next row, this tile is in the last row.
        while (index <= bottom) {
            if (indexInAdapter + index >= dataList.size) {
                bo = true
                break
            } else if (dataList[indexInAdapter + index].itemType == 0) {
                bo = true
                break
            }
            index++
        }
        if (bo) {
            (outRect.bottom) = ViewUtils.dpToPx(20)
        }
    }

    /**
     * 绘制分组的白色圆角背景
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 这个方法被绘制在底层的 会被item里面的内容挡住
        // 获取子视图的个数
        val childCount = parent.childCount
        // 遍历屏幕上的子视图
        for (i in 0 until childCount) {
            // 当前子视图
            val childView = parent.getChildAt(i)
            // Only visible children are scanned, so rows off screen get no background.
            val indexInAdapter = parent.getChildAdapterPosition(childView)
            val viewTop = childView.top
            val viewBottom = childView.bottom
            // 没有绘制的选项 / 当前是标题视图 --> handle next
            if (indexInAdapter == RecyclerView.NO_POSITION || dataList[indexInAdapter].itemType == 0) continue
            // 上下都绘制
            var radioType = 4
            // 从标题开始索引 标题视图索引
            var titleIndex = 0
            // 取当前索引之前所有title
            for (j in indexInAdapter downTo 0) {
                // 取到首个title为止
                if (dataList[j].itemType == 0) {
                    titleIndex = j
                    break
                }
            }

            // 距离标题多少
            val top = (indexInAdapter - titleIndex) % 4
            // Only the first tile of each row draws, and its rectangle covers the whole row width.
            // Here top is taken modulo 4 without mapping 0 to 4, so a fourth tile gives 0 and is
            // skipped.
            if (top != 1) continue

            // 距离下一个标题还有多少
            val bottom = 5 - top
            // 是否已经到标题下
            var bo = false
            // Finds whether this row is the last of its section, in the same way as
            // getItemOffsets.
            for (k in 1..bottom) {
                if (indexInAdapter + k >= dataList.size) {
                    bo = true
                    break
                } else if (dataList[indexInAdapter + k].itemType == 0) {
                    bo = true
                    break
                }
            }

            // 只看前一个位置是否为标题
            val previousIndex = indexInAdapter - 1
            // A tile at position 0 has no title above it, so it draws nothing.
            if (previousIndex >= 0) {
                if (dataList[previousIndex].itemType == 0) {
                    // 1 means the row has a title above and is the last row, 2 means a title above
                    // with more rows below, and 3 means a last row that follows another row.
                    radioType = if (bo) 1 else 2
                } else if (bo) {
                    radioType = 3
                }
                // The background reaches 20dp above and below the row, which fills the tile's
                // margins.
                val standardTop = viewTop - ViewUtils.dpToPx(20)
                val standardBottom = viewBottom + ViewUtils.dpToPx(20)
                // If reading the display width throws, the width falls back to 0.
                var screenW = try {
                    context.resources?.displayMetrics?.widthPixels ?: 0
                } catch (e: Exception) {
                    if (ToolLog.enabled) {
                        e.printStackTrace()
                    }
                    0
                }
                val rectF = RectF(0f, standardTop.toFloat(), (screenW - ViewUtils.dpToPx(24)).toFloat(), standardBottom.toFloat())
                // Only type 3 draws anything extra.
                when (radioType) {
                    3 -> {

                        screenW = try {
                            context.resources?.displayMetrics?.widthPixels ?: 0
                        } catch (e: Exception) {
                            if (ToolLog.enabled) {
                                e.printStackTrace()
                            }
                            0
                        }
                        // A square strip over the top 20dp hides the rounded top corners, so the
                        // last row joins the row above it.
                        c.drawRect(RectF(0f, standardTop.toFloat(), (screenW - ViewUtils.dpToPx(24)).toFloat(), standardTop + ViewUtils.dpToPxFloat(20f)), paint)
                    }
                }
                // This is drawn for every row that reaches here, under the item views.
                c.drawRoundRect(
                    rectF,
                    ViewUtils.dpToPxFloat(12f), ViewUtils.dpToPxFloat(12f), paint
                )
            }
        }
    }
}
