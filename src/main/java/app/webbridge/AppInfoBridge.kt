/*
 * Answers a page's JavaScript call with a JSON object of app version, platform, OS version, device
 * model and status bar height in dp. The host is held weakly, and if it or its activity is gone
 * the height is 40.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import app.mine.host.AppInfoHost
import app.util.views.ViewUtils
import app.util2.ToolLog
import device.DeviceInfo
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * App 基础信息桥接
 */
class AppInfoBridge(host: AppInfoHost) {

    private val pageRef = WeakReference(host)

    @JavascriptInterface
    fun getAppInfo(arg: Any): Any {
        val json = JSONObject()
        json.put("version", DeviceInfo.versionName)
        json.put("platform", "Android")
        json.put("sysVersion", DeviceInfo.osVersion)
        json.put("model", DeviceInfo.model)
        // 状态栏高度（px -> dp），无页面时固定为 40
        val statusBarHeight = pageRef.get()?.getHostActivity()?.let { activity ->
            val heightPx = try {
                // Resource id 0 means the dimension was not found, giving a 0 px height; lookup
                // errors also give 0.
                val resId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resId > 0) activity.resources.getDimensionPixelSize(resId) else 0
            } catch (e: Exception) {
                if (ToolLog.enabled) e.printStackTrace()
                0
            }
            ViewUtils.pxToDp(heightPx)
        } ?: 40
        json.put("statusBarHeight", statusBarHeight)

        return json
    }
}
