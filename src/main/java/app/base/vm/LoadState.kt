/*
 * Outcome of one list load, chosen by setLoadState: refresh or load-more, each plain, ended or
 * failed.
 */
package app.base.vm

enum class LoadState(value: Int) {
    Refresh(0),
    RefreshNotData(1),
    RefreshError(2),
    LoadMore(3),
    LoadMoreNotData(4),
    LoadMoreError(5)
}
