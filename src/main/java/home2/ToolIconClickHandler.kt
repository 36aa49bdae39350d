/*
 * Handles a tap on a home tool icon. For any icon except the add button, it stamps the click
 * action and 1-based position into the icon's tracking map and sends the event. It then splits the
 * icon's route URL into a path and arguments. Menu-edit paths open the fragment's edit page with
 * parameters decoded from the arguments, and any other path goes to RouteNavigator.
 */
package home2

import android.net.Uri

import cn.org.dalrifen.module_api.home.bean.HomeColumnBean
import cn.org.dalrifen.module_home.home.edit.MenuEditParams

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import app.router.RouteNavigator
import app.util2.JsonUtils
import app.util2.ToolLog

import org.json.JSONObject

private const val ROUTE_MENU_EDIT = "/home/home_menu_edit"

/**
 * 首页工具图标点击：上报埋点后按路由跳转，菜单编辑路由打开编辑页
 */
class ToolIconClickHandler(private val fragment: HomeFragment) : (Int, HomeColumnBean) -> Unit {
    override fun invoke(position: Int, bean: HomeColumnBean) {
        // A null addButton counts as a normal icon; only true skips tracking.
        if (bean.addButton != true) {
            val sMap = bean.sMap
            if (sMap != null) {
                sMap["tool_activeType"] = "点击"
                // position is 0-based and the report is 1-based, so the first icon reports 1.
                sMap["tool_locationNum"] = position + 1
            }
            // A null sMap still sends the event, just without properties.
            SensorsDataAPI.sharedInstance().track("v1_tool_homeIcon", sMap.createMap2Json())
        }
        val routeUrl = bean.routeUrl
        // A null route URL is parsed as an empty string.
        val parse = Uri.parse(routeUrl.orEmpty())
        val first = RouteNavigator.extractRoute(parse)
        val path = first.first
        val argValues = first.second
        if (path != null) {
            // Matched with contains, so any path that includes the menu-edit route counts.
            if (path.contains(ROUTE_MENU_EDIT)) {
                // Missing arguments, or JSON that fails to parse, give null params, and then no
                // page opens.
                val params = if (argValues.isNullOrEmpty()) null else try {
                    JsonUtils.fromJson(
                        argValues, MenuEditParams::class.java
                    )
                } catch (e: Exception) {
                    if (ToolLog.enabled) {
                        e.printStackTrace()
                    }
                    null
                }
                params?.run {
                    fragment.launchMenuEdit(this)
                }
            } else {
                RouteNavigator.navigate(path, argValues)
            }
        }
    }
}

/**
 * 埋点参数转 JSON，空值写为空串
 */
internal fun Map<String, Any?>?.createMap2Json(): JSONObject? {
    // A null map gives null, while an empty map gives an empty JSONObject.
    if (this == null) return null
    val json = JSONObject()
    if (isNotEmpty()) {
        for ((key, value) in this) {
            // Each entry is put separately, so one failing value drops only its own key.
            try {
                json.put(key, value ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    return json
}
