package app.track

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object LoginTracker {

    /**
     * Reports how a login attempt ended: the login way (one-click, WeChat, password, SMS), the
     * result type the server gave (sign-in or sign-up), whether it succeeded and the failure text.
     */
    fun onLoginResult(loginResultType: String?, isSuccess: Boolean, failReason: String, loginType: String) {
        val map = mutableMapOf<String, Any?>(
            "tool_loginType" to loginType,
            "tool_loginResultType" to loginResultType,
            "tool_isSuccess" to isSuccess,
            "tool_failReason" to failReason
        )
        val json = JSONObject()
        for ((key, value) in map) {
            try {
                // Null values go out as "".
                json.put(key, value ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_loginResult", json)
    }
}
