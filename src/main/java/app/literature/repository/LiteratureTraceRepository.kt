/*
 * A repository for periodical subscription in literature tracking, over LiteratureTrackApi. Four
 * of its six methods return the api result directly, while subscribedList and subscribePeriodical
 * wrap the call in the base class's execute. subscribePeriodical also tracks a
 * v1_tool_siteSubscribe event with the Sensors analytics SDK, but only when the call succeeds.
 */
package app.literature.repository

import app.base.repo.BaseRepository
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.lib_net.model.DataStatus
import cn.org.dalrifen.module_literature.literature.bean.SubscribeResultBean
import cn.org.dalrifen.module_literature.literature.body.AllPeriodicalListBody
import cn.org.dalrifen.module_literature.literature.body.SubscribePeriodicalBody
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import literature.di.LiteratureTrackApi
import org.json.JSONObject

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
     * Calls querySubscription with no request body and returns its result directly.
     */
    suspend fun periodicalSub() = api.querySubscription()

    /**
     * 添加的所有的杂志
     */
    suspend fun allPeriodicalList(requestBody: AllPeriodicalListBody) =
        api.getAllJournals(requestBody)

    /**
     * 已订阅的杂志列表（分页）
     */
    suspend fun subscribedList(body: ListBody) = execute { api.getSubscribedList(body) }

    /**
     * The body's first field is 0 when isSubscribed is true and 1 otherwise. For example,
     * isSubscribed = true sends 0 and records tool_isCancel = true.
     */
    suspend fun subscribePeriodical(isSubscribed: Boolean,contentID:Long?,contentName:String?,viewSource:String?): BaseResult<SubscribeResultBean> {

        val result = execute { api.subOrCancelSubscription(SubscribePeriodicalBody(if (isSubscribed) 0 else 1, contentID)) }
        // The event is tracked only on STATE_SUCCESS, and the result is returned either way.
        if (result.dataStatus == DataStatus.STATE_SUCCESS){

            // contentID.toString() gives the text "null" for a null ID, while a null contentName
            // or viewSource becomes an empty string in the loop below.
            val map = mapOf("tool_contentID" to contentID.toString(),"tool_contentName" to contentName,
                "tool_viewSource" to viewSource,"tool_isCancel" to isSubscribed)
            val jsonObject = JSONObject()
            if (map.isNotEmpty()) {
                for ((key, value) in map) {
                    // A failing put is only printed, so that key is left out while the event is
                    // still tracked with the rest.
                    try {
                        jsonObject.put(key, value ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            SensorsDataAPI.sharedInstance().track("v1_tool_siteSubscribe",jsonObject)
        }
        return result
    }
}
