/*
 * Fetches subscribed and recommended periodicals at the same time and posts them together as one
 * Triple. Both requests run in async blocks inside coroutineScope, so the function returns only
 * after both finish. An exception thrown in either request cancels the other.
 */
package app.literature.viewmodel

import app.literature.repository.PeriodicalRecommendCoroutine
import app.literature.repository.PeriodicalSubCoroutine
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.DataStatus
import cn.org.dalrifen.module_literature.literature.bean.PeriodicalBean
import cn.org.dalrifen.module_literature.literature.bean.RecommendSubscribeBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun RecommendViewModel.periodicalList(
) {
    coroutineScope {
        val firstDeferred = async {
            repository.request(PeriodicalSubCoroutine(repository))
        }
        val secondDeferred = async {
            repository.request(PeriodicalRecommendCoroutine(repository))
        }
        val first = firstDeferred.await()
        val second = secondDeferred.await()
        val list = ArrayList<PeriodicalBean>()
        val list1 = ArrayList<PeriodicalBean>()
        val list2 = ArrayList<PeriodicalBean>()
        // A non-success status leaves its lists empty, but the Triple is still posted.
        if(first.dataStatus == DataStatus.STATE_SUCCESS) {
            (first?.body as ListData<PeriodicalBean>?)?.list.notEmpty {
                list.addAll(it)
            }
        }
        if(second.dataStatus == DataStatus.STATE_SUCCESS) {
            (second?.body as RecommendSubscribeBean?)?.allSubject.notEmpty {
                list1.addAll(it)
            }
            (second?.body as RecommendSubscribeBean?)?.specialSubject.notEmpty {
                list2.addAll(it)
            }
        }
        // The Triple order is the subscribed list, then allSubject, then specialSubject.
        periodicalLiveData.postValue(Triple(list, list1, list2))
    }
}
