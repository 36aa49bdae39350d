package app.literature.repository

import base.BaseRepository
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.module_literature.literature.body.AllPeriodicalListBody
import literature.di.LiteratureTrackApi

/**
 * Describe: 文献追踪的仓库
 */
class LiteratureTraceRepository(
    private val api: LiteratureTrackApi
) : BaseRepository() {

    /**
     * 推荐杂志列表
     */
    suspend fun periodicalRecommend() = api.queryRecommendSubscribe()

    /**
     * 更新完文献的杂志列表
     */
    suspend fun allUpdateLiterature(requestBody: ListBody) =
        api.queryUpdateLiteratureTrack(requestBody)

    /**
     * Takes no request body, unlike allPeriodicalList; the result of api.querySubscription is
     * returned unchanged.
     */
    suspend fun periodicalSub() = api.querySubscription()

    /**
     * 添加的所有的杂志
     */
    suspend fun allPeriodicalList(requestBody: AllPeriodicalListBody) =
        api.getAllJournals(requestBody)
}
