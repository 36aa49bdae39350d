package app.main

import app.util.toResString
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/** 工具相关功能（短信埋点/邀请数据提取）集中封装。 */
object ToolTracker {

    /** 短信工具“点击”事件埋点，仅关注 toolOffSiteType == 短信。 */
    fun trackToolNoteClick(data: String?) {
        if (data.isNullOrEmpty()) {
            return
        }
        // Malformed JSON or a tracking failure is caught and printed, and never reaches the
        // caller.
        try {
            val origin = JSONObject(data)
            if (origin.has("toolOffSiteType")) {
                val offType = origin.optString("toolOffSiteType")
                // Only the 短信 off-site type produces an event; any other value returns silently.
                if (offType == "短信") {
                    val type = origin.optString("toolNoteType")
                    val map = hashMapOf<String, Any?>(
                        "tool_noteType" to type,
                    )
                    val obj = JSONObject()
                    if (!map.isNullOrEmpty()) {
                        for ((key, value) in map) {
                            try {
                                // A null value is stored as an empty string, so the key is always
                                // present in the event.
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
            // A missing toolInviteData or inner data object returns before anything is written.
            val inviteDataRaw = origin.optJSONObject("toolInviteData") ?: return
            val inviteData = inviteDataRaw.optJSONObject("data") ?: return
            val channel = inviteDataRaw.optString("channel")
            inviteData.toString()
            // Both writes are skipped when defaultMMKV() returns null.
            MMKV.defaultMMKV()?.j(
                R.string.INVITE_DATA.toResString(),
                inviteData.toString()
            )
            MMKV.defaultMMKV()?.j(
                R.string.INVITE_DATA_CHANNEL.toResString(),
                channel
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
