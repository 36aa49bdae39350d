package app.literature.repository

import app.base.repo.BaseRepository
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.lib_net.model.DataStatus
import cn.org.dalrifen.module_literature.literature.bean.SubscribeResultBean
import cn.org.dalrifen.module_literature.literature.body.SubscribePeriodicalBody
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import literature.di.LiteratureTrackApi
import org.json.JSONObject

class LiteratureTraceRepository(private val api: LiteratureTrackApi) : BaseRepository() {

    suspend fun subscribedList(body: ListBody) = execute { api.getSubscribedList(body) }

    suspend fun subscribePeriodical(isSubscribed: Boolean,contentID:Long?,contentName:String?,viewSource:String?): BaseResult<SubscribeResultBean> {

        // The flag is the current state, so a subscribed item sends 0 and any other sends 1, and
        // tool_isCancel reports that same flag.
        val result = execute { api.subOrCancelSubscription(SubscribePeriodicalBody(if (isSubscribed) 0 else 1, contentID)) }
        // Tracking runs only on success; a failed result is returned without an event.
        if (result.dataStatus == DataStatus.STATE_SUCCESS){

            // A null contentID becomes the text "null", not an empty value.
            val map = mapOf("tool_contentID" to contentID.toString(),"tool_contentName" to contentName,
                "tool_viewSource" to viewSource,"tool_isCancel" to isSubscribed)
            val jsonObject = JSONObject()
            if (map.isNotEmpty()) {
                for ((key, value) in map) {
                    try {
                        // Null values are stored as "", so every key is present in the event.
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
