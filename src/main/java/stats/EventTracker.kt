package stats

import app.util2.ToolLog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** 神策事件埋点：把属性表作为事件属性上报。 */
object EventTracker {

    /**
     * A null value is sent as an empty string, so every key is present in the event. Sent under
     * the same name as an earlier trackTimerStart, the event also carries the elapsed time.
     */
    fun track(eventName: String, properties: Map<String, Any?>) {
        try {
            val obj = JSONObject()
            for ((key, value) in properties) {
                obj.put(key, value ?: "")
            }
            SensorsDataAPI.sharedInstance().track(eventName, obj)
        } catch (e: Exception) {
            if (ToolLog.enabled) {
                e.printStackTrace()
            }
        }
    }
}
