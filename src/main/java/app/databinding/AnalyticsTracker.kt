/*
 * Holds static helpers for data-binding expressions and sends analytics events through the
 * SensorsData SDK. Each track method puts its arguments into a map under fixed property keys. It
 * then copies the map into a JSONObject, replacing null values with empty strings, and passes it
 * to the shared SensorsDataAPI instance under one fixed event name. No state is kept between
 * calls, so the methods can be called in any order.
 */
package app.databinding

import item.ItemBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import android.view.View

object AnalyticsTracker {

    @JvmStatic
    fun toVisibility(show: Boolean?): Int {
        // Null counts as false. GONE, unlike INVISIBLE, also removes the hidden view's layout
        // space.
        return if (show == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun isTrue(value: Boolean?): Boolean {
        // Unboxes a nullable Boolean for binding expressions: only true gives true, so both null
        // and false give false.
        return value == true
    }

    @JvmStatic
    fun trackDetailOperate(id: String?, title: String, type: String, operate: String) {
        // id may be null. It is then sent as an empty string rather than left out, so the
        // contentID property is present on every detailOperate event.
        val map = mutableMapOf<String, Any?>(
            "tool_contentID" to id,
            "tool_contentName" to title,
            "tool_contentType" to type,
            "tool_operateAction" to operate
        )
        val json = JSONObject()
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                try {
                    // A put that throws is logged and skipped. One bad property then drops only
                    // that key, and the event is still tracked with the remaining ones.
                    json.put(key, value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_detailOperate", json)
    }

    @JvmStatic
    fun trackListOperate(pageName: String, filterType: String, choose: List<String?>?) {
        // A null choose list is sent as an empty string, not as an empty list.
        val map = mutableMapOf<String, Any?>(
            "tool_pageName" to pageName,
            "tool_operateAction" to filterType,
            "tool_operateChoose" to choose
        )
        val json = JSONObject()
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                try {
                    json.put(key, value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_listOperate", json)
    }

    @JvmStatic
    fun trackSiteShare(id: String?, title: String, type: String?, PlatformName: String) {
        // id and type are nullable here and become empty strings when null. PlatformName fills the
        // share-mode property.
        val map = mutableMapOf<String, Any?>(
            "tool_contentID" to id,
            "tool_contentName" to title,
            "tool_contentType" to type,
            "tool_shareMode" to PlatformName
        )
        val json = JSONObject()
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                try {
                    json.put(key, value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_siteShare", json)
    }

    @JvmStatic
    fun trackPushClick(person: ItemBean) {
        // All five properties are read from the ItemBean, and any null field is sent as an empty
        // string.
        val map = mutableMapOf<String, Any?>(
            "tool_pushType" to person.pushType,
            "tool_pushId" to person.pushId,
            "tool_pushTitle" to person.pushTitle,
            "tool_contentType" to person.contentType,
            "tool_pushContent" to person.pushContent
        )
        val json = JSONObject()
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                try {
                    json.put(key, value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_pushClick", json)
    }

    /**
     * One event name covers both kinds of activity, which are told apart only by the
     * tool_activeType property.
     */
    @JvmStatic
    fun track(activeType: String, sectionName: String, contentName: String, position: Int) {
        // activeType is "点击" or "曝光"; the location is 1-based, so adapter position 0 is sent as 1.
        val map = mutableMapOf<String, Any?>(
            "tool_activeType" to activeType,
            "tool_sectionName" to sectionName,
            "tool_contentName" to contentName,
            "tool_locationNum" to position + 1
        )
        val json = JSONObject()
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                try {
                    json.put(key, value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_sectionContent", json)
    }

    @JvmStatic
    fun trackPageEvent(pageName: String, sectionName: String, eventName: String) {
        // The page, the part of the page and the control that was used.
        val map = mutableMapOf<String, Any?>(
            "tool_pageName" to pageName,
            "tool_sectionName" to sectionName,
            "tool_eventName" to eventName
        )
        val json = JSONObject()
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                try {
                    json.put(key, value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_pageClick", json)
    }
}
