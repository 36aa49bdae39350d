/*
 * Sends search analytics events: each track method copies chosen SearchTrackInfo fields into a key
 * map, moves them into a JSONObject with null values turned into empty strings, and sends it under
 * a fixed event name through the shared SensorsDataAPI instance. The log helpers format a message
 * and write it to Logcat under one fixed tag.
 */
package app.log

import android.util.Log
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 埋点工具
 */
object SearchTracker {

    //关闭点
    var isEnabled = true

    /***
     * 联想词使用
     */
    fun trackSearchAssociate(info:SearchTrackInfo) {

        // Here searchWord is reported under the tool_associateWord key, next to the typed
        // editWord.
        val map = mapOf(
            "tool_activeType" to info.activeType,
            "tool_editWord" to info.editWord,
            "tool_associateWord" to info.searchWord,
            "tool_locationNum" to info.locationNum,

            "tool_viewSource" to info.viewSource,
            "tool_searchType" to info.searchType,
        )
        val mRequestJson = JSONObject()
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                try {
                    // A null value is stored as an empty string so the key stays present, because
                    // JSONObject.put with null removes the key; a failing put is printed and
                    // skipped so the other keys are still sent.
                    mRequestJson.put(key, value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        SensorsDataAPI.sharedInstance().track("v1_tool_searchAssociate", mRequestJson)
    }

    /***
     * 用户点击搜索结果
     */
    fun trackClickSearchResult(info:SearchTrackInfo,position:Int) {
        // tool_locationNum comes from the position argument here, not from info.locationNum.
        val map = mapOf(
            "tool_contentID" to info.contentID,
            "tool_contentName" to info.contentName,
            "tool_contentType" to info.contentType,
            "tool_searchWord" to info.searchWord,
            "tool_searchType" to info.searchType,
            "tool_viewSource" to info.viewSource,
            "tool_locationNum" to position
        )
        val mRequestJson = JSONObject()
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                try {
                    mRequestJson.put(key, value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_clickSearchResult", mRequestJson)
    }


    /**
     * Unlike the other events this one carries no search word or type, only the content fields,
     * activeType, locationNum and viewSource.
     */
    fun trackSearchHistoryView(info: SearchTrackInfo) {
        val map = mapOf(
            "tool_activeType" to info.activeType,
            "tool_contentID" to info.contentID,
            "tool_contentName" to info.contentName,
            "tool_contentType" to info.contentType,
            "tool_locationNum" to info.locationNum,
            "tool_viewSource" to info.viewSource,

            )
        val mRequestJson = JSONObject()
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                try {
                    mRequestJson.put(key, value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_searchHistoryView", mRequestJson)

    }

    /**
     *   搜索词
     */
    fun trackSearchResult(info: SearchTrackInfo?) {
        // A null info sends nothing.
        info ?: return
        // Mutable so tool_searchExpandNum can be added later; info.locationNum is sent as the
        // result count tool_searchResultNum.
        val map = mutableMapOf<String, Any?>(
            "tool_searchWord" to info.searchWord,
            "tool_searchType" to info.searchType,
            "tool_searchResultNum" to info.locationNum,
            "tool_searchIsAssociate" to info.isAssociate,
            "tool_viewSource" to info.viewSource,
            "tool_searchIsHotWord" to info.isHotWord,
        )

        val mRequestJson = JSONObject()
        // The key is added only when expandNums is non-null and has at least one entry; null or
        // empty leaves it out instead of sending an empty string.
        if (info.expandNums?.isEmpty() == false) {
            map["tool_searchExpandNum"] = info.expandNums
        }
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                try {
                    mRequestJson.put(key, value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_searchResult", mRequestJson)

    }


    /**
     * String.format throws if the format string and the arguments do not match.
     */
    fun logDebug(format: String, vararg args: Any?) {
        Log.d("OpenInstall", String.format(format, *args))
    }

    fun logWarning(format: String, vararg args: Any?) {
        Log.w("OpenInstall", String.format(format, *args))
    }

    fun logError(format: String, vararg args: Any?) {
        Log.e("OpenInstall", String.format(format, *args))
    }
}
