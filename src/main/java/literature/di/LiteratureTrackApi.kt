package literature.di

import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.literature.LiteratureBean
import cn.org.dalrifen.module_literature.literature.bean.AllPeriodicalBean
import cn.org.dalrifen.module_literature.literature.bean.PeriodicalBean
import cn.org.dalrifen.module_literature.literature.bean.PeriodicalLiteratureBean
import cn.org.dalrifen.module_literature.literature.bean.RecommendSubscribeBean
import cn.org.dalrifen.module_literature.literature.bean.SubscribeResultBean
import cn.org.dalrifen.module_literature.literature.body.AllPeriodicalListBody
import cn.org.dalrifen.module_literature.literature.body.DeleteLiteratureBody
import cn.org.dalrifen.module_literature.literature.body.LatelyPeriodicalLiteratureListBody
import cn.org.dalrifen.module_literature.literature.body.PeriodicalLiteratureListBody
import cn.org.dalrifen.module_literature.literature.body.SubscribePeriodicalBody
import feature.filter.FilterApi
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 文献追踪模块接口
 */
interface LiteratureTrackApi : FilterApi {

    // ==================== 文献查询 ====================

    /**
     * 通过来源ID查询期刊文献列表
     *
     * @param body 请求体
     * @return 期刊文献列表
     */
    @POST("/ysz-content/literatureTrack/getSourceListById")
    suspend fun getSourceList(@Body body: PeriodicalLiteratureListBody): BaseResult<PeriodicalLiteratureBean>

    /**
     * 订阅或取消订阅期刊
     *
     * @param body 请求体
     * @return 操作结果
     */
    @POST("/ysz-content/literatureTrack/subOrCancelLiteratureTrackSource")
    suspend fun subOrCancelSubscription(@Body body: SubscribePeriodicalBody): BaseResult<SubscribeResultBean>

    /**
     * 获取推荐订阅内容
     *
     * @return 推荐订阅信息
     */
    @POST("/ysz-content/literatureTrack/queryRecommendSubSource")
    suspend fun queryRecommendSubscribe(): BaseResult<RecommendSubscribeBean>

    /**
     * 查询文献追踪列表
     *
     * @param body 请求体，包含分页参数
     * @return 文献列表及分页信息
     */
    @POST("/ysz-content/literatureTrack/queryLiteratureTrack")
    suspend fun queryLiteratureTrack(@Body body: ListBody): BaseResult<ListData<LiteratureBean>>

    /**
     * 获取已订阅的期刊列表
     *
     * @param body 请求体，包含分页参数
     * @return 已订阅的期刊列表
     */
    @POST("/ysz-content/literatureTrack/getSubscribedList")
    suspend fun getSubscribedList(@Body body: ListBody): BaseResult<ListData<PeriodicalBean>>

    /**
     * 移除文献追踪
     *
     * @param body 请求体
     * @return 操作结果
     */
    @POST("/ysz-content/literatureTrack/removeLiteratureTrack")
    suspend fun removeLiteratureTrack(@Body body: DeleteLiteratureBody): BaseResult<String>

    /**
     * 查询用户订阅的文献追踪列表
     *
     * @param body 请求体
     * @return 订阅文献列表
     */
    @POST("/ysz-content/literatureTrack/queryUserSubscriptionLiteratureTrackList")
    suspend fun queryUserSubscriptionTrackList(@Body body: LatelyPeriodicalLiteratureListBody): BaseResult<ListData<LiteratureBean>>

    /**
     * 查询更新的文献追踪
     *
     * @param body 请求体，包含分页参数
     * @return 文献追踪列表
     */
    @POST("/ysz-content/literatureTrack/queryUpdateLiteratureTrack")
    suspend fun queryUpdateLiteratureTrack(@Body body: ListBody): BaseResult<ListData<LiteratureBean>>

    /**
     * 获取全部期刊列表
     *
     * @param body 请求体
     * @return 全部期刊列表
     */
    @POST("/ysz-content/literatureTrack/getAllJournals")
    suspend fun getAllJournals(@Body body: AllPeriodicalListBody): BaseResult<ListData<AllPeriodicalBean>>

    /**
     * 获取订阅源列表
     *
     * @return 订阅的期刊列表
     */
    @POST("/ysz-content/literatureTrack/querySubSource")
    suspend fun querySubscription(): BaseResult<ListData<PeriodicalBean>>
}
