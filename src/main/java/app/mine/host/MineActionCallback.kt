package app.mine.host

/**
 * UI 回调：原生动作结果。
 */
interface MineActionCallback : WebHost {
    /** 切换 loading 状态 */
    fun setLoading(loading: Boolean)

    /** 展示刷新中状态 */
    fun setRefreshing(refreshing: Boolean)

    /** 展示轻提示 */
    fun showMessage(message: String)

    /** 设置空页面显示与隐藏 */
    fun setEmptyVisible(visible: Boolean)

    /** 展示错误提示 */
    fun showError(message: String?)

    /** 刷新完成回调：通知视图刷新结束 */
    fun onRefreshComplete()

    /** id 列表加载完成回调 */
    fun onIdsLoaded(ids: ArrayList<Int>? = null)

    /**
     * 打开链接
     */
    fun openUrl(url: String?)

    /** 带状态与文本的结果回调 */
    fun onLoginResult(success: Boolean, message: String?)
}
