/*
 * Sends analytics events to Sensors Data and saves invite data from a JSON payload into MMKV. The
 * two payload parsers return early on null or empty input, and every method catches all
 * exceptions, so a bad payload never reaches the caller.
 */
package app.main

import r3.toResString
import cn.org.dalrifen.lib_common.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/** 工具相关功能（短信埋点/邀请数据提取）集中封装。 */
object ToolTracker {

    /**
     * 详情页浏览埋点：内容 id、名称与来源随事件上报，为空时以空串上报。
     */
    fun trackView(eventName: String, contentId: String?, contentName: String?, viewSource: String?) {
        try {
            val obj = JSONObject()
            obj.put("tool_contentID", contentId ?: "")
            obj.put("tool_contentName", contentName ?: "")
            obj.put("tool_viewSource", viewSource ?: "")
            SensorsDataAPI.sharedInstance().track(eventName, obj)
        } catch (e: Exception) {
            // Failures building or sending the event are printed and swallowed; callers never see
            // an exception.
            e.printStackTrace()
        }
    }

    /** 短信工具“点击”事件埋点，仅关注 toolOffSiteType == 短信。 */
    fun trackToolNoteClick(data: String?) {
        if (data.isNullOrEmpty()) {
            return
        }
        try {
            // Malformed JSON throws here and is caught below, so nothing is tracked.
            val origin = JSONObject(data)
            if (origin.has("toolOffSiteType")) {
                val offType = origin.optString("toolOffSiteType")
                if (offType == "短信") {
                    // optString yields an empty string when toolNoteType is absent, so the event
                    // is still sent with tool_noteType empty.
                    val type = origin.optString("toolNoteType")
                    val map = hashMapOf<String, Any?>(
                        "tool_noteType" to type,
                    )
                    val obj = JSONObject()
                    if (!map.isNullOrEmpty()) {
                        for ((key, value) in map) {
                            try {
                                obj.put(key, value ?: "")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    SensorsDataAPI.sharedInstance()
                        .track("v1_tool_noteClick", obj)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 从工具事件数据中提取邀请数据与渠道，写入 MMKV。 */
    fun storeInviteData(data: String?) {
        if (data.isNullOrEmpty()) {
            return
        }
        try {
            val origin = JSONObject(data)
            // Both toolInviteData and its nested data object must be present, else the method
            // returns without writing anything.
            val inviteDataRaw = origin.optJSONObject("toolInviteData") ?: return
            val inviteData = inviteDataRaw.optJSONObject("data") ?: return
            val channel = inviteDataRaw.optString("channel")
            inviteData.toString()
            // The data object is stored as its JSON text and the channel as a plain string, under
            // keys read from string resources; a null defaultMMKV skips each write.
            MMKV.defaultMMKV()?.encode(
                R.string.INVITE_DATA.toResString(),
                inviteData.toString()
            )
            MMKV.defaultMMKV()?.encode(
                R.string.INVITE_DATA_CHANNEL.toResString(),
                channel
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
