package app.callback

/**
 * 列表位置、进度与播放条状态的回调协议。
 */
interface ProgressListener {
    /**
     * 当前文章 position 发生变化。
     *
     * @param position 当前文章的位置。
     */
    fun onPositionChanged(position: Int)

    /**
     * 进度变化回调。
     *
     * @param progress 当前进度
     * @param byUser 是否由用户引起
     */
    fun onProgressUpdated(progress: Long, byUser: Boolean)

    /**
     * 加载状态变化回调。
     */
    fun onLoadingChanged(isLoading: Boolean)

    /**
     * 可用状态变化回调。
     */
    fun onEnabledChanged(enabled: Boolean)
}
