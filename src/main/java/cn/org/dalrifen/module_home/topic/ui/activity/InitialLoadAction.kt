package cn.org.dalrifen.module_home.topic.ui.activity

import app.topic.detail.collection

/**
 * 上一个任务结束后才重新发起
 */
class InitialLoadAction(
    private val activity: TopicDetailActivity,
) : () -> Unit {

    override fun invoke() {
        with(activity) {
            with(viewModel) {
                val job = this.loadJob
                // A new collection load starts only when there is no earlier job or it has
                // completed.
                if (null == job || job.isCompleted) {
                    this.loadJob = launchUI { collection() }
                }
            }
        }
    }

}
