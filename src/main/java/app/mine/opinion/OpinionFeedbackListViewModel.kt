package app.mine.opinion

import app.base.vm.BaseListViewModel
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.module_mine.opinion.OpinionFeedbackBean

/**
 * The list model of the feedback page (OpinionFeedbackAdapter): pages of the user's feedback,
 * fetched with the page's ListBody.
 */
class OpinionFeedbackListViewModel(
    private val repo: OpinionFeedbackRepository
) : BaseListViewModel<OpinionFeedbackBean>() {

    override suspend fun fetchData(body: ListBody) = repo.request { repo.FeedbackListCoroutine(body) }
}
