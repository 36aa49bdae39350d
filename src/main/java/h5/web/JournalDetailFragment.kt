/*
 * Hosts the detail pages and reports their Sensors events. Each refreshPage applies the stored
 * text size to the article page, starts the leave timer for page 4002 or 4001, and posts a view
 * event one second later, which onDestroyView cancels. The companion trackPageEvent builds the
 * event body from the page's CacheH5Param. ContentNameTracker also calls it to send view events,
 * and TimerEndTracker calls it to end the leave timer, both with data from the H5 page.
 */
package h5.web

import android.os.Handler
import android.os.Looper
import android.view.View
import cn.org.dalrifen.lib_common.R
import cn.org.dalrifen.module_api.h5.params.CacheH5Param
import cn.org.dalrifen.module_h5.activity.JournalDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import app.util3.ResourceUtils
import app.bridge.syncFontSizeZoom

class JournalDetailFragment : H5Fragment2() {

    /**
     * Created on the first refreshPage and reused afterwards, so onDestroyView can clear every
     * delayed tracking post it holds.
     */
    private var handler: Handler? = null
    var webScrollNum = 0
    var started = false

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        showState()
    }

    override fun refreshPage() {
        loadService?.showSuccess()

        started = true

        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        // Outside a JournalDetailActivity the method stops here, so no timer is started and no
        // view event is posted.
        val activity = activity as? JournalDetailActivity ?: return
        val pageId = activity.getPageId()

        // Each trackTimerStart here uses the same event name that trackPageEvent ends when
        // endTimer is true, so the leave event measures the time since this refresh; other page
        // ids start no timer.
        when (pageId) {
            4002 -> {
                // Article detail page.
                val webView = getWebView()
                if (webView != null) {
                    val cacheKey = ResourceUtils.getString(
                        R.string.common_sp_key_webview_text_size
                    )

                    // The stored level defaults to 1 when the key is missing or MMKV returns null,
                    // which gives zoom 1.0.
                    val textSize = MMKV.defaultMMKV()
                        ?.decodeInt(cacheKey, 1)
                        ?: 1

                    // Level 0 gives 0.8, level 2 gives 1.2, and 1 or any other stored value gives
                    // 1.0, sent to the page as a string such as "0.8".
                    val zoom = when (textSize) {
                        0 -> 0.8f
                        2 -> 1.2f
                        else -> 1.0f
                    }

                    syncFontSizeZoom(webView, zoom.toString())
                }

                // Start sensors timer for article viewing.
                SensorsDataAPI.sharedInstance().trackTimerStart("v1_tool_leaveArticleDetail")
            }

            4001 -> {
                // Dkjy detail page.
                SensorsDataAPI.sharedInstance().trackTimerStart("v1_tool_leaveDkjyDetail")
            }
        }

        // Track the page view after a short delay.
        handler?.postDelayed({ trackPageEvent(this, pageId, false, HashMap()) }, 1000)
    }

    /**
     * Drops any view event still inside its one-second delay, so none fires after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Clear delayed callbacks.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onRefreshComplete() {
        webScrollNum++
    }

    companion object {

        /**
         * Shared Sensors event tracking for detail pages.
         *
         * @param endTimer true => call trackTimerEnd, false => call track
         */
        @JvmStatic
        fun trackPageEvent(
            fragment: JournalDetailFragment,
            pageId: Int,
            endTimer: Boolean,
            params: HashMap<String, Any?>
        ) {
            // The content ID and view source come from the fragment's param only when it is a
            // CacheH5Param; otherwise both are empty strings.
            val param = fragment.param as? CacheH5Param

            val uuid = param?.uuid ?: ""
            val viewSource = param?.bpViewSource ?: ""

            // Written into the caller's map, so the map passed in is changed, and these keys
            // replace same-named ones from the H5 page.
            params["tool_contentID"] = uuid
            params["tool_viewSource"] = viewSource

            // Any page id other than 4001 and 4002 sends no event.
            when (pageId) {
                4001 -> {
                    // Dkjy detail
                    if (endTimer) {
                        if (params.isEmpty()) {
                            SensorsDataAPI.sharedInstance()
                                .trackTimerEnd("v1_tool_leaveDkjyDetail")
                        } else {
                            val obj = JSONObject()
                            // Null values are sent as empty strings; a key whose put throws is
                            // logged and left out, while the other keys are still sent.
                            for ((key, value) in params) {
                                try {
                                    obj.put(key, value ?: "")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            SensorsDataAPI.sharedInstance()
                                .trackTimerEnd("v1_tool_leaveDkjyDetail", obj)
                        }
                    } else {
                        val obj = JSONObject()
                        for ((key, value) in params) {
                            try {
                                obj.put(key, value ?: "")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        SensorsDataAPI.sharedInstance()
                            .track("v1_tool_viewDkjyDetail", obj)
                    }
                }

                4002 -> {
                    // article detail
                    if (endTimer) {
                        if (params.isEmpty()) {
                            SensorsDataAPI.sharedInstance()
                                .trackTimerEnd("v1_tool_leaveArticleDetail")
                        } else {
                            val obj = JSONObject()
                            for ((key, value) in params) {
                                try {
                                    obj.put(key, value ?: "")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            SensorsDataAPI.sharedInstance()
                                .trackTimerEnd("v1_tool_leaveArticleDetail", obj)
                        }
                    } else {
                        val obj = JSONObject()
                        for ((key, value) in params) {
                            try {
                                obj.put(key, value ?: "")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        SensorsDataAPI.sharedInstance()
                            .track("v1_tool_viewArticleDetail", obj)
                    }
                }

                else -> {
                    // other pages are ignored
                }
            }
        }
    }
}
