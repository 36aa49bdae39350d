package collect

import android.graphics.Rect

import app.util.views.ViewUtils.dpToPx

//这个Decoration给了一点扩散
val EbmItemDecoration : (Int,Rect) ->Unit ={
        position,outRect->
    outRect.top = if (position == 0) dpToPx(12) else dpToPx(15) // 第一个有 RecyclerView 顶部的间距
    outRect.left = dpToPx(12) // 给每个 item 左侧添加一些边距
    outRect.right = dpToPx(12) // 给每个 item 右侧添加一些边距
}
