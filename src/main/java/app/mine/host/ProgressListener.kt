package app.mine.host

/**
 * 进度契约：进度回调，父类型包含加载中/刷新状态以及其它 UI 回调。
 */
interface ProgressListener : MineActionCallback {
    /**
     * Implementers also inherit every MineActionCallback UI callback through this contract.
     */
    fun onProgress(progress: Int)
}
