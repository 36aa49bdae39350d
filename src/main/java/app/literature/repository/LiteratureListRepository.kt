/*
 * A thin repository for subscribed-literature lists. Each suspend method forwards its body to one
 * LiteratureTrackApi call and returns that call's result directly, without the execute wrapper
 * that LiteratureTraceRepository uses for some calls.
 */
package app.literature.repository

import app.base.repo.BaseRepository
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.module_literature.literature.body.DeleteLiteratureBody
import cn.org.dalrifen.module_literature.literature.body.LatelyPeriodicalLiteratureListBody
import cn.org.dalrifen.module_literature.literature.body.PeriodicalLiteratureListBody
import literature.di.LiteratureTrackApi

/**
 * Describe: 我的订阅列表
 */
class LiteratureListRepository(
    private val api: LiteratureTrackApi
) : BaseRepository() {

    /**
     * 删除文献哪一条收藏
     */
    suspend fun deleteLiterature(type: Int, id: List<Long>) =
        api.removeLiteratureTrack(DeleteLiteratureBody(type, id))

    /**
     * 更新该杂志中添加了最新文献的列表
     */
    suspend fun latelyPeroidicalLiteratureList(requestBody: LatelyPeriodicalLiteratureListBody) =
        api.queryUserSubscriptionTrackList(requestBody)

    /**
     * 个人订阅文献列表
     */
    suspend fun literatureCollect(pageNum: ListBody) = api.queryLiteratureTrack(pageNum)

    /**
     * The PeriodicalLiteratureListBody goes unchanged to getSourceList.
     */
    suspend fun peroidicalLiteratureList(requestBody: PeriodicalLiteratureListBody) =
        api.getSourceList(requestBody)
}
