/*
 * Five request objects over LiteratureTraceRepository, each a suspend function with no arguments
 * that wraps one repository call. Three carry a request body fixed at construction, so each invoke
 * repeats the same request unless the caller changes the body in between; the other two take none.
 * Each returns the repository's BaseResult as is.
 */
package app.literature.repository

import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.literature.LiteratureBean
import cn.org.dalrifen.module_literature.literature.bean.AllPeriodicalBean
import cn.org.dalrifen.module_literature.literature.bean.PeriodicalBean
import cn.org.dalrifen.module_literature.literature.bean.RecommendSubscribeBean
import cn.org.dalrifen.module_literature.literature.body.AllPeriodicalListBody

/**
 * 全部期刊列表请求：每次调用都发送构造时给定的 [body]，筛选值由调用方事先写入。
 */
class AllPeriodicalListCoroutine(
    private val repo: LiteratureTraceRepository,
    private val body: AllPeriodicalListBody
) : suspend () -> BaseResult<ListData<AllPeriodicalBean>> {
    override suspend fun invoke(): BaseResult<ListData<AllPeriodicalBean>> = repo.allPeriodicalList(body)
}

/**
 * 推荐页的最新文献列表请求，分页由 [body] 决定。
 */
class AllUpdateLiteratureCoroutine(
    private val repo: LiteratureTraceRepository,
    private val body: ListBody
) : suspend () -> BaseResult<ListData<LiteratureBean>> {
    /**
     * Unlike the other two body-taking requests here, this one pages literature rather than
     * periodicals.
     */
    override suspend fun invoke(): BaseResult<ListData<LiteratureBean>> = repo.allUpdateLiterature(body)
}

/**
 * 已订阅期刊列表请求（推荐页顶部），不带请求体。
 */
class PeriodicalSubCoroutine(
    private val repo: LiteratureTraceRepository
) : suspend () -> BaseResult<ListData<PeriodicalBean>> {
    override suspend fun invoke(): BaseResult<ListData<PeriodicalBean>> = repo.periodicalSub()
}

/**
 * 推荐订阅期刊请求：全部学科与专项期刊两组。
 */
class PeriodicalRecommendCoroutine(
    private val repo: LiteratureTraceRepository
) : suspend () -> BaseResult<RecommendSubscribeBean> {
    /**
     * The result is a single RecommendSubscribeBean, not a paged list.
     */
    override suspend fun invoke(): BaseResult<RecommendSubscribeBean> = repo.periodicalRecommend()
}

/**
 * 已订阅期刊的分页请求，分页由 [body] 决定。
 */
class SubscribedListRequest(
    private val repo: LiteratureTraceRepository,
    private val body: ListBody
) : suspend () -> BaseResult<ListData<PeriodicalBean>> {
    /**
     * Same result type as PeriodicalSubCoroutine, but paged by the body.
     */
    override suspend fun invoke(): BaseResult<ListData<PeriodicalBean>> = repo.subscribedList(body)
}
