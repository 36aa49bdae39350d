package app.util.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base.vm.LoadState
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Common set-up of the app's lists.
 */
object RecyclerUtils {

    /**
     * A vertical list that neither glows at its ends nor flashes items when they change.
     */
    @JvmStatic
    fun setup(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(rv.context)
        setupDefaults(rv)
    }

    /**
     * [setup] for a list that keeps the layout manager it was given.
     */
    @JvmStatic
    fun setupDefaults(rv: RecyclerView) {
        rv.overScrollMode = View.OVER_SCROLL_NEVER
        (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    @JvmStatic
    fun addItemSpacing(rv: RecyclerView, offsets: (position: Int, outRect: Rect) -> Unit) = rv.addItemSpacing(offsets)

    /**
     * Ends the refresh or load-more that [state] reports, telling the layout whether it worked
     * and whether there is nothing more to load.
     */
    @JvmStatic
    fun applyLoadState(layout: RefreshLayout, state: LoadState?) {
        when (state) {
            LoadState.Refresh -> layout.finishRefresh()
            LoadState.RefreshNotData -> layout.finishRefreshWithNoMoreData()
            LoadState.RefreshError -> layout.finishRefresh(false)
            LoadState.LoadMore -> layout.finishLoadMore()
            LoadState.LoadMoreNotData -> layout.finishLoadMoreWithNoMoreData()
            LoadState.LoadMoreError -> layout.finishLoadMore(false)
            null -> Unit
        }
    }
}

/**
 * Spacing around each item, set by [offsets] from the item's adapter position.
 */
fun RecyclerView.addItemSpacing(offsets: (position: Int, outRect: Rect) -> Unit) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                offsets(position, outRect)
            }
        }
    })
}

/** The gaps that separate the items, set by [offsets] as in [addItemSpacing]. */
fun RecyclerView.addDivider(offsets: (position: Int, outRect: Rect) -> Unit) = addItemSpacing(offsets)

fun RecyclerView.hideSrollbars() {
    isVerticalScrollBarEnabled = false
    isHorizontalScrollBarEnabled = false
}
