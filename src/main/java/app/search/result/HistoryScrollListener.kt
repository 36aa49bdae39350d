/*
 * Scroll listener for the history list that hides the soft keyboard as soon as scrolling starts.
 */
package app.search.result

import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity

/**
 * 历史搜索页面滚动监听器，实现列表发生滚动的时候隐藏键盘
 */
 class HistoryScrollListener(val fragment: SearchHistoryFragment): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dragging and settling both count. The activity must be a BaseSearchVMActivity, or the
        // cast throws.
        if(newState != RecyclerView.SCROLL_STATE_IDLE){
            (fragment.getActivity() as BaseSearchVMActivity<*>).hideKeyboard()
        }
    }
}
