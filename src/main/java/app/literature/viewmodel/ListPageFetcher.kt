/*
 * Adapts two list sources to one paged list view model. Each constructor stores its repository and
 * a kind tag: 0 for literature traces and 1 for opinion feedback. fetchData and onFail both branch
 * on that tag. The result is cast unchecked to a list of Any, so callers see untyped items.
 */
package app.literature.viewmodel

import app.base.vm.BaseListViewModel
import app.literature.repository.LiteratureTraceRepository
import app.literature.repository.SubscribedListRequest
import app.mine.opinion.FeedbackListCoroutine
import app.mine.opinion.OpinionFeedbackRepository
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.lib_net.model.FailBean

class ListPageFetcher : BaseListViewModel<Any> {
    private val repo: Any
    /**
     * Fixed by the chosen constructor; any value other than 0 takes the feedback branch in
     * fetchData.
     */
    private val kind: Int

    constructor(repo: LiteratureTraceRepository) {
        kind = 0
        this.repo = repo
    }

    constructor(repo: OpinionFeedbackRepository) {
        kind = 1
        this.repo = repo
    }

    /**
     * Only kind 1 reacts here, handing the error to loginInvalid when the page check passes; kind
     * 0 failures are ignored.
     */
    override fun onFail(error: FailBean) {
        when (kind) {
            1 ->
                if (ListBody().pageNum == 1) {
                    loginInvalid(error)
                }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchData(query: ListBody): BaseResult<out ListData<Any>?> = when (kind) {
        0 -> (repo as LiteratureTraceRepository).request(SubscribedListRequest(repo, query))
        else -> (repo as OpinionFeedbackRepository).request { repo.FeedbackListCoroutine(query) }
    } as BaseResult<out ListData<Any>?>
}
