/*
 * Scroll listener shared by the search result lists that hides the soft keyboard once the list
 * starts moving.
 */
package app.search.result

import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity

/**
 * 页面搜索页面通用滚动监听类
 * @param fragment 当前的搜索结果页面
 */
 class SearchScrollListener(val fragment: BaseSearchListFragment<Any>) : RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Any state other than idle triggers it. The fragment's activity must be a
        // BaseSearchVMActivity.
        if(newState != RecyclerView.SCROLL_STATE_IDLE){
            (fragment.getActivity() as BaseSearchVMActivity<*>).hideKeyboard()
        }
    }
}
