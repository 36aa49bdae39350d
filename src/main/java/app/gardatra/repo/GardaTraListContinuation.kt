/*
 * Packs the drug warning list request into a suspend function object that a caller can invoke like
 * a lambda.
 */
package app.gardatra.repo

import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.drug.bean.GardaTraBean
import cn.org.dalrifen.module_drug.warn.body.GardaTraBody

/**
 * 药物警示列表请求：每次调用都发送构造时给定的 [body]，筛选值由调用方事先写入。
 */
class GardaTraListContinuation(
    private val repo: GardaTraReposition,
    private val body: GardaTraBody
) : suspend () -> BaseResult<ListData<GardaTraBean>> {
    /**
     * The repository's result is returned unchanged.
     */
    override suspend fun invoke(): BaseResult<ListData<GardaTraBean>> = repo.gardaTraList(body)
}
