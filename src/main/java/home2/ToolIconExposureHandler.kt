/*
 * Reports an exposure event for a home tool icon with the same map fields as a click. It does so
 * only once the fragment's view model marks the columns as loaded, and never for the add button.
 */
package home2

import cn.org.dalrifen.module_api.home.bean.HomeColumnBean

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * 首页工具图标曝光埋点
 */
class ToolIconExposureHandler(private val fragment: HomeFragment) :
    (Int, HomeColumnBean) -> Unit {
    override fun invoke(position: Int, bean: HomeColumnBean) {
        // Exposures arriving before the columns are loaded are dropped, not queued.
        if (fragment.viewModel.columnLoaded) {
            if (bean.addButton != true) {
                val sMap = bean.sMap
                if (sMap != null) {
                    sMap["tool_activeType"] = "曝光"
                    sMap["tool_locationNum"] = position + 1
                }
                SensorsDataAPI.sharedInstance().track("v1_tool_homeIcon", sMap.createMap2Json())
            }
        }
    }
}
