/*
 * Wraps the collected-literature delete request as a suspend function object; each invoke sends
 * the same status and id list captured at construction.
 */
package app.literature.repository

import cn.org.dalrifen.lib_net.model.BaseResult

/**
 * 删除收藏文献的请求：[status] 为删除方式（全选模式下 [literatureIds] 是排除的 id），由
 * LiteratureListViewModel.deleteLiteratureCoroutine 交给 repo.request。
 */
class DeleteLiteratureCoroutine(
    private val repo: LiteratureListRepository,
    private val status: Int,
    private val literatureIds: List<Long>
) : suspend () -> BaseResult<String> {
    override suspend fun invoke(): BaseResult<String> = repo.deleteLiterature(status, literatureIds)
}
