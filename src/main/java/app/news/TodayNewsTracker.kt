/*
 * Reports an exposure event to Sensors Analytics for a shown news item: its property map gets the
 * exposure type, the news date as yyyy-MM-dd and a 1-based position, then is copied into a
 * JSONObject and tracked.
 */
package app.news

import cn.org.dalrifen.module_api.home.bean.HomeNewsData
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
* 展示数据埋点
* */
object TodayNewsTracker : (Int, HomeNewsData) -> Unit {
    override fun invoke(index: Int, bean: HomeNewsData) {
        // newsDate is taken as seconds; the Long multiplier converts to milliseconds without Int
        // overflow.
        val newsDate = bean.newsDate * 1000L
        val activeDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date(newsDate))
        val properties = bean.getSMap()
        properties?.apply {
            put("tool_activeType", "曝光")
            put("tool_newsDate", activeDate)
            put("tool_locationNum", index + 1)
        }
        // Null values are sent as empty strings
        val json = properties?.let { map ->
            JSONObject().apply {
                for ((key, value) in map) {
                    try {
                        put(key, value ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // A null property map still sends the event, with null properties.
        SensorsDataAPI.sharedInstance().track("v1_tool_todayNews", json)
    }
}
