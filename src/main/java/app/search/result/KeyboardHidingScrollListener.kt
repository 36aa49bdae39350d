/*
 * Hides the soft keyboard of the hosting search activity as soon as the list leaves the idle
 * state, whether by dragging or settling.
 */
package app.search.result

import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity

// 列表开始滚动时通知所在的搜索页
class KeyboardHidingScrollListener(private val fragment: MainSearchHistoryFragment) : RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
      (fragment.activity as BaseSearchVMActivity<*>).hideKeyboard()
    }
  }
}
