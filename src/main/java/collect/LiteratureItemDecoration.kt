package collect

import android.graphics.Rect

import app.util.views.ViewUtils.dpToPx

/**
 * Position 0 gets 12dp on top, later items 15dp; both sides get 12dp.
 */
val LiteratureItemDecoration : (Int, Rect) -> Unit = { position, outRect ->
    outRect.top = if (position == 0) dpToPx(12) else dpToPx(15) // 第一个有 RecyclerView 顶部的间距
    outRect.left = dpToPx(12) // 给每个 item 左侧添加一些边距
    outRect.right = dpToPx(12) // 给每个 item 右侧添加一些边距
}
