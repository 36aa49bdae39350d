/*
 * Sends one event through the SensorsDataAPI shared instance after turning the property map into a
 * JSONObject; any exception while building or sending is swallowed, its stack trace printed only
 * when ToolLog.enabled.
 */
package track

import app.util2.ToolLog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONArray
import org.json.JSONObject

/** 神策事件埋点：属性值可为列表（上报为数组），null 上报为空串。 */
object TrackUtils {

    fun track(eventName: String, properties: Map<String, Any?>) {
        try {
            val obj = JSONObject()
            for ((key, value) in properties) {
                // Any Collection, not only a List, is sent as an array.
                obj.put(
                    key, when (value) {
                        null -> ""
                        is Collection<*> -> JSONArray(value)
                        else -> value
                    }
                )
            }
            SensorsDataAPI.sharedInstance().track(eventName, obj)
        } catch (e: Exception) {
            if (ToolLog.enabled) {
                e.printStackTrace()
            }
        }
    }
}
