/*
 * Shows every browse-history type in one list: BrowseAllAdapter chooses and binds the rows, every
 * row gets fixed spacing, and a sticky header decoration takes its titles from each row's record
 * time.
 */
package mine.browse

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.StickyHeaderDecoration
import app.util.recycler.addItemSpacing
import app.util.views.dp
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BrowseAllFragment : BrowseListFragment() {

    override fun getLayoutRes() = R.layout.mine_fragment_base_browser_list

    override fun createAdapter(): BrowseAllAdapter {
        // Passes itself so the adapter can read inSelectMode, and shares the same items list that
        // the header titles read from.
        return BrowseAllAdapter(this, items)
    }

    override fun onListCreated(recycler: RecyclerView) {
        recycler.addItemSpacing(AllItemSpacing)
        // Evaluated on every call rather than captured once, so the header offset follows select
        // mode: 44dp while selecting, 0 otherwise.
        val offsetHeight: () -> Int = { if (inSelectMode) 44.dp else 0 }
        // A null recordTime gives an empty header title; index must be valid in items.
        val titleProvider = { index: Int ->
            items[index].recordTime ?: ""
        }
        val stickyBuilder =
            StickyHeaderDecoration.StickyHeaderBuilder(requireContext(), offsetHeight, titleProvider)
        stickyBuilder.headerHeightDp = 47
        stickyBuilder.boldText = true
        recycler.addItemDecoration(stickyBuilder.build())
    }

    /**
     * Both this and getItemLayoutId go unused here, because BrowseAllAdapter picks the layouts and
     * binds the rows itself.
     */
    override fun bindItem(holder: BaseViewHolder, itemBean: AllTypeBean) {
        // No-op: Handled by BrowseAllAdapter
    }

    override fun getItemLayoutId(): Int {
        return 0 // Adapter handles layouts
    }

    /**
     * Zero here, while each single-type fragment returns its own type code.
     */
    override val pageSize: Int
        get() = 0

    override fun getTitle(): String {
        return "我的-最近浏览-全部页"
    }

    companion object {
        /**
         * Same spacing at every position: 15dp below each row and 12dp on both sides, where the
         * single-type lists vary the top gap instead.
         */
        val AllItemSpacing: (Int, Rect) -> Unit = { _: Int, rect: Rect ->
            rect.bottom = 15.dp
            rect.left = 12.dp
            rect.right = 12.dp
        }
    }
}
