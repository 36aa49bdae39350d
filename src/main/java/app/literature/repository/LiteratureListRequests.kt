/*
 * Three request objects for literature lists, each a suspend function that a paging list can
 * invoke. Each holds its repository and request body and returns the repository's page result. The
 * periodical list is the only one that retypes its result.
 */
package app.literature.repository

import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.literature.LiteratureBean
import cn.org.dalrifen.module_literature.literature.body.LatelyPeriodicalLiteratureListBody
import cn.org.dalrifen.module_literature.literature.body.PeriodicalLiteratureListBody

/**
 * 某期刊的文献列表请求。结果是一页文献（PeriodicalLiteratureBean 另带订阅权限），按文献分页交给列表。
 */
class PeriodicalListCoroutine(
    private val repo: LiteratureListRepository,
    private val body: PeriodicalLiteratureListBody
) : suspend () -> BaseResult<ListData<LiteratureBean>> {
    /**
     * Only the BaseResult class is checked at runtime, not the element type, so the repository's
     * page passes through as a page of LiteratureBean.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): BaseResult<ListData<LiteratureBean>> =
        repo.peroidicalLiteratureList(body) as BaseResult<ListData<LiteratureBean>>
}

/**
 * 期刊最近更新的文献列表请求，推送时间与记录 id 由调用方事先写入 [body]。
 */
class LatelyPeriodicalListCoroutine(
    private val repo: LiteratureListRepository,
    private val body: LatelyPeriodicalLiteratureListBody
) : suspend () -> BaseResult<ListData<LiteratureBean>> {
    override suspend fun invoke(): BaseResult<ListData<LiteratureBean>> = repo.latelyPeroidicalLiteratureList(body)
}

/**
 * 个人收藏的文献列表请求，分页由 [body] 决定。
 */
class LiteratureCollectCoroutine(
    private val repo: LiteratureListRepository,
    private val body: ListBody
) : suspend () -> BaseResult<ListData<LiteratureBean>> {
    /**
     * Unlike the periodical requests, this one uses the shared ListBody.
     */
    override suspend fun invoke(): BaseResult<ListData<LiteratureBean>> = repo.literatureCollect(body)
}
