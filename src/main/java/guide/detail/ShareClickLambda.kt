/*
 * On a share-menu click, records a report of type 1 for the current guide on the IO dispatcher,
 * using a fresh repository, whatever index was clicked.
 */
package guide.detail

import cn.org.dalrifen.module_guide.detail.GuideDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ShareClickLambda(private val activity: GuideDetailActivity) : (Int) -> Unit {

    override fun invoke(index: Int) {
        MainScope().launch(Dispatchers.IO) {
            val repository = GuideDetailRepository()
            repository.report(activity.detailBean?.guideUuid, 1)
        }
    }
}
