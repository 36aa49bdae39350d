/*
 * Declares callbacks for refresh state, for a load result with an error flag and title, and for
 * retry.
 */
package app.webview

/**
 * 页面加载状态回调接口。
 */
interface WebLoadingCallback {
    /** 设置页面刷新状态。 */
    fun setRefreshing(refreshing: Boolean)

    fun onLoadResult(isError: Boolean, title: String)

    fun onRetry2()
}
