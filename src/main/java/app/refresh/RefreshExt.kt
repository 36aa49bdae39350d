package app.refresh

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Ends the layout's pull-down refresh ([isRefresh]) or its load-more once a page has been shown;
 * [noMoreData] marks the list as complete, so the footer shows its no-more text instead of
 * loading again.
 */
fun initRefresh(layout: RefreshLayout, isRefresh: Boolean, noMoreData: Boolean) {
    if (isRefresh) {
        layout.finishRefresh()
    } else {
        layout.finishLoadMore()
    }
    layout.setNoMoreData(noMoreData)
}
