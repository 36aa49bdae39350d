/*
 * Packs the drug warning filter request into a suspend function object, invoked like a lambda with
 * no arguments.
 */
package app.gardatra.repo

import cn.org.dalrifen.lib_common.repo.filter.FilterAllBean
import cn.org.dalrifen.lib_net.model.BaseResult

/**
 * 药物警示的筛选条件（监管机构、时间）请求。
 */
class GlobalFilterContinuation(
    private val repo: GardaTraReposition
) : suspend () -> BaseResult<FilterAllBean> {
    override suspend fun invoke(): BaseResult<FilterAllBean> = repo.globalFilter()
}
