/*
 * Hides the host activity's keyboard as soon as the list starts moving. The cast requires the
 * activity to be a BaseSearchVMActivity.
 */
package app.search.result

import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity

class SearchResultScrollListener(val fragment: AllSearchFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            (fragment.activity as BaseSearchVMActivity<*>).hideKeyboard()
        }
    }
}
